/*
 * Combines the guide's enabled wrapper and string with optional kind choices, which are null when
 * the caller omits them.
 */
package com.dalvavel.concepts.core.ui

data class CanvasPrecisionGuideElementState(
        val enabled: CanvasPrecisionGuideElementEnabled,
        val string: String,
        val choices: CanvasPrecisionGuideElementChoices? = null
)
