/*
 * Three nullable snap flags, each of which defaults to null when it is not supplied.
 */
package com.dalvavel.concepts.core.ui

data class CanvasPrecisionSnapElementWhileEditing(
    val snapToGrid: Boolean? = null,
    val snapToKeyPoints: Boolean? = null,
    val activeLayerOnly: Boolean? = null,
)
