/*
 * Declares the edit callbacks, where onEditBegan supplies the starting text and its Vector
 * position.
 */
package com.dalvavel.concepts.core

interface CanvasTextListener {
    fun onEditBegan(initialText: String, position: Vector)
    fun onEditEnded()
}
