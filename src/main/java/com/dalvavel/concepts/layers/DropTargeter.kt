/*
 * Maps a point, given as a Vector of insets, to where a drag would drop: an existing or grid layer
 * by index, a new layer, a new object, or nothing.
 */
package com.dalvavel.concepts.layers

import com.dalvavel.concepts.core.Vector

interface DropTargeter {
    sealed class DropTargetAtResult {
        data class ExistingLayer(val layerIndex: Int) : DropTargetAtResult()
        data class GridLayer(val layerIndex: Int) : DropTargetAtResult()
        data object None : DropTargetAtResult()
        data object NewLayer : DropTargetAtResult()
        data object NewObjectFromSelection : DropTargetAtResult()
    }

    fun dropTargetAt(insets: Vector): DropTargetAtResult
}
