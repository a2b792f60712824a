/*
 * Represents one search result backed by native memory, extending NativeVeneer rather than
 * NativeObject. It offers listener registration and a matches() call that returns an array of
 * GallerySearchElementResultMatch. Every method runs its private native twin inside a Function0
 * passed to NativeCallKt.callNative with this object.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeVeneer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeGallerySearchElementResult extends NativeVeneer implements GallerySearchElementResult {

    private final native void addListenerImpl(Listener listener);

    /**
     * The matches come back as a plain array, so callers index into it directly. Nothing on the
     * Java side keeps a copy between calls.
     */
    private final native GallerySearchElementResultMatch[] matchesImpl();

    private final native void removeListenerImpl(Listener listener);

    @Override
    public void addListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGallerySearchElementResult.this.addListenerImpl(listener);
                // Unit.INSTANCE is returned only to satisfy Function0<Unit>.
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public GallerySearchElementResultMatch[] matches() {
        // The cast only restores the array type from callNative's generic result. The array itself
        // is whatever matchesImpl produced.
        return (GallerySearchElementResultMatch[]) NativeCallKt.callNative(this, new Function0<GallerySearchElementResultMatch[]>() {
            public final GallerySearchElementResultMatch[] invoke() {
                return NativeGallerySearchElementResult.this.matchesImpl();
            }
        });
    }

    @Override
    public void removeListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGallerySearchElementResult.this.removeListenerImpl(listener);
                return Unit.INSTANCE;
            }
        });
    }
}
