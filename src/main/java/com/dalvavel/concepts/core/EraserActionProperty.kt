package com.dalvavel.concepts.core

/**
 * A property delegate which exposes the attributes/state of an eraser.
 */
interface EraserActionProperty {

    fun getState(): EraserActionState

    fun invalidate()

    val isValid: Boolean

    fun setKind(kind: EraserActionKind)

    /**
     * The dimension chooses the slider; read the result back through getState.
     */
    fun setSliderPosition(dimension: ToolSliderDimension, position: Float)

}
