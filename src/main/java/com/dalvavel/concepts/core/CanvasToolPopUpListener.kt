/*
 * Listener registered through CanvasToolPopUpController.addListener; onStateChanged carries no
 * data, so new state comes from getState.
 */
package com.dalvavel.concepts.core

interface CanvasToolPopUpListener {

    fun onStateChanged()

}
