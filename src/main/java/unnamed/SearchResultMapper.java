/*
 * Function1 that passes the stored listener and a NativeGallerySearchElementResult argument to
 * addListenerRef for kind 0 and to removeListenerRef for any other kind.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.GallerySearchElementResult;
import com.dalvavel.concepts.core.ui.NativeGallerySearchElementResult;

import kotlin.jvm.functions.Function1;

public final class SearchResultMapper implements Function1 {
    public final int kind;
    public final GallerySearchElementResult.Listener listener;

    public SearchResultMapper(GallerySearchElementResult.Listener listener, int i) {
        kind = i;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // An argument that is not a NativeGallerySearchElementResult fails the cast with a
                // ClassCastException.
                return NativeGallerySearchElementResult.addListenerRef(this.listener, (NativeGallerySearchElementResult) obj);
            default:
                return NativeGallerySearchElementResult.removeListenerRef(this.listener, (NativeGallerySearchElementResult) obj);
        }
    }
}
