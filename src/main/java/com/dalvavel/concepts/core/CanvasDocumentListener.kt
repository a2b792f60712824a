package com.dalvavel.concepts.core

/**
 * Receives document events from the canvas document controller.
 */
interface CanvasDocumentListener {
    fun onDocumentFinishedLoading()
    fun onDocumentStateChanged()
    /**
     * Called before the document is written, so callers can flush pending UI state into it.
     */
    fun onPreparingToSaveDocument()
}
