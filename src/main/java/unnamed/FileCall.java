package unnamed;

import com.dalvavel.concepts.core.NativeCanvasExportController;
import com.dalvavel.concepts.core.ui.NativeCanvasExportElement;
import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object FileCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class FileCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public FileCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasExportController.exportSelectionAsPNG
                return NativeCanvasExportController.exportSelectionAsPNGFor((File) this.arg0, (NativeCanvasExportController) receiver);
            case 1: // NativeCanvasExportElement.exportToFile
                return NativeCanvasExportElement.exportToFileBody((File) this.arg0, (NativeCanvasExportElement) receiver);
            default:
                throw new IllegalStateException("FileCall: unknown tag " + this.tag);
        }
    }
}
