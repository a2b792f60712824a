package unnamed;

import com.dalvavel.concepts.core.NativeCanvasResourcesController;
import com.dalvavel.concepts.core.Vector;
import com.dalvavel.concepts.core.ui.Attribution;
import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object ImportCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class ImportCall implements Function1 {
    private final Object arg0;
    private final Object arg1;
    private final Object arg2;
    private final byte tag;

    public ImportCall(Object arg0, Object arg1, Object arg2, byte tag) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 14: // NativeCanvasResourcesController.import_
                return NativeCanvasResourcesController.callImport((ByteBuffer) this.arg0, (Vector) this.arg1, (Attribution) this.arg2, (NativeCanvasResourcesController) receiver);
            default:
                throw new IllegalStateException("ImportCall: unknown tag " + this.tag);
        }
    }
}
