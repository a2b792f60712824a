package unnamed;

import com.dalvavel.concepts.core.CanvasUndoListener;
import com.dalvavel.concepts.core.NativeCanvasUndoController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object UndoListenerCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class UndoListenerCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public UndoListenerCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasUndoController.addListener
                return NativeCanvasUndoController.callAddListener((CanvasUndoListener) this.arg0, (NativeCanvasUndoController) receiver);
            case 1: // NativeCanvasUndoController.removeListener
                return NativeCanvasUndoController.callRemoveListener((CanvasUndoListener) this.arg0, (NativeCanvasUndoController) receiver);
            default:
                throw new IllegalStateException("UndoListenerCall: unknown tag " + this.tag);
        }
    }
}
