package unnamed;

import com.dalvavel.concepts.core.ui.CanvasPrecisionGridElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionGridElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object GridListenerNativeCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class GridListenerNativeCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public GridListenerNativeCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasPrecisionGridElement.removeListener
                return NativeCanvasPrecisionGridElement.runRemoveListener((CanvasPrecisionGridElement.Listener) this.arg0, (NativeCanvasPrecisionGridElement) receiver);
            case 1: // NativeCanvasPrecisionGridElement.addListener
                return NativeCanvasPrecisionGridElement.runAddListener((CanvasPrecisionGridElement.Listener) this.arg0, (NativeCanvasPrecisionGridElement) receiver);
            default:
                throw new IllegalStateException("GridListenerNativeCall: unknown tag " + this.tag);
        }
    }
}
