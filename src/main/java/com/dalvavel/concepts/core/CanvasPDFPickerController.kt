/*
 * Declares a PDF page picker bound to one PDFHandle that can insert a page by number at an
 * optional position, or dismiss.
 */
package com.dalvavel.concepts.core

interface CanvasPDFPickerController {
    val handle: PDFHandle
    val isValid: Boolean

    fun invalidate()
    fun addListener(listener: CanvasPDFPickerListener)
    fun removeListener(listener: CanvasPDFPickerListener)
    fun dismiss()
    fun insertPage(page: Int, position: Vector?)
}
