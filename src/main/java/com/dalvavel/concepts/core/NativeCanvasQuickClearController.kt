/*
 * Drives a native quick-clear control on the canvas. The state is read on demand, listeners are
 * registered or removed, and an option can be triggered. Every member works by passing this object
 * to callNative, whose lambda calls a private external function.
 */
package com.dalvavel.concepts.core

class NativeCanvasQuickClearController: NativeObject(), CanvasQuickClearController {
  /**
   * No backing field here, so the state is fetched from native code on every read.
   */
  override val state: QuickClearState get() {
    return callNative(this) { it.getStateImpl() }
  }
  override fun addListener(listener: CanvasQuickClearListener): Unit {
    callNative(this) { it.addListenerImpl(listener) }
  }

  override fun removeListener(listener: CanvasQuickClearListener): Unit {
    callNative(this) { it.removeListenerImpl(listener) }
  }

  override fun triggerOption(option: QuickClearOption): Unit {
    callNative(this) { it.triggerOptionImpl(option) }
  }
  private external fun getStateImpl(): QuickClearState
  private external fun addListenerImpl(listener: CanvasQuickClearListener): Unit
  private external fun removeListenerImpl(listener: CanvasQuickClearListener): Unit
  private external fun triggerOptionImpl(option: QuickClearOption): Unit
}
