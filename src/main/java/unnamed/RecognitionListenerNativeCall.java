package unnamed;

import com.dalvavel.concepts.core.ui.CanvasPrecisionRecognitionElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionRecognitionElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object RecognitionListenerNativeCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class RecognitionListenerNativeCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public RecognitionListenerNativeCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasPrecisionRecognitionElement.removeListener
                return NativeCanvasPrecisionRecognitionElement.runRemoveListener((CanvasPrecisionRecognitionElement.Listener) this.arg0, (NativeCanvasPrecisionRecognitionElement) receiver);
            case 1: // NativeCanvasPrecisionRecognitionElement.addListener
                return NativeCanvasPrecisionRecognitionElement.runAddListener((CanvasPrecisionRecognitionElement.Listener) this.arg0, (NativeCanvasPrecisionRecognitionElement) receiver);
            default:
                throw new IllegalStateException("RecognitionListenerNativeCall: unknown tag " + this.tag);
        }
    }
}
