package com.dalvavel.concepts.core.ui

/**
 * The state a precision snap element will have
 */
data class CanvasPrecisionSnapElementEnabled(
    val status: ToggleStatus
)
