/*
 * Wraps a ToggleStatus as the measure element's enabled status.
 */
package com.dalvavel.concepts.core.ui

data class CanvasPrecisionMeasureElementEnabled(
        val status: ToggleStatus
)
