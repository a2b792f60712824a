package unnamed;

import com.dalvavel.concepts.core.ui.CanvasPickerElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPickerElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object PickerListenerNativeCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class PickerListenerNativeCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public PickerListenerNativeCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasPickerElement.addListener
                return NativeCanvasPickerElement.runAddListener((CanvasPickerElement.Listener) this.arg0, (NativeCanvasPickerElement) receiver);
            case 1: // NativeCanvasPickerElement.removeListener
                return NativeCanvasPickerElement.runRemoveListener((CanvasPickerElement.Listener) this.arg0, (NativeCanvasPickerElement) receiver);
            default:
                throw new IllegalStateException("PickerListenerNativeCall: unknown tag " + this.tag);
        }
    }
}
