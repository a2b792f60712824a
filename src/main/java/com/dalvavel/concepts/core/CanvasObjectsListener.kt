/*
 * Mirrors the index-based add, remove, reorder and state callbacks of CanvasLayerListener, and its
 * batching hook, for canvas objects.
 */
package com.dalvavel.concepts.core

interface CanvasObjectsListener {
    fun onPerformBatchUpdates(updates: () -> Unit, completion: (Boolean) -> Unit)
    fun onObjectsReordered(fromIndex: Int, toIndex: Int)
    fun onObjectsAdded(index: Int)
    fun onObjectsRemoved(index: Int)
    fun onObjectsStateChanged(index: Int)
    fun onObjectsContentChanged()
}
