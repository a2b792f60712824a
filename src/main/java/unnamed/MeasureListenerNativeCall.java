package unnamed;

import com.dalvavel.concepts.core.ui.CanvasPrecisionMeasureElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionMeasureElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object MeasureListenerNativeCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class MeasureListenerNativeCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public MeasureListenerNativeCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasPrecisionMeasureElement.removeListener
                return NativeCanvasPrecisionMeasureElement.runRemoveListener((CanvasPrecisionMeasureElement.Listener) this.arg0, (NativeCanvasPrecisionMeasureElement) receiver);
            case 1: // NativeCanvasPrecisionMeasureElement.addListener
                return NativeCanvasPrecisionMeasureElement.runAddListener((CanvasPrecisionMeasureElement.Listener) this.arg0, (NativeCanvasPrecisionMeasureElement) receiver);
            default:
                throw new IllegalStateException("MeasureListenerNativeCall: unknown tag " + this.tag);
        }
    }
}
