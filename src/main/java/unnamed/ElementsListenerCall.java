package unnamed;

import com.dalvavel.concepts.core.ui.GalleryElements;
import com.dalvavel.concepts.core.ui.NativeGalleryElements;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object ElementsListenerCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class ElementsListenerCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public ElementsListenerCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeGalleryElements.removeListener
                return NativeGalleryElements.dispatchRemoveListener((GalleryElements.Listener) this.arg0, (NativeGalleryElements) receiver);
            case 1: // NativeGalleryElements.addListener
                return NativeGalleryElements.dispatchAddListener((GalleryElements.Listener) this.arg0, (NativeGalleryElements) receiver);
            default:
                throw new IllegalStateException("ElementsListenerCall: unknown tag " + this.tag);
        }
    }
}
