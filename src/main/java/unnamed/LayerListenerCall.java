package unnamed;

import com.dalvavel.concepts.core.ui.CanvasLayersElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLayersElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object LayerListenerCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class LayerListenerCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public LayerListenerCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasLayersElement.addListener
                return NativeCanvasLayersElement.addListenerBody((CanvasLayersElement.Listener) this.arg0, (NativeCanvasLayersElement) receiver);
            case 1: // NativeCanvasLayersElement.removeListener
                return NativeCanvasLayersElement.removeListenerBody((CanvasLayersElement.Listener) this.arg0, (NativeCanvasLayersElement) receiver);
            default:
                throw new IllegalStateException("LayerListenerCall: unknown tag " + this.tag);
        }
    }
}
