/*
 * Exposes an auxiliary button's action state, setters for its kind and slider positions, and
 * validity.
 */
package com.dalvavel.concepts.core

interface AuxiliaryButtonActionProperty {
    val state: AuxiliaryButtonActionState

    val isValid: Boolean

    fun invalidate()

    fun setKind(kind: AuxiliaryButtonActionKind)

    fun setSliderPosition(dimension: ToolSliderDimension, position: Float)
}
