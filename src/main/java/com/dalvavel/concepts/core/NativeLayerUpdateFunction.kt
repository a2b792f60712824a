/*
 * Native-backed () -> Unit callback whose invoke runs invokeImpl through callNative.
 */
package com.dalvavel.concepts.core

class NativeLayerUpdateFunction: NativeObject(), Function0<Unit> {
  override fun invoke(): Unit {
    callNative(this) { it.invokeImpl() }
  }
  external fun invokeImpl(): Unit
}
