package com.dalvavel.concepts.core.ui

/**
 * The state a precision recognition element will have
 */
data class CanvasPrecisionRecognitionElementEnabled(
    val status: ToggleStatus
)
