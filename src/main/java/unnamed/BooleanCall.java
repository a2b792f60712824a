package unnamed;

import com.dalvavel.concepts.core.NativeCanvasInputController;
import com.dalvavel.concepts.core.NativeCanvasRendererController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object BooleanCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class BooleanCall implements Function1 {
    private final boolean arg0;
    private final byte tag;

    public BooleanCall(byte tag, boolean arg0) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 2: // NativeCanvasInputController.setKeyboardInputEnabled
                return NativeCanvasInputController.callSetKeyboardInputEnabled(this.arg0, (NativeCanvasInputController) receiver);
            case 3: // NativeCanvasRendererController.setLowLatencyModeEnabled
                return NativeCanvasRendererController.callSetLowLatencyModeEnabled(this.arg0, (NativeCanvasRendererController) receiver);
            default:
                throw new IllegalStateException("BooleanCall: unknown tag " + this.tag);
        }
    }
}
