package unnamed;

import com.dalvavel.concepts.core.ui.CanvasTextEditElement;
import com.dalvavel.concepts.core.ui.NativeCanvasTextEditElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object TextEditListenerCallback that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class TextEditListenerCallback implements Function1 {
    private final Object arg0;
    private final byte tag;

    public TextEditListenerCallback(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasTextEditElement.addListener
                return NativeCanvasTextEditElement.bindAddListener((CanvasTextEditElement.Listener) this.arg0, (NativeCanvasTextEditElement) receiver);
            case 1: // NativeCanvasTextEditElement.removeListener
                return NativeCanvasTextEditElement.bindRemoveListener((CanvasTextEditElement.Listener) this.arg0, (NativeCanvasTextEditElement) receiver);
            default:
                throw new IllegalStateException("TextEditListenerCallback: unknown tag " + this.tag);
        }
    }
}
