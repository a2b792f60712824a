/*
 * Dispatches argument-free calls for the test and undo controllers, the toolbar and tool pop-up
 * elements, a completion, a zero-argument function and the gallery elements. An instance holds
 * nothing but its tag, and invoke casts the receiver to the class that tag selects and returns
 * that class's static helper result as a plain Object. Because the receiver is not stored, one tag
 * object can serve any receiver of the matching class. The caller must pair each tag with a
 * receiver of exactly that class.
 */
package unnamed;

import com.dalvavel.concepts.core.NativeCanvasTestController;
import com.dalvavel.concepts.core.NativeCanvasUndoController;
import com.dalvavel.concepts.core.NativeCompletion;
import com.dalvavel.concepts.core.NativeFunction0;
import com.dalvavel.concepts.core.ui.NativeCanvasToolBarCoreElement;
import com.dalvavel.concepts.core.ui.NativeCanvasToolBarElement;
import com.dalvavel.concepts.core.ui.NativeCanvasToolPopUpElement;
import com.dalvavel.concepts.core.ui.NativeGalleryDeveloperElement;
import com.dalvavel.concepts.core.ui.NativeGalleryElements;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object MLSettingsNoArgCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class MLSettingsNoArgCall implements Function1 {
    /**
     * Selects the single branch of invoke; it is fixed at construction, so an instance always
     * performs the same operation.
     */
    private final byte tag;

    /**
     * No validation happens here: a tag without a case is accepted and only fails once invoke
     * runs.
     */
    public MLSettingsNoArgCall(byte tag) {
        this.tag = tag;
    }

    /**
     * Under the raw Function1 signature the receiver arrives untyped; a receiver of the wrong
     * class fails with ClassCastException inside the chosen case, before any helper is called.
     */
    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasTestController.beginTest
                return NativeCanvasTestController.callBeginTest((NativeCanvasTestController) receiver);
            // Tags 1 to 5 all target the toolbar core element, while tag 6 uses the toolbar
            // element class instead, so neighbouring tags can need different receiver classes.
            case 1: // NativeCanvasToolBarCoreElement.canEditActiveSlot
                return NativeCanvasToolBarCoreElement.dispatchCanEditActiveSlot((NativeCanvasToolBarCoreElement) receiver);
            case 2: // NativeCanvasToolBarCoreElement.state
                return NativeCanvasToolBarCoreElement.dispatchState((NativeCanvasToolBarCoreElement) receiver);
            case 3: // NativeCanvasToolBarCoreElement.endEdit
                return NativeCanvasToolBarCoreElement.dispatchEndEdit((NativeCanvasToolBarCoreElement) receiver);
            case 4: // NativeCanvasToolBarCoreElement.canAddNewSlot
                return NativeCanvasToolBarCoreElement.dispatchCanAddNewSlot((NativeCanvasToolBarCoreElement) receiver);
            case 5: // NativeCanvasToolBarCoreElement.cancelEdit
                return NativeCanvasToolBarCoreElement.dispatchCancelEdit((NativeCanvasToolBarCoreElement) receiver);
            case 6: // NativeCanvasToolBarElement.coreElement
                return NativeCanvasToolBarElement.dispatchCoreElement((NativeCanvasToolBarElement) receiver);
            case 7: // NativeCanvasToolPopUpElement.state
                return NativeCanvasToolPopUpElement.dispatchState((NativeCanvasToolPopUpElement) receiver);
            // Tags 8 to 10 cover the undo controller: reading its state, then undo and redo.
            case 8: // NativeCanvasUndoController.getState
                return NativeCanvasUndoController.callGetState((NativeCanvasUndoController) receiver);
            case 9: // NativeCanvasUndoController.undo
                return NativeCanvasUndoController.callUndo((NativeCanvasUndoController) receiver);
            case 10: // NativeCanvasUndoController.redo
                return NativeCanvasUndoController.callRedo((NativeCanvasUndoController) receiver);
            // Values 11 through 16 have no case in this switch, so they fall to the default
            // branch; numbering resumes at 17 with the completion's cancel.
            case 17: // NativeCompletion.cancel
                return NativeCompletion.invokeCancel((NativeCompletion) receiver);
            // Here the receiver itself is the function being run, and nothing beyond the receiver
            // is passed to it.
            case 18: // NativeFunction0.invoke
                return NativeFunction0.invokeNative((NativeFunction0) receiver);
            case 19: // NativeGalleryDeveloperElement.incant
                return NativeGalleryDeveloperElement.dispatchIncant((NativeGalleryDeveloperElement) receiver);
            case 20: // NativeGalleryDeveloperElement.state
                return NativeGalleryDeveloperElement.dispatchState((NativeGalleryDeveloperElement) receiver);
            // Tags 21 to 27 each fetch one sub-element of the gallery elements object through its
            // own dispatch helper.
            case 21: // NativeGalleryElements.subscribeElement
                return NativeGalleryElements.dispatchSubscribeElement((NativeGalleryElements) receiver);
            case 22: // NativeGalleryElements.toastElement
                return NativeGalleryElements.dispatchToastElement((NativeGalleryElements) receiver);
            case 23: // NativeGalleryElements.developerElement
                return NativeGalleryElements.dispatchDeveloperElement((NativeGalleryElements) receiver);
            case 24: // NativeGalleryElements.newsfeedElement
                return NativeGalleryElements.dispatchNewsfeedElement((NativeGalleryElements) receiver);
            case 25: // NativeGalleryElements.settingsElement
                return NativeGalleryElements.dispatchSettingsElement((NativeGalleryElements) receiver);
            case 26: // NativeGalleryElements.roadmapElement
                return NativeGalleryElements.dispatchRoadmapElement((NativeGalleryElements) receiver);
            case 27: // NativeGalleryElements.searchElement
                return NativeGalleryElements.dispatchSearchElement((NativeGalleryElements) receiver);
            // Reached for any tag from 11 to 16, above 27, or a negative byte; the message
            // includes the tag so the failing caller can be traced.
            default:
                throw new IllegalStateException("MLSettingsNoArgCall: unknown tag " + this.tag);
        }
    }
}
