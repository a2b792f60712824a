/*
 * Exposes the canvas tool bar's state and input to Kotlin by sending every CanvasToolBarController
 * call through callNative to a matching external Impl method. The queries getState and toString
 * return values produced natively. Each override's return type is inferred from what callNative
 * yields for its lambda.
 */
package com.dalvavel.concepts.core

import java.util.UUID

/**
 * Access the state & input to the canvas tool bar from kotlin
 */
class NativeCanvasToolBarController : NativeObject(), CanvasToolBarController {
    override fun addListener(listener: CanvasToolBarListener) = callNative { it.addListenerImpl(listener) }
    override fun removeListener(listener: CanvasToolBarListener) = callNative { it.removeListenerImpl(listener) }
    override fun getState() = callNative { it.getStateImpl() }
    override fun setActiveSlot(index: Int) = callNative { it.setActiveSlotImpl(index) }
    /**
     * beginEditImpl returns a Boolean, so beginEdit returns whatever callNative produces from that
     * result.
     */
    override fun beginEdit(dimension: ToolDimension) = callNative { it.beginEditImpl(dimension) }
    override fun setEditSliderPosition(position: Float) = callNative { it.setEditSliderPositionImpl(position) }
    override fun setEditColor(@androidx.annotation.ColorInt color: Int) = callNative { it.setEditColorImpl(color) }
    override fun endEdit() = callNative { it.endEditImpl() }
    override fun cancelEdit() = callNative { it.cancelEditImpl() }
    /**
     * string may be null and is passed through to native code unchanged. The Boolean result comes
     * back through callNative.
     */
    override fun activateBookmark(dimension: ToolDimension, index: Int, string: String?) =
        callNative { it.activateBookmarkImpl(dimension, index, string) }

    /**
     * brushId is nullable and forwarded as is, so any null handling happens on the native side.
     */
    override fun replaceTool(tool: ToolType, brushId: UUID?) = callNative { it.replaceToolImpl(tool, brushId) }
    /**
     * This overload takes parameters, so it does not override Any.toString. It formats a ToolValue
     * natively, and addUnit is passed straight through.
     */
    override fun toString(value: ToolValue, addUnit: Boolean) = callNative { it.toStringImpl(value, addUnit) }

    /**
     * Native-backed counterparts of the overrides above, implemented through JNI.
     */
    external fun addListenerImpl(listener: CanvasToolBarListener)
    external fun removeListenerImpl(listener: CanvasToolBarListener)
    external fun getStateImpl(): ToolBarState
    external fun setActiveSlotImpl(index: Int)
    external fun beginEditImpl(dimension: ToolDimension): Boolean
    external fun setEditSliderPositionImpl(position: Float)
    external fun setEditColorImpl(@androidx.annotation.ColorInt color: Int)
    external fun endEditImpl()
    external fun cancelEditImpl()
    external fun activateBookmarkImpl(dimension: ToolDimension, index: Int, string: String?): Boolean
    external fun replaceToolImpl(tool: ToolType, brushId: UUID?)
    external fun toStringImpl(value: ToolValue, addUnit: Boolean): String
}
