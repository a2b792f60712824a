/*
 * Declares shape-guide control through ShapeGuideState and isAvailable, an on/off switch and a
 * choice of ShapeGuideKind. Its listener parameters are named eventHandler, unlike those of the
 * other controllers.
 */
package com.dalvavel.concepts.core

interface CanvasShapeGuideController {
    val state: ShapeGuideState
    val isAvailable: Boolean
    val isValid: Boolean

    fun invalidate()
    fun addListener(eventHandler: CanvasShapeGuideListener)
    fun removeListener(eventHandler: CanvasShapeGuideListener)
    fun setEnabled(enabled: Boolean)
    fun setKind(kind: ShapeGuideKind)
}
