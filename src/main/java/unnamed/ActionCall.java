/*
 * Dispatches one parameterless call to a native-canvas wrapper: invoke switches on the byte tag
 * fixed at construction, runs the matching static helper on the receiver it is given, and returns
 * whatever that helper returns. Tags 0 to 29 are spread over five receiver types: 0-1
 * NativeCanvasDocumentController, 2-17 NativeCanvasElements, 18 NativeCanvasExportElement, 19-22
 * NativeCanvasInputController and 23-29 NativeCanvasLayersElement. Only the tag is stored, so each
 * helper gets the receiver as its sole argument, and one instance can be invoked any number of
 * times.
 */
package unnamed;

import com.dalvavel.concepts.core.NativeCanvasDocumentController;
import com.dalvavel.concepts.core.NativeCanvasInputController;
import com.dalvavel.concepts.core.ui.NativeCanvasElements;
import com.dalvavel.concepts.core.ui.NativeCanvasExportElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLayersElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object ActionCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class ActionCall implements Function1 {
    /**
     * Selects the helper; it is final, so every invoke on the same instance reaches the same
     * helper.
     */
    private final byte tag;

    /**
     * Accepts any byte without checking it; a tag outside 0-29 is only detected when invoke runs.
     */
    public ActionCall(byte tag) {
        this.tag = tag;
    }

    /**
     * The receiver's runtime class must match the tag's group because each case casts it
     * unchecked: a NativeCanvasElements passed with tag 0 fails with ClassCastException before any
     * helper runs.
     */
    @Override
    public Object invoke(Object receiver) {
        // For example, tag 13 casts the receiver to NativeCanvasElements and returns
        // invokeLayersElement of it, while tag 25 casts to NativeCanvasLayersElement and returns
        // activeLayerBody of it.
        switch (this.tag) {
            case 0: // NativeCanvasDocumentController.finishAsyncWrites
                // Tags 0 and 1 are the only ones that take a NativeCanvasDocumentController
                // receiver.
                return NativeCanvasDocumentController.finishAsyncWritesFor((NativeCanvasDocumentController) receiver);
            case 1: // NativeCanvasDocumentController.state
                return NativeCanvasDocumentController.stateFor((NativeCanvasDocumentController) receiver);
            // Tags 2 to 17 all cast to NativeCanvasElements and differ only in which invoke helper
            // they call.
            case 2: // NativeCanvasElements.textEditElement
                return NativeCanvasElements.invokeTextEditElement((NativeCanvasElements) receiver);
            case 3: // NativeCanvasElements.statusBarElement
                return NativeCanvasElements.invokeStatusBarElement((NativeCanvasElements) receiver);
            case 4: // NativeCanvasElements.pdfPickerElement
                return NativeCanvasElements.invokePdfPickerElement((NativeCanvasElements) receiver);
            case 5: // NativeCanvasElements.quickClearElement
                return NativeCanvasElements.invokeQuickClearElement((NativeCanvasElements) receiver);
            case 6: // NativeCanvasElements.pickerElement
                return NativeCanvasElements.invokePickerElement((NativeCanvasElements) receiver);
            case 7: // NativeCanvasElements.contextMenuElement
                return NativeCanvasElements.invokeContextMenuElement((NativeCanvasElements) receiver);
            case 8: // NativeCanvasElements.toolBarElement
                return NativeCanvasElements.invokeToolBarElement((NativeCanvasElements) receiver);
            case 9: // NativeCanvasElements.libraryElement
                return NativeCanvasElements.invokeLibraryElement((NativeCanvasElements) receiver);
            case 10: // NativeCanvasElements.selectionMenuElement
                return NativeCanvasElements.invokeSelectionMenuElement((NativeCanvasElements) receiver);
            case 11: // NativeCanvasElements.palettesElement
                return NativeCanvasElements.invokePalettesElement((NativeCanvasElements) receiver);
            case 12: // NativeCanvasElements.precisionElement
                return NativeCanvasElements.invokePrecisionElement((NativeCanvasElements) receiver);
            case 13: // NativeCanvasElements.layersElement
                return NativeCanvasElements.invokeLayersElement((NativeCanvasElements) receiver);
            case 14: // NativeCanvasElements.settingsElement
                return NativeCanvasElements.invokeSettingsElement((NativeCanvasElements) receiver);
            case 15: // NativeCanvasElements.exportElement
                return NativeCanvasElements.invokeExportElement((NativeCanvasElements) receiver);
            case 16: // NativeCanvasElements.toolSelectorElement
                return NativeCanvasElements.invokeToolSelectorElement((NativeCanvasElements) receiver);
            case 17: // NativeCanvasElements.toolPopUpElement
                return NativeCanvasElements.invokeToolPopUpElement((NativeCanvasElements) receiver);
            // Tag 18 is the only case whose receiver is a NativeCanvasExportElement.
            case 18: // NativeCanvasExportElement.state
                return NativeCanvasExportElement.stateBody((NativeCanvasExportElement) receiver);
            // Tags 19 to 22 route to NativeCanvasInputController helpers, each prefixed with call.
            case 19: // NativeCanvasInputController.immutableShortcuts
                return NativeCanvasInputController.callImmutableShortcuts((NativeCanvasInputController) receiver);
            case 20: // NativeCanvasInputController.restoreDefaultShortcuts
                return NativeCanvasInputController.callRestoreDefaultShortcuts((NativeCanvasInputController) receiver);
            case 21: // NativeCanvasInputController.keyboardInputEnabled
                return NativeCanvasInputController.callKeyboardInputEnabled((NativeCanvasInputController) receiver);
            case 22: // NativeCanvasInputController.getDragPosition
                return NativeCanvasInputController.callGetDragPosition((NativeCanvasInputController) receiver);
            // Tags 23 to 29 cast to NativeCanvasLayersElement and call its Body helpers.
            case 23: // NativeCanvasLayersElement.layeringMode
                return NativeCanvasLayersElement.layeringModeBody((NativeCanvasLayersElement) receiver);
            case 24: // NativeCanvasLayersElement.layerActions
                return NativeCanvasLayersElement.layerActionsBody((NativeCanvasLayersElement) receiver);
            case 25: // NativeCanvasLayersElement.activeLayer
                return NativeCanvasLayersElement.activeLayerBody((NativeCanvasLayersElement) receiver);
            case 26: // NativeCanvasLayersElement.endOpacityEdit
                return NativeCanvasLayersElement.endOpacityEditBody((NativeCanvasLayersElement) receiver);
            case 27: // NativeCanvasLayersElement.toggleLayeringMode
                return NativeCanvasLayersElement.toggleLayeringModeBody((NativeCanvasLayersElement) receiver);
            case 28: // NativeCanvasLayersElement.beginOpacityEdit
                return NativeCanvasLayersElement.beginOpacityEditBody((NativeCanvasLayersElement) receiver);
            case 29: // NativeCanvasLayersElement.layerCount
                return NativeCanvasLayersElement.layerCountBody((NativeCanvasLayersElement) receiver);
            // Any other tag, such as 30 or a negative byte, throws IllegalStateException naming
            // it, for example "ActionCall: unknown tag 30", instead of returning a value.
            default:
                throw new IllegalStateException("ActionCall: unknown tag " + this.tag);
        }
    }
}
