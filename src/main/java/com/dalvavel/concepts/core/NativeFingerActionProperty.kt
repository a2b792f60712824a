/*
 * Bridges a finger action setting to native code. getState reads the setting, setKind writes its
 * kind, and setSliderPosition writes the position for one slider dimension. Each of them forwards
 * through callNative to a private external function.
 */
package com.dalvavel.concepts.core

class NativeFingerActionProperty: NativeObject(), FingerActionProperty {
  override fun getState(): FingerActionState {
    return callNative(this) { it.getStateImpl() }
  }
  override fun setKind(kind: FingerActionKind): Unit {
    callNative(this) { it.setKindImpl(kind) }
  }

  override fun setSliderPosition(dimension: ToolSliderDimension, position: Float): Unit {
    callNative(this) { it.setSliderPositionImpl(dimension, position) }
  }
  private external fun getStateImpl(): FingerActionState
  private external fun setKindImpl(kind: FingerActionKind): Unit
  private external fun setSliderPositionImpl(dimension: ToolSliderDimension, position: Float): Unit
}
