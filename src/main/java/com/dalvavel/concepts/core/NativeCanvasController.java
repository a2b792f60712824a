/*
 * Presents one canvas as a set of sub-controllers that are obtained from native code and kept once
 * fetched. Each public getter reads its cache field. When the field is empty, the getter asks
 * NativeCallKt.callNative for the object, using an IdCall with its own tag. It stores the result
 * and then rejects a null through getClass(). The static *Of helpers take a separate path: they
 * null-check the controller they are given, call the matching private native *Impl method directly
 * and never touch the cache. invalidate() tears down the controller and then every sub-controller
 * fetched so far, so the cache fields are the state that ties the getters to teardown.
 */
package com.dalvavel.concepts.core;


/**
 * Final, so neither the lazy getters nor the teardown order in invalidate() can be changed by a
 * subclass; the parent NativeObject's invalidate() always runs first.
 */
public final class NativeCanvasController extends NativeObject implements CanvasController {
    /**
     * Cache for the selection sub-controller: null until getSelectionController() first succeeds,
     * and checked by invalidate() to decide whether it needs teardown; the eleven fields below
     * follow the same rule with their own getters.
     */
    private CanvasSelectionController selectionController;
    private CanvasInputController inputController;
    private CanvasDocumentController documentController;
    private CanvasInterfaceController interfaceController;
    private CanvasPickerController pickerController;
    private CanvasRendererController rendererController;
    private CanvasWorkspaceController workspaceController;
    private CanvasBackgroundController backgroundController;
    private CanvasExportController exportController;
    private CanvasTestController testController;
    private CanvasResourcesController resourcesController;
    private CanvasUndoController undoController;

    /**
     * Private native accessors with no Java body; within this class only the static read* helpers
     * call them, and nothing they return is stored in the cache fields.
     */
    private final native CanvasSelectionController getSelectionControllerImpl();

    private final native CanvasInputController getInputControllerImpl();

    private final native CanvasDocumentController getDocumentControllerImpl();

    /**
     * Interaction mode has a native accessor but no cache field, matching getInteractionMode(),
     * which is fetched fresh each time.
     */
    private final native InteractionMode getInteractionModeImpl();

    private final native CanvasInterfaceController getInterfaceControllerImpl();

    private final native CanvasPickerController getPickerControllerImpl();

    private final native CanvasRendererController getRendererControllerImpl();

    private final native CanvasWorkspaceController getWorkspaceControllerImpl();

    private final native CanvasBackgroundController getBackgroundControllerImpl();

    private final native CanvasExportController getExportControllerImpl();

    private final native CanvasTestController getTestControllerImpl();

    private final native CanvasResourcesController getResourcesControllerImpl();

    private final native CanvasUndoController getUndoControllerImpl();

    @Override
    public CanvasResourcesController getResourcesController() {
        // Reads the field once into a local, so the null test and the return always see the same
        // reference.
        CanvasResourcesController localVal = this.resourcesController;
        if (localVal == null) {
            // Empty cache: fetch through callNative with tag 23 and store the result, so later
            // calls skip this step.
            CanvasResourcesController v = NativeCallKt.callNative(this, r -> NativeCanvasController.resourcesControllerOf(r));
            this.resourcesController = v;
            localVal = v;
        }
        // Throws NullPointerException if callNative gave null; that null has already been written
        // to the field, so the next call simply fetches again.
        localVal.getClass();
        return localVal;
    }

    @Override
    public CanvasUndoController getUndoController() {
        CanvasUndoController localVal = this.undoController;
        if (localVal == null) {
            // Same lazy pattern as above, with tag 19; every getter in this class uses a tag that
            // no other getter shares.
            CanvasUndoController v = NativeCallKt.callNative(this, r -> NativeCanvasController.undoControllerOf(r));
            this.undoController = v;
            localVal = v;
        }
        localVal.getClass();
        return localVal;
    }

    @Override
    public CanvasSelectionController getSelectionController() {
        CanvasSelectionController localVal = this.selectionController;
        if (localVal == null) {
            // Tag 17 for the selection sub-controller.
            CanvasSelectionController v = NativeCallKt.callNative(this, r -> NativeCanvasController.selectionControllerOf(r));
            this.selectionController = v;
            localVal = v;
        }
        localVal.getClass();
        return localVal;
    }

    /**
     * Reads straight from the native accessor rather than the selectionController field, so it
     * neither fills nor uses the cache.
     */
    public final static CanvasSelectionController selectionControllerOf(NativeCanvasController controller) {
        return readSelectionController(controller);
    }

    private static final CanvasSelectionController readSelectionController(NativeCanvasController controller) {
        // Fails with NullPointerException on a null controller before the native method is
        // reached.
        controller.getClass();
        return controller.getSelectionControllerImpl();
    }

