package com.dalvavel.concepts.core.ui

/**
 * The state a precision snap elements sub elements will have when drawing
 */
data class CanvasPrecisionSnapElementWhileDrawing(
    val snapToGrid: Boolean? = null,
    val alignToGrid: Boolean? = null,
    val allowTraceback: Boolean? = null,
    val allowTurns: Boolean? = null,
    val autocomplete: Boolean? = null,
    val activeLayerOnly: Boolean? = null,
    val wobble: Boolean? = null
)
