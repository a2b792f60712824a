/*
 * Immutable holder of four flags for canvas zoom, rotation and their snapping.
 */
package com.dalvavel.concepts.core

data class AppCanvasSettings(
    val isCanvasZoomEnabled: Boolean,
    val isCanvasRotationEnabled: Boolean,
    val isCanvasZoomSnapEnabled: Boolean,
    val isCanvasRotationSnapEnabled: Boolean
)
