package com.dalvavel.concepts.core.ui

/**
 * The precision snap UI state object
 */
data class CanvasPrecisionSnapElementState(
    val enabled: CanvasPrecisionSnapElementEnabled,
    val whileDrawing: CanvasPrecisionSnapElementWhileDrawing,
    val whileEditing: CanvasPrecisionSnapElementWhileEditing
)
