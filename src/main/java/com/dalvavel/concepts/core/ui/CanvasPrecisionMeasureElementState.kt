package com.dalvavel.concepts.core.ui

/**
 * The precision measure UI state object
 */
data class CanvasPrecisionMeasureElementState(
    val enabled: CanvasPrecisionMeasureElementEnabled,
    val string: String
)
