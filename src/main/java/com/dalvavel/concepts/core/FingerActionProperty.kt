package com.dalvavel.concepts.core

/**
 * A property delegate which exposes the attributes/state of a finger action.
 */
interface FingerActionProperty {

    fun getState(): FingerActionState

    fun invalidate()

    val isValid: Boolean

    fun setKind(kind: FingerActionKind)

    /**
     * Only thickness appears in FingerActionState, unlike the eraser's three sliders.
     */
    fun setSliderPosition(dimension: ToolSliderDimension, position: Float)

}
