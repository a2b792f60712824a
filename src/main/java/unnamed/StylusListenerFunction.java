package unnamed;

import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsStylusElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object StylusListenerFunction that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class StylusListenerFunction implements Function1 {
    private final Object arg0;
    private final byte tag;

    public StylusListenerFunction(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasSettingsStylusElement.removeListener
                return NativeCanvasSettingsStylusElement.postRemoveListener((CanvasSettingsStylusElement.Listener) this.arg0, (NativeCanvasSettingsStylusElement) receiver);
            case 1: // NativeCanvasSettingsStylusElement.addListener
                return NativeCanvasSettingsStylusElement.postAddListener((CanvasSettingsStylusElement.Listener) this.arg0, (NativeCanvasSettingsStylusElement) receiver);
            default:
                throw new IllegalStateException("StylusListenerFunction: unknown tag " + this.tag);
        }
    }
}
