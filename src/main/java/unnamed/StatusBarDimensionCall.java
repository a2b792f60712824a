package unnamed;

import com.dalvavel.concepts.core.ui.NativeCanvasStatusBarElement;
import com.dalvavel.concepts.core.ui.StatusBarDimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object StatusBarDimensionCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class StatusBarDimensionCall implements Function1 {
    private final Object arg0;
    private final boolean arg1;
    private final byte tag;

    public StatusBarDimensionCall(Object arg0, boolean arg1, byte tag) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasStatusBarElement.setLocked
                return NativeCanvasStatusBarElement.bindSetLocked((StatusBarDimension) this.arg0, this.arg1, (NativeCanvasStatusBarElement) receiver);
            case 1: // NativeCanvasStatusBarElement.beginEdit
                return NativeCanvasStatusBarElement.bindBeginEdit((StatusBarDimension) this.arg0, this.arg1, (NativeCanvasStatusBarElement) receiver);
            default:
                throw new IllegalStateException("StatusBarDimensionCall: unknown tag " + this.tag);
        }
    }
}
