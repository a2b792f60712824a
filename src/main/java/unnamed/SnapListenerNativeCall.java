package unnamed;

import com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionSnapElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object SnapListenerNativeCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class SnapListenerNativeCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public SnapListenerNativeCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasPrecisionSnapElement.addListener
                return NativeCanvasPrecisionSnapElement.runAddListener((CanvasPrecisionSnapElement.Listener) this.arg0, (NativeCanvasPrecisionSnapElement) receiver);
            case 1: // NativeCanvasPrecisionSnapElement.removeListener
                return NativeCanvasPrecisionSnapElement.runRemoveListener((CanvasPrecisionSnapElement.Listener) this.arg0, (NativeCanvasPrecisionSnapElement) receiver);
            default:
                throw new IllegalStateException("SnapListenerNativeCall: unknown tag " + this.tag);
        }
    }
}
