/*
 * Declares snap settings as boolean getter functions, each with a matching setter except one,
 * together with validity and CanvasSnapListener registration.
 */
package com.dalvavel.concepts.core

interface CanvasSnapController {
    fun isEnabled(): Boolean
    fun isActiveLayerDrawingEnabled(): Boolean
    fun isActiveLayerEditingEnabled(): Boolean
    /**
     * This is the only getter here without a setter, so callers can read it through this interface
     * but cannot change it.
     */
    fun isSnapToGridDrawingAvailable(): Boolean
    fun isSnapToGridDrawingEnabled(): Boolean
    fun isAlignToGridDrawingEnabled(): Boolean
    fun isLockDirectionDrawingEnabled(): Boolean
    fun isSnapToGridEditingEnabled(): Boolean
    fun isKeyPointsEditingEnabled(): Boolean
    fun isAutoCompleteDrawingEnabled(): Boolean
    fun isWobbleDrawingEnabled(): Boolean
    fun isAngleEditingEnabled(): Boolean
    /**
     * Unlike the flags above, isValid is a property rather than a function, which matches the
     * other controllers.
     */
    val isValid: Boolean

    fun invalidate()
    fun addListener(listener: CanvasSnapListener)
    fun removeListener(listener: CanvasSnapListener)
    fun setEnabled(enabled: Boolean)
    fun setActiveLayerDrawingEnabled(enabled: Boolean)
    fun setActiveLayerEditingEnabled(enabled: Boolean)
    fun setSnapToGridDrawingEnabled(enabled: Boolean)
    fun setAlignToGridDrawingEnabled(enabled: Boolean)
    fun setLockDirectionDrawingEnabled(enabled: Boolean)
    fun setSnapToGridEditingEnabled(enabled: Boolean)
    fun setKeyPointsEditingEnabled(enabled: Boolean)
    fun setAutoCompleteDrawingEnabled(enabled: Boolean)
    fun setWobbleDrawingEnabled(enabled: Boolean)
    fun setAngleEditingEnabled(enabled: Boolean)
}
