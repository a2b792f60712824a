package com.dalvavel.concepts.core

/**
 * Debug actions of a canvas, addressed by index; index(action) gives the index of a named action.
 */
interface CanvasDebugController {
    val isValid: Boolean

    fun invalidate()
    fun count(): Int
    fun index(action: String): Int
    fun info(action: Int): DebugActionInfo?
    fun invoke(action: Int, state: Boolean)
}
