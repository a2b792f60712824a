/*
 * Listener registered through CanvasToolBarController.addListener; onStateChanged carries no data,
 * so new state comes from getState.
 */
package com.dalvavel.concepts.core

interface CanvasToolBarListener {

    fun onStateChanged()
}
