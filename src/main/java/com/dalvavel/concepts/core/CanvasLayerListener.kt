/*
 * Callback interface for layer changes reported by index, plus a batching hook that hands the
 * listener an updates block and a completion callback taking a Boolean.
 */
package com.dalvavel.concepts.core

interface CanvasLayerListener {
    fun onPerformBatchUpdates(updates: () -> Unit, completion: (Boolean) -> Unit)
    fun onLayerActivated(index: Int?)
    fun onLayersReordered(fromIndex: Int, toIndex: Int)
    fun onLayersTreeSelectionChanged(selectionCount: Int, transformInProgress: Boolean)
    fun onLayersAdded(index: Int)
    fun onLayersRemoved(index: Int)
    fun onLayersStateChanged(index: Int)
    fun onLayersContentChanged()
    fun onLayeringModeChanged()
}
