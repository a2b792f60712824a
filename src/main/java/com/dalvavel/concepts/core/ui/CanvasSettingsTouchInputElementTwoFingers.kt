/*
 * Two-finger zoom and rotation toggles; only the snap flags are nullable and default to null.
 */
package com.dalvavel.concepts.core.ui

data class CanvasSettingsTouchInputElementTwoFingers(
    val canvasZoom: Boolean,
    val canvasZoomSnap: Boolean? = null,
    val canvasRotation: Boolean,
    val canvasRotationSnap: Boolean? = null,
)
