/*
 * JNI methods passing window size, surface, lifecycle, focus, redraw, gesture cancel and input
 * batches to native code; each needs the native library loaded.
 */
package com.dalvavel.concepts.core

import android.view.Surface

class NativeWindow {
  private var nativePtr: Long = 0

  external fun resize(width: Int, height: Int)
  external fun setSurface(surface: Surface?)
  external fun setResumed(resumed: Boolean, isStopping: Boolean)
  external fun setFocused(focused: Boolean)
  external fun redraw()
  external fun cancelGesture()
  external fun processInput(data: DoubleArray, size: Int)
  external fun dispose()
}
