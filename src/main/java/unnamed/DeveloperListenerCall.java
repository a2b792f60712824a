package unnamed;

import com.dalvavel.concepts.core.ui.GalleryDeveloperElement;
import com.dalvavel.concepts.core.ui.NativeGalleryDeveloperElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object DeveloperListenerCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class DeveloperListenerCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public DeveloperListenerCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeGalleryDeveloperElement.addListener
                return NativeGalleryDeveloperElement.dispatchAddListener((GalleryDeveloperElement.Listener) this.arg0, (NativeGalleryDeveloperElement) receiver);
            case 1: // NativeGalleryDeveloperElement.removeListener
                return NativeGalleryDeveloperElement.dispatchRemoveListener((GalleryDeveloperElement.Listener) this.arg0, (NativeGalleryDeveloperElement) receiver);
            default:
                throw new IllegalStateException("DeveloperListenerCall: unknown tag " + this.tag);
        }
    }
}
