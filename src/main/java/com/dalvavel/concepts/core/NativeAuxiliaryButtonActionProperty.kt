/*
 * Exposes an auxiliary button action's state, kind and slider position. Each public member calls
 * callNative from NativeObject with a lambda that runs the matching private external Impl method
 * on the lambda's argument.
 */
package com.dalvavel.concepts.core

class NativeAuxiliaryButtonActionProperty : NativeObject(),
    AuxiliaryButtonActionProperty {
  private external fun getStateImpl(): AuxiliaryButtonActionState

  private external fun setKindImpl(kind: AuxiliaryButtonActionKind)

  private external fun setSliderPositionImpl(dimension: ToolSliderDimension, position: Float)

  /**
   * The getter makes a fresh native call on every read and caches nothing.
   */
  override val state: AuxiliaryButtonActionState get() = callNative { it.getStateImpl() }

  override fun setKind(kind: AuxiliaryButtonActionKind) = callNative { it.setKindImpl(kind) }

  override fun setSliderPosition(dimension: ToolSliderDimension, position: Float) =
      callNative { it.setSliderPositionImpl(dimension, position) }
}