    @Override
    public CanvasPickerController getPickerController() {
        CanvasPickerController localVal = this.pickerController;
        if (localVal == null) {
            // Tag 16 for the picker sub-controller.
            CanvasPickerController v = NativeCallKt.callNative(this, r -> NativeCanvasController.pickerControllerOf(r));
            this.pickerController = v;
            localVal = v;
        }
        localVal.getClass();
        return localVal;
    }

    @Override
    public CanvasExportController getExportController() {
        CanvasExportController localVal = this.exportController;
        if (localVal == null) {
            // Tag 18 for the export sub-controller.
            CanvasExportController v = NativeCallKt.callNative(this, r -> NativeCanvasController.exportControllerOf(r));
            this.exportController = v;
            localVal = v;
        }
        localVal.getClass();
        return localVal;
    }

    @Override
    public void invalidate() {
        // The parent's teardown runs before any sub-controller is touched.
        super.invalidate();
        // Only sub-controllers already fetched by a getter are non-null here, so invalidate()
        // never causes a fetch; the checks run in alphabetical order of field name, not in the
        // order the objects were created.
        if ((this.backgroundController) != null) {
            this.backgroundController.invalidate();
        }
        if ((this.documentController) != null) {
            this.documentController.invalidate();
        }
        if ((this.exportController) != null) {
            this.exportController.invalidate();
        }
        if ((this.inputController) != null) {
            this.inputController.invalidate();
        }
        if ((this.interfaceController) != null) {
            this.interfaceController.invalidate();
        }
        if ((this.pickerController) != null) {
            this.pickerController.invalidate();
        }
        if ((this.rendererController) != null) {
            this.rendererController.invalidate();
        }
        if ((this.resourcesController) != null) {
            this.resourcesController.invalidate();
        }
        if ((this.selectionController) != null) {
            this.selectionController.invalidate();
        }
        if ((this.testController) != null) {
            this.testController.invalidate();
        }
        if ((this.undoController) != null) {
            this.undoController.invalidate();
        }
        if ((this.workspaceController) != null) {
            this.workspaceController.invalidate();
        }
    }

    @Override
    public CanvasInputController getInputController() {
        CanvasInputController localVal = this.inputController;
        if (localVal == null) {
            // Tag 26 for the input sub-controller.
            CanvasInputController v = NativeCallKt.callNative(this, r -> NativeCanvasController.inputControllerOf(r));
            this.inputController = v;
            localVal = v;
        }
        localVal.getClass();
        return localVal;
    }

    /**
     * Uncached route to the input sub-controller, separate from getInputController().
     */
    public final static CanvasInputController inputControllerOf(NativeCanvasController controller) {
        return readInputController(controller);
    }

    private static final CanvasInputController readInputController(NativeCanvasController controller) {
        controller.getClass();
        return controller.getInputControllerImpl();
    }

    @Override
    public CanvasRendererController getRendererController() {
        CanvasRendererController localVal = this.rendererController;
        if (localVal == null) {
            // Tag 28 for the renderer sub-controller.
            CanvasRendererController v = NativeCallKt.callNative(this, r -> NativeCanvasController.rendererControllerOf(r));
            this.rendererController = v;
            localVal = v;
        }
        localVal.getClass();
        return localVal;
    }

    @Override
    public CanvasWorkspaceController getWorkspaceController() {
        CanvasWorkspaceController localVal = this.workspaceController;
        if (localVal == null) {
            // Tag 25 for the workspace sub-controller.
            CanvasWorkspaceController v = NativeCallKt.callNative(this, r -> NativeCanvasController.workspaceControllerOf(r));
            this.workspaceController = v;
            localVal = v;
        }
        localVal.getClass();
        return localVal;
    }

    /**
     * Uncached route to the document sub-controller; the result can differ in identity from the
     * one held in documentController.
     */
    public final static CanvasDocumentController documentControllerOf(NativeCanvasController controller) {
        return readDocumentController(controller);
    }

    private static final CanvasDocumentController readDocumentController(NativeCanvasController controller) {
        controller.getClass();
        return controller.getDocumentControllerImpl();
    }

    @Override
    public CanvasDocumentController getDocumentController() {
        CanvasDocumentController localVal = this.documentController;
        if (localVal == null) {
            // Tag 22 for the document sub-controller.
            CanvasDocumentController v = NativeCallKt.callNative(this, r -> NativeCanvasController.documentControllerOf(r));
            this.documentController = v;
            localVal = v;
        }
        localVal.getClass();
        return localVal;
    }

    @Override
    public InteractionMode getInteractionMode() {
        // No cache and no null check: each call returns whatever callNativeFast yields for tag 20
        // at that moment, possibly null.
        return NativeCallKt.callNativeFast(this, r -> NativeCanvasController.interactionModeOf(r));
    }

