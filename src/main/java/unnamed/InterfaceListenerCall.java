package unnamed;

import com.dalvavel.concepts.core.CanvasInterfaceListener;
import com.dalvavel.concepts.core.NativeCanvasInterfaceController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object InterfaceListenerCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class InterfaceListenerCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public InterfaceListenerCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasInterfaceController.removeListener
                return NativeCanvasInterfaceController.callRemoveListener((CanvasInterfaceListener) this.arg0, (NativeCanvasInterfaceController) receiver);
            case 1: // NativeCanvasInterfaceController.addListener
                return NativeCanvasInterfaceController.callAddListener((CanvasInterfaceListener) this.arg0, (NativeCanvasInterfaceController) receiver);
            default:
                throw new IllegalStateException("InterfaceListenerCall: unknown tag " + this.tag);
        }
    }
}
