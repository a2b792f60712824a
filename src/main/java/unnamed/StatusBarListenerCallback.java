package unnamed;

import com.dalvavel.concepts.core.ui.CanvasStatusBarElement;
import com.dalvavel.concepts.core.ui.NativeCanvasStatusBarElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object StatusBarListenerCallback that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class StatusBarListenerCallback implements Function1 {
    private final Object arg0;
    private final byte tag;

    public StatusBarListenerCallback(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasStatusBarElement.removeListener
                return NativeCanvasStatusBarElement.bindRemoveListener((CanvasStatusBarElement.Listener) this.arg0, (NativeCanvasStatusBarElement) receiver);
            case 1: // NativeCanvasStatusBarElement.addListener
                return NativeCanvasStatusBarElement.bindAddListener((CanvasStatusBarElement.Listener) this.arg0, (NativeCanvasStatusBarElement) receiver);
            default:
                throw new IllegalStateException("StatusBarListenerCallback: unknown tag " + this.tag);
        }
    }
}
