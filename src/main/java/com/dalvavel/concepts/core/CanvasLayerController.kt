/*
 * Declares the operations a layers UI can call on a canvas layer stack, where each per-layer
 * method addresses a layer by its integer index. Callers register a CanvasLayerListener to hear
 * about changes, and read activeLayer, layerCount and getLayerState to render. Paired begin and
 * end calls bracket opacity edits, focus mode and focus-mode scrubbing.
 */
package com.dalvavel.concepts.core

interface CanvasLayerController {
    /**
     * Index of the active layer, in the same index space as the per-layer methods below.
     */
    val activeLayer: Int
    val layerCount: Int
    val layeringMode: LayeringMode
    val isCompact: Boolean
    val isValid: Boolean

    fun invalidate()
    fun addListener(listener: CanvasLayerListener)
    fun removeListener(listener: CanvasLayerListener)
    fun reloadLayers()
    fun getLayerState(index: Int): LayerState
    fun createLayer()
    fun deleteLayer(index: Int)
    fun duplicateLayer(index: Int)
    fun configureLayer(index: Int)
    fun mergeLayer(index: Int)
    fun setActiveLayer(index: Int)
    fun selectLayer(index: Int)
    fun deselectLayer(index: Int)
    fun setLayerName(index: Int, name: String)
    fun setLayerOpacity(index: Int, opacity: Float)
    fun setLayerVisible(index: Int, visible: Boolean)
    fun setLayerLocked(index: Int, locked: Boolean)
    fun beginOpacityUpdate(index: Int)
    fun endOpacityUpdate(index: Int)
    fun moveSelectionToLayer(index: Int)
    fun beginFocusMode(index: Int): Boolean
    fun endFocusMode()
    fun beginFocusModeScrubbing()
    fun endFocusModeScrubbing()
    /**
     * Takes the same fromIndex and toIndex pair that CanvasLayerListener.onLayersReordered
     * reports.
     */
    fun reorderLayer(fromIndex: Int, toIndex: Int)
    fun showLayersPurchaseIfNeeded(): Boolean
    fun getLayerActions(index: Int): LayerActions
    fun focusModeEnabled(): Boolean
    fun focusModePosition(): Float
    fun setLayeringMode(layeringMode: LayeringMode)
    fun setFocusModePosition(layerPosition: Float)
    fun updatingOpacity(index: Int): Boolean
    fun getLayerThumbnailSize(preferredHeight: Int): Size
    fun loadLayerThumbnail(index: Int, preferredHeight: Int, buffer: ByteArray): Boolean
}
