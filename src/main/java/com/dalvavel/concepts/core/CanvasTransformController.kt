package com.dalvavel.concepts.core

/**
 * Controller for managing the current transform state of the renderer.
 */
interface CanvasTransformController {

    /** Returns the current state of the renderer transform manager. */
    val state: CanvasTransformState

    /** Returns the settings regarding canvas transformation. */
    val settings: AppCanvasSettings

    /**
     * Sets the zoom enabled state of the renderer.
     *
     * @param enabled True if zoom is enabled, false otherwise.
     */
    fun setZoomEnabled(enabled: Boolean)

    /**
     * Sets the zoom snapping enabled state of the renderer.
     *
     * @param enabled True if zoom snapping is enabled, false otherwise.
     */
    fun setZoomSnapEnabled(enabled: Boolean)

    /**
     * Sets the rotation enabled state of the renderer.
     *
     * @param enabled True if rotation is enabled, false otherwise.
     */
    fun setRotationEnabled(enabled: Boolean)

    /**
     * Sets the rotation snapping enabled state of the renderer.
     *
     * @param enabled True if rotation snapping is enabled, false otherwise.
     */
    fun setRotationSnapEnabled(enabled: Boolean)

    /**
     * Sets the zoom scale of the renderer.
     *
     * @param zoomScale The zoom scale.
     */
    fun setZoomScale(zoomScale: Int)

    /**
     * Sets the rotation of the renderer.
     *
     * @param rotation The rotation.
     */
    fun setRotation(rotation: Int)

    /**
     * Resets the transform of the renderer.
     */
    fun reset()
}
