package unnamed;

import com.dalvavel.concepts.core.ui.CanvasToolPopUpElement;
import com.dalvavel.concepts.core.ui.NativeCanvasToolPopUpElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object PopUpListenerCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class PopUpListenerCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public PopUpListenerCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasToolPopUpElement.addListener
                return NativeCanvasToolPopUpElement.dispatchAddListener((CanvasToolPopUpElement.Listener) this.arg0, (NativeCanvasToolPopUpElement) receiver);
            case 1: // NativeCanvasToolPopUpElement.removeListener
                return NativeCanvasToolPopUpElement.dispatchRemoveListener((CanvasToolPopUpElement.Listener) this.arg0, (NativeCanvasToolPopUpElement) receiver);
            default:
                throw new IllegalStateException("PopUpListenerCall: unknown tag " + this.tag);
        }
    }
}
