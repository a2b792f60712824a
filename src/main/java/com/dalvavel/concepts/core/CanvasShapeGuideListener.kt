/*
 * Declares a single callback, named without the "on" prefix that the other listeners use.
 */
package com.dalvavel.concepts.core

interface CanvasShapeGuideListener {
    fun stateChanged()
}