    /**
     * Static counterpart of getInteractionMode(), going to the native accessor instead of
     * callNativeFast.
     */
    public final static InteractionMode interactionModeOf(NativeCanvasController controller) {
        return readInteractionMode(controller);
    }

    private static final InteractionMode readInteractionMode(NativeCanvasController controller) {
        controller.getClass();
        return controller.getInteractionModeImpl();
    }

    /**
     * Uncached route to the interface sub-controller; its read helper sits just below the matching
     * getter.
     */
    public final static CanvasInterfaceController interfaceControllerOf(NativeCanvasController controller) {
        return readInterfaceController(controller);
    }

    @Override
    public CanvasInterfaceController getInterfaceController() {
        CanvasInterfaceController localVal = this.interfaceController;
        if (localVal == null) {
            // Tag 21 for the interface sub-controller.
            CanvasInterfaceController v = NativeCallKt.callNative(this, r -> NativeCanvasController.interfaceControllerOf(r));
            this.interfaceController = v;
            localVal = v;
        }
        localVal.getClass();
        return localVal;
    }

    private static final CanvasInterfaceController readInterfaceController(NativeCanvasController controller) {
        controller.getClass();
        return controller.getInterfaceControllerImpl();
    }

    /**
     * Uncached route to the picker sub-controller.
     */
    public final static CanvasPickerController pickerControllerOf(NativeCanvasController controller) {
        return readPickerController(controller);
    }

    private static final CanvasPickerController readPickerController(NativeCanvasController controller) {
        controller.getClass();
        return controller.getPickerControllerImpl();
    }

    /**
     * Uncached route to the renderer sub-controller.
     */
    public final static CanvasRendererController rendererControllerOf(NativeCanvasController controller) {
        return readRendererController(controller);
    }

    private static final CanvasRendererController readRendererController(NativeCanvasController controller) {
        controller.getClass();
        return controller.getRendererControllerImpl();
    }

    /**
     * Uncached route to the workspace sub-controller.
     */
    public final static CanvasWorkspaceController workspaceControllerOf(NativeCanvasController controller) {
        return readWorkspaceController(controller);
    }

    private static final CanvasWorkspaceController readWorkspaceController(NativeCanvasController controller) {
        controller.getClass();
        return controller.getWorkspaceControllerImpl();
    }

    @Override
    public CanvasBackgroundController getBackgroundController() {
        CanvasBackgroundController localVal = this.backgroundController;
        if (localVal == null) {
            // Tag 24 for the background sub-controller.
            CanvasBackgroundController v = NativeCallKt.callNative(this, r -> NativeCanvasController.backgroundControllerOf(r));
            this.backgroundController = v;
            localVal = v;
        }
        localVal.getClass();
        return localVal;
    }

    /**
     * Uncached route to the background sub-controller.
     */
    public final static CanvasBackgroundController backgroundControllerOf(NativeCanvasController controller) {
        return readBackgroundController(controller);
    }

    private static final CanvasBackgroundController readBackgroundController(NativeCanvasController controller) {
        controller.getClass();
        return controller.getBackgroundControllerImpl();
    }

    /**
     * Uncached route to the export sub-controller.
     */
    public final static CanvasExportController exportControllerOf(NativeCanvasController controller) {
        return readExportController(controller);
    }

    private static final CanvasExportController readExportController(NativeCanvasController controller) {
        controller.getClass();
        return controller.getExportControllerImpl();
    }

    @Override
    public CanvasTestController getTestController() {
        CanvasTestController localVal = this.testController;
        if (localVal == null) {
            // Tag 27 for the test sub-controller.
            CanvasTestController v = NativeCallKt.callNative(this, r -> NativeCanvasController.testControllerOf(r));
            this.testController = v;
            localVal = v;
        }
        localVal.getClass();
        return localVal;
    }

    /**
     * Uncached route to the test sub-controller.
     */
    public final static CanvasTestController testControllerOf(NativeCanvasController controller) {
        return readTestController(controller);
    }

    private static final CanvasTestController readTestController(NativeCanvasController controller) {
        controller.getClass();
        return controller.getTestControllerImpl();
    }

    /**
     * Uncached route to the resources sub-controller.
     */
    public final static CanvasResourcesController resourcesControllerOf(NativeCanvasController controller) {
        return readResourcesController(controller);
    }

    private static final CanvasResourcesController readResourcesController(NativeCanvasController controller) {
        controller.getClass();
        return controller.getResourcesControllerImpl();
    }

    /**
     * Uncached route to the undo sub-controller, the last of the static helpers.
     */
    public final static CanvasUndoController undoControllerOf(NativeCanvasController controller) {
        return readUndoController(controller);
    }

    private static final CanvasUndoController readUndoController(NativeCanvasController controller) {
        controller.getClass();
        return controller.getUndoControllerImpl();
    }
}
