/*
 * Declares one no-argument callback, the type that CanvasQuickClearController.addListener accepts.
 */
package com.dalvavel.concepts.core

interface CanvasQuickClearListener {
    fun onStateChanged()
}
