package com.dalvavel.concepts.core

/**
 * The current transform state of the canvas.
 *
 * @property minZoomScale The minimum zoom scale.
 * @property maxZoomScale The maximum zoom scale.
 * @property zoomScale The current zoom scale.
 * @property rotation The current canvas rotation.
 */
data class CanvasTransformState(
    val minZoomScale: Int,
    val maxZoomScale: Int,
    val zoomScale: Int,
    val rotation: Int
)
