/*
 * Wraps a gallery search listener as a one-argument function over a native gallery search element:
 * kind 0 removes the listener's reference from the element, any other kind adds it, and the result
 * of the static call is returned unchanged.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.GallerySearchElement;
import com.dalvavel.concepts.core.ui.NativeGallerySearchElement;

import kotlin.jvm.functions.Function1;

public final class GallerySearchListenerCallback implements Function1 {
    public final int kind;
    public final GallerySearchElement.Listener listener;

    public GallerySearchListenerCallback(GallerySearchElement.Listener listener2, int kind) {
        this.kind = kind;
        this.listener = listener2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NativeGallerySearchElement.removeListenerRef(this.listener, (NativeGallerySearchElement) obj);
            default:
                return NativeGallerySearchElement.addListenerRef(this.listener, (NativeGallerySearchElement) obj);
        }
    }
}
