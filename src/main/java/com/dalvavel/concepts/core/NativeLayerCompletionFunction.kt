/*
 * Native-backed (Boolean) -> Unit callback whose invoke forwards its flag to invokeImpl through
 * callNative.
 */
package com.dalvavel.concepts.core

class NativeLayerCompletionFunction: NativeObject(), Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean): Unit {
    callNative(this) { it.invokeImpl(p1) }
  }
  external fun invokeImpl(p1: Boolean): Unit
}
