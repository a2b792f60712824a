package unnamed;

import com.dalvavel.concepts.core.ui.CanvasLibraryElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLibraryElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object LibraryListenerCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class LibraryListenerCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public LibraryListenerCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasLibraryElement.removeListener
                return NativeCanvasLibraryElement.removeListenerBody((CanvasLibraryElement.Listener) this.arg0, (NativeCanvasLibraryElement) receiver);
            case 1: // NativeCanvasLibraryElement.addListener
                return NativeCanvasLibraryElement.addListenerBody((CanvasLibraryElement.Listener) this.arg0, (NativeCanvasLibraryElement) receiver);
            default:
                throw new IllegalStateException("LibraryListenerCall: unknown tag " + this.tag);
        }
    }
}
