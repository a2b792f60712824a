/*
 * Function wrapper that attaches or detaches one stored listener on the NativeGalleryElements it
 * receives, returning whatever the static helper returns.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.GalleryElements;
import com.dalvavel.concepts.core.ui.NativeGalleryElements;

import kotlin.jvm.functions.Function1;

public final class GalleryElementsFunction implements Function1 {
    public final GalleryElements.Listener listener;
    public final int type;

    public GalleryElementsFunction(final GalleryElements.Listener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final Object invoke(final Object o) {
        // Type 0 removes the listener; every other value, not just 1, adds it.
        switch (type) {
            default: {
                return NativeGalleryElements.invokeAddListener(this.listener, (NativeGalleryElements) o);
            }
            case 0:
                return NativeGalleryElements.invokeRemoveListener(this.listener, (NativeGalleryElements) o);
        }
    }
}
