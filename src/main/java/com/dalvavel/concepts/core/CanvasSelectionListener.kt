/*
 * Declares a single no-argument callback that is named for selection menu state changes.
 */
package com.dalvavel.concepts.core

interface CanvasSelectionListener {
    fun onSelectionMenuStateChanged()
}
