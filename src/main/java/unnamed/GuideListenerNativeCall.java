package unnamed;

import com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionGuideElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object GuideListenerNativeCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class GuideListenerNativeCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public GuideListenerNativeCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasPrecisionGuideElement.addListener
                return NativeCanvasPrecisionGuideElement.runAddListener((CanvasPrecisionGuideElement.Listener) this.arg0, (NativeCanvasPrecisionGuideElement) receiver);
            case 1: // NativeCanvasPrecisionGuideElement.removeListener
                return NativeCanvasPrecisionGuideElement.runRemoveListener((CanvasPrecisionGuideElement.Listener) this.arg0, (NativeCanvasPrecisionGuideElement) receiver);
            default:
                throw new IllegalStateException("GuideListenerNativeCall: unknown tag " + this.tag);
        }
    }
}
