package unnamed;

import com.dalvavel.concepts.core.ui.NativeCanvasLayersElement;
import com.dalvavel.concepts.core.ui.NativeCanvasToolBarCoreElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object FloatCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class FloatCall implements Function1 {
    private final float arg0;
    private final byte tag;

    public FloatCall(float arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 1: // NativeCanvasLayersElement.updateOpacityEdit
                return NativeCanvasLayersElement.updateOpacityEditBody(this.arg0, (NativeCanvasLayersElement) receiver);
            case 3: // NativeCanvasToolBarCoreElement.setEditSliderPosition
                return NativeCanvasToolBarCoreElement.dispatchSetEditSliderPosition(this.arg0, (NativeCanvasToolBarCoreElement) receiver);
            default:
                throw new IllegalStateException("FloatCall: unknown tag " + this.tag);
        }
    }
}
