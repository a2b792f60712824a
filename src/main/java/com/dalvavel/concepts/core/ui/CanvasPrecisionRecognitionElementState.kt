package com.dalvavel.concepts.core.ui

/**
 * The precision recognition UI state object
 */
data class CanvasPrecisionRecognitionElementState(
    val enabled: CanvasPrecisionRecognitionElementEnabled,
    val string: String
)
