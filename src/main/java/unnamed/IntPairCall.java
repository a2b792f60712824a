package unnamed;

import com.dalvavel.concepts.core.ui.NativeCanvasLayersElement;
import com.dalvavel.concepts.core.ui.NativeGalleryDeveloperElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object IntPairCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class IntPairCall implements Function1 {
    private final int arg0;
    private final int arg1;
    private final byte tag;

    public IntPairCall(int arg0, int arg1, byte tag) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 3: // NativeCanvasLayersElement.reorderLayer
                return NativeCanvasLayersElement.reorderLayerBody(this.arg0, this.arg1, (NativeCanvasLayersElement) receiver);
            case 5: // NativeGalleryDeveloperElement.trigger
                return NativeGalleryDeveloperElement.dispatchTrigger(this.arg0, this.arg1, (NativeGalleryDeveloperElement) receiver);
            default:
                throw new IllegalStateException("IntPairCall: unknown tag " + this.tag);
        }
    }
}
