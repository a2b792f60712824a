/*
 * Forwards eraser action state queries and changes to native code, wrapping each private external
 * call in callNative from NativeObject as NativeCanvasToolPopUpController does.
 */
package com.dalvavel.concepts.core

/**
 * Cpp [EraserActionProperty] implementation
 */
class NativeEraserActionProperty : NativeObject(), EraserActionProperty {

    override fun getState(): EraserActionState = callNative {
        it.getStateImpl()
    }

    override fun setKind(kind: EraserActionKind) = callNative {
        it.setKindImpl(kind)
    }

    /**
     * No range check happens in Kotlin, so the position reaches native code exactly as given.
     */
    override fun setSliderPosition(dimension: ToolSliderDimension, position: Float) =
        callNative {
            it.setSliderPositionImpl(dimension, position)
        }

    private external fun getStateImpl(): EraserActionState

    private external fun setKindImpl(kind: EraserActionKind)

    private external fun setSliderPositionImpl(
        dimension: ToolSliderDimension,
        position: Float
    )
}
