package unnamed;

import com.dalvavel.concepts.core.ui.NativeCanvasContextMenuElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object StateCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class StateCall implements Function1 {
    private final byte tag;

    public StateCall(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 15: // NativeCanvasContextMenuElement.state
                return NativeCanvasContextMenuElement.invokeState((NativeCanvasContextMenuElement) receiver);
            default:
                throw new IllegalStateException("StateCall: unknown tag " + this.tag);
        }
    }
}
