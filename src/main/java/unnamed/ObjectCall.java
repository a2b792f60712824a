package unnamed;

import android.widget.TextView;
import com.dalvavel.concepts.core.CanvasInputEventHandler;
import com.dalvavel.concepts.core.KeyboardCommand;
import com.dalvavel.concepts.core.KeyboardShortcut;
import com.dalvavel.concepts.core.NativeCanvasInputController;
import com.dalvavel.concepts.core.export.Format;
import com.dalvavel.concepts.core.export.Option;
import com.dalvavel.concepts.core.export.Region;
import com.dalvavel.concepts.core.export.UpgradeSettings;
import com.dalvavel.concepts.core.ui.ContextMenuAction;
import com.dalvavel.concepts.core.ui.NativeCanvasContextMenuElement;
import com.dalvavel.concepts.core.ui.NativeCanvasExportElement;
import com.dalvavel.concepts.importsupport.ImportImagesGalleryView;
import com.dalvavel.concepts.importsupport.MediaStoreImage;
import com.dalvavel.concepts.keyboard.shortcuts.view.KeyboardShortcutItemViewHolderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object ObjectCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 * Two tags are plain lambdas rather than native calls: 7 is the image-click callback of
 * ImportImagesGalleryView (argument: the view, invoked with the clicked MediaStoreImage) and 9 the
 * joinToString transform of KeyboardShortcutItemViewHolderKt (argument: the TextView, invoked with
 * a string resource id).
 */
public final class ObjectCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public ObjectCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 22: // NativeCanvasContextMenuElement.perform
                return NativeCanvasContextMenuElement.invokePerform((ContextMenuAction) this.arg0, (NativeCanvasContextMenuElement) receiver);
            case 23: // NativeCanvasExportElement.chooseFormat
                return NativeCanvasExportElement.chooseFormatBody((Format) this.arg0, (NativeCanvasExportElement) receiver);
            case 24: // NativeCanvasExportElement.toggleOption
                return NativeCanvasExportElement.toggleOptionBody((Option) this.arg0, (NativeCanvasExportElement) receiver);
            case 25: // NativeCanvasExportElement.upgrade
                return NativeCanvasExportElement.upgradeBody((UpgradeSettings) this.arg0, (NativeCanvasExportElement) receiver);
            case 26: // NativeCanvasExportElement.chooseRegion
                return NativeCanvasExportElement.chooseRegionBody((Region) this.arg0, (NativeCanvasExportElement) receiver);
            case 27: // NativeCanvasInputController.getCommandForShortcut
                return NativeCanvasInputController.callGetCommandForShortcut((KeyboardShortcut) this.arg0, (NativeCanvasInputController) receiver);
            case 28: // NativeCanvasInputController.setEventHandler
                return NativeCanvasInputController.callSetEventHandler((CanvasInputEventHandler) this.arg0, (NativeCanvasInputController) receiver);
            case 29: // NativeCanvasInputController.getUserKeyboardShortcut
                return NativeCanvasInputController.callGetUserKeyboardShortcut((KeyboardCommand) this.arg0, (NativeCanvasInputController) receiver);
            case 7: // ImportImagesGalleryView: the gallery adapter's click callback
                return ImportImagesGalleryView.onImageClicked((ImportImagesGalleryView) this.arg0, (MediaStoreImage) receiver);
            case 9: // KeyboardShortcutItemViewHolderKt.setFixedShortcutValue: label of one string resource id
                return KeyboardShortcutItemViewHolderKt.fixedShortcutLabel((TextView) this.arg0, ((Number) receiver).intValue());
            default:
                throw new IllegalStateException("ObjectCall: unknown tag " + this.tag);
        }
    }
}
