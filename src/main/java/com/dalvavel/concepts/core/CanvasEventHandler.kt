package com.dalvavel.concepts.core

/**
 * Defines callbacks used to notify listeners of native state changes.
 */
interface CanvasEventHandler {

    /**
     * Called when the document has finished loading.
     */
    fun onDocumentFinishedLoading()

    /**
     * Called when the PDF picker is presented.
     *
     * @param scrollToIndex Initial index of the PDF page which should be presented.
     */
    fun onPDFPickerActivated(scrollToIndex: Int)

    /**
     * Called when the index of the page visible in the PDF picker changes.
     *
     * @param scrollToIndex Index of the PDF page which should be presented.
     */
    fun onPDFPickerUpdated(scrollToIndex: Int)

    /**
     * Called when the PDF picker is dismissed.
     */
    fun onPDFPickerDismissed()

    /**
     * Called when the save state of the document changes.
     */
    fun onDocumentSaveStateChanged()

    /**
     * Called when the native app prepares to save the document.
     */
    fun onPreparingToSaveDocument()

    /**
     * Called when the renderer state changes.
     */
    fun onRendererStateChanged()

    /**
     * Called when current tool changes.
     */
    fun onToolStateChanged()

    /**
     * Called when the current slice state is changed (see [CanvasSliceController.state] for
     * details).
     */
    fun onSliceStateChanged()

    /**
     * Called when the current nudge state is changed (see [CanvasNudgeController.state] for
     * details).
     */
    fun onNudgeStateChanged()

    /**
     * Called when the selection is dropped.
     */
    fun onSelectionDropped()

    /**
     * This is called after a selection has been transformed.
     */
    fun onSelectionTransformChanged()

    /**
     * Called when the drag position changes.
     */
    fun onDragPositionChanged()

    /**
     * Called when an action is triggered.
     */
    fun onActionTriggered(action: Action)

    /**
     * Called when current picker mode changes.
     */
    fun onPickerModeChanged()

    /**
     * Called when the current item picker state is changed.
     */
    fun onItemPickerStateChanged()

    /**
     * Called when the current color picker state is changed.
     */
    fun onColorPickerStateChanged()

    /**
     * Called when a dialog should appear (See [Dialog] for details).
     */
    fun onDialogTriggered(dialog: Dialog)

    /**
     * Called when the content of the layers changes.
     */
    fun onLayersContentChanged()

    // Parent layer given by index, pixel content of layer changed
    fun onLayerContentChanged(index: Int)

    // Parent layer given by index, triggered layer state change
    fun onLayerStateChanged(index: Int)

    // Parent layer reordered so that the layer at fromIndex is now at toIndex.
    fun onLayerReordered(fromIndex: Int, toIndex: Int)

    /**
     * Parent layer given by index became the active layer.
     */
    fun onLayerActivated(index: Int)

    /**
     * Parent layer given by index, layer added at that index.
     */
    fun onLayerAdded(index: Int)

    // Parent layer given by index removed
    fun onLayerRemoved(index: Int)

    /**
     * Called when the layering mode changes.
     */
    fun onLayeringModeChanged()

    /**
     * Called when the undo state changes.
     */
    fun onUndoStateChanged()

    /**
     * Called when the canvas transform state changes (see [CanvasTransformController.state] for
     * details).
     */
    fun onCanvasTransformStateChanged()

    /**
     * Called when the canvas is touched.
     */
    fun onCanvasTouched()

    /**
     * Called when the interaction mode changes.
     */
    fun onInteractionModeChanged()

    /**
     * Called when the current state of the selection menu is changed.
     */
    fun onSelectionMenuStateChanged()
}
