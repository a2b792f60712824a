/*
 * Wraps a ToggleStatus as the guide element's enabled status.
 */
package com.dalvavel.concepts.core.ui

data class CanvasPrecisionGuideElementEnabled(
        val status: ToggleStatus
)
