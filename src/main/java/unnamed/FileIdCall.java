package unnamed;

import com.dalvavel.concepts.core.NativeCanvasDocumentController;
import com.dalvavel.concepts.core.document.FileId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object FileIdCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class FileIdCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public FileIdCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasDocumentController.saveAs
                return NativeCanvasDocumentController.saveAsFor((FileId) this.arg0, (NativeCanvasDocumentController) receiver);
            case 1: // NativeCanvasDocumentController.load
                return NativeCanvasDocumentController.loadFor((FileId) this.arg0, (NativeCanvasDocumentController) receiver);
            default:
                throw new IllegalStateException("FileIdCall: unknown tag " + this.tag);
        }
    }
}
