package unnamed;

import com.dalvavel.concepts.core.NativeCanvasController;
import com.dalvavel.concepts.core.NativeCanvasDocumentController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object IdCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class IdCall implements Function1 {
    private final byte tag;

    public IdCall(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 16: // NativeCanvasController.getPickerController
                return NativeCanvasController.pickerControllerOf((NativeCanvasController) receiver);
            case 17: // NativeCanvasController.getSelectionController
                return NativeCanvasController.selectionControllerOf((NativeCanvasController) receiver);
            case 18: // NativeCanvasController.getExportController
                return NativeCanvasController.exportControllerOf((NativeCanvasController) receiver);
            case 19: // NativeCanvasController.getUndoController
                return NativeCanvasController.undoControllerOf((NativeCanvasController) receiver);
            case 20: // NativeCanvasController.getInteractionMode
                return NativeCanvasController.interactionModeOf((NativeCanvasController) receiver);
            case 21: // NativeCanvasController.getInterfaceController
                return NativeCanvasController.interfaceControllerOf((NativeCanvasController) receiver);
            case 22: // NativeCanvasController.getDocumentController
                return NativeCanvasController.documentControllerOf((NativeCanvasController) receiver);
            case 23: // NativeCanvasController.getResourcesController
                return NativeCanvasController.resourcesControllerOf((NativeCanvasController) receiver);
            case 24: // NativeCanvasController.getBackgroundController
                return NativeCanvasController.backgroundControllerOf((NativeCanvasController) receiver);
            case 25: // NativeCanvasController.getWorkspaceController
                return NativeCanvasController.workspaceControllerOf((NativeCanvasController) receiver);
            case 26: // NativeCanvasController.getInputController
                return NativeCanvasController.inputControllerOf((NativeCanvasController) receiver);
            case 27: // NativeCanvasController.getTestController
                return NativeCanvasController.testControllerOf((NativeCanvasController) receiver);
            case 28: // NativeCanvasController.getRendererController
                return NativeCanvasController.rendererControllerOf((NativeCanvasController) receiver);
            case 29: // NativeCanvasDocumentController.save
                return NativeCanvasDocumentController.saveFor((NativeCanvasDocumentController) receiver);
            default:
                throw new IllegalStateException("IdCall: unknown tag " + this.tag);
        }
    }
}
