/*
 * Declares one no-argument callback, the type that CanvasSnapController.addListener accepts.
 */
package com.dalvavel.concepts.core

interface CanvasSnapListener {
    fun onSettingsChanged()
}
