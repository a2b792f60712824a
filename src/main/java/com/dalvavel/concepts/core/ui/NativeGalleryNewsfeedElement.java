/*
 * Bridges a gallery newsfeed element to native code. Every public method builds a Function0 that
 * calls the matching private native method and hands it, with this object, to
 * NativeCallKt.callNative. The class holds no Java fields, so the read and unread status,
 * reloading and listener registration all act on state kept natively. state() is the only way to
 * read that state back.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeGalleryNewsfeedElement extends NativeObject implements GalleryNewsfeedElement {

    private final native void addListenerImpl(Listener listener);

    /**
     * Read and unread are two separate calls rather than a toggle, so calling either one twice
     * sends the same request twice.
     */
    private final native void markAsReadImpl();

    private final native void markAsUnreadImpl();

    private final native void reloadImpl();

    private final native void removeListenerImpl(Listener listener);

    private final native GalleryNewsfeedElementState stateImpl();

    @Override
    public void addListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryNewsfeedElement.this.addListenerImpl(listener);
                // Unit.INSTANCE meets the Function0<Unit> contract for a native method that
                // returns nothing.
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void markAsRead() {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryNewsfeedElement.this.markAsReadImpl();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void markAsUnread() {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryNewsfeedElement.this.markAsUnreadImpl();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void reload() {
        // reload returns nothing, so anything it produces reaches Java only through registered
        // listeners or a later state() call.
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryNewsfeedElement.this.reloadImpl();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void removeListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryNewsfeedElement.this.removeListenerImpl(listener);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public GalleryNewsfeedElementState state() {
        // The cast restores the GalleryNewsfeedElementState type from callNative's generic result.
        return (GalleryNewsfeedElementState) NativeCallKt.callNative(this, new Function0<GalleryNewsfeedElementState>() {
            public final GalleryNewsfeedElementState invoke() {
                return NativeGalleryNewsfeedElement.this.stateImpl();
            }
        });
    }
}
