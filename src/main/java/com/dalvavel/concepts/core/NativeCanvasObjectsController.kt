/*
 * Exposes a native canvas object list to Kotlin. Each public member passes this object to
 * callNative, whose lambda calls the matching private external function and returns its result.
 * The count, each object's actions and each object's state are read on every call, and listeners
 * are handed across unchanged.
 */
package com.dalvavel.concepts.core

class NativeCanvasObjectsController: NativeObject(), CanvasObjectsController {
  /**
   * Custom getter with no backing field, so every read asks native code again rather than reusing
   * an earlier count.
   */
  override val objectCount: Int get() {
    return callNative(this) { it.getObjectCountImpl() }
  }

  override fun addListener(listener: CanvasObjectsListener): Unit {
    callNative(this) { it.addListenerImpl(listener) }
  }

  override fun removeListener(listener: CanvasObjectsListener): Unit {
    callNative(this) { it.removeListenerImpl(listener) }
  }
  /**
   * The index goes to native code as given, with no bounds check on the Kotlin side; the same
   * holds for getObjectState.
   */
  override fun getObjectActions(index: Int): ObjectActions {
    return callNative(this) { it.getObjectActionsImpl(index) }
  }
  override fun getObjectState(index: Int): ObjectState {
    return callNative(this) { it.getObjectStateImpl(index) }
  }
  private external fun getObjectCountImpl(): Int
  private external fun addListenerImpl(listener: CanvasObjectsListener): Unit
  private external fun removeListenerImpl(listener: CanvasObjectsListener): Unit
  private external fun getObjectActionsImpl(index: Int): ObjectActions
  private external fun getObjectStateImpl(index: Int): ObjectState
}
