/*
 * Exposes QuickClearState, fires a chosen QuickClearOption, and registers CanvasQuickClearListener
 * instances.
 */
package com.dalvavel.concepts.core

interface CanvasQuickClearController {
    val state: QuickClearState
    val isValid: Boolean

    fun invalidate()
    fun addListener(listener: CanvasQuickClearListener)
    fun removeListener(listener: CanvasQuickClearListener)
    fun triggerOption(option: QuickClearOption)
}
