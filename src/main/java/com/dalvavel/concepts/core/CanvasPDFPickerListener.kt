/*
 * Declares picker lifecycle callbacks, where activation and update each carry an index to scroll
 * to.
 */
package com.dalvavel.concepts.core

interface CanvasPDFPickerListener {
    fun onActivated(scrollToIndex: Int)
    fun onUpdated(scrollToIndex: Int)
    fun onDismissed()
}
