/*
 * Wraps a native PDF page picker for the canvas. Each member passes this object to callNative,
 * whose lambda calls the matching private external function. Through it, callers read the PDF
 * handle, insert a page, dismiss the picker, and add or remove listeners.
 */
package com.dalvavel.concepts.core

class NativeCanvasPDFPickerController: NativeObject(), CanvasPDFPickerController {
  /**
   * This getter has no backing field, so each access returns whatever handle native code gives at
   * that moment.
   */
  override val handle: PDFHandle get() {
    return callNative(this) { it.getHandleImpl() }
  }
  override fun dismiss(): Unit {
    callNative(this) { it.dismissImpl() }
  }

  /**
   * The position is nullable and passed through as is, so a null position reaches native code
   * unchanged.
   */
  override fun insertPage(page: Int, position: Vector?): Unit {
    callNative(this) { it.insertPageImpl(page, position) }
  }
  override fun addListener(listener: CanvasPDFPickerListener): Unit {
    callNative(this) { it.addListenerImpl(listener) }
  }

  override fun removeListener(listener: CanvasPDFPickerListener): Unit {
    callNative(this) { it.removeListenerImpl(listener) }
  }
  private external fun getHandleImpl(): PDFHandle
  private external fun dismissImpl(): Unit
  private external fun insertPageImpl(page: Int, position: Vector?): Unit
  private external fun addListenerImpl(listener: CanvasPDFPickerListener): Unit
  private external fun removeListenerImpl(listener: CanvasPDFPickerListener): Unit
}
