/*
 * Declares the root canvas controller. It hands out one sub-controller per area of canvas
 * behaviour and reports the current interaction mode. It shares the isValid and invalidate pair
 * that most sub-controllers also declare.
 */
package com.dalvavel.concepts.core;

public interface CanvasController {
    boolean isValid();

    void invalidate();

    CanvasBackgroundController getBackgroundController();
    CanvasInputController getInputController();
    CanvasRendererController getRendererController();
    CanvasInterfaceController getInterfaceController();
    CanvasPickerController getPickerController();
    CanvasResourcesController getResourcesController();
    CanvasWorkspaceController getWorkspaceController();
    CanvasUndoController getUndoController();
    CanvasSelectionController getSelectionController();
    CanvasDocumentController getDocumentController();
    CanvasExportController getExportController();
    InteractionMode getInteractionMode();
    CanvasTestController getTestController();
}
