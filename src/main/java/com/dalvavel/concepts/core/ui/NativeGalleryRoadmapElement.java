/*
 * Wraps a gallery roadmap element that lives in native code. It has the same shape as the newsfeed
 * element: listeners, read and unread markers, reload, and a state query. Each public method sends
 * its private native twin through NativeCallKt.callNative inside a Function0 built from this
 * object. Nothing is cached on the Java side, so every state() call asks the native side again.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeGalleryRoadmapElement extends NativeObject implements GalleryRoadmapElement {

    private final native void addListenerImpl(Listener listener);

    /**
     * There are separate mark-read and mark-unread entry points, so the caller picks the target
     * status explicitly instead of flipping it.
     */
    private final native void markAsReadImpl();

    private final native void markAsUnreadImpl();

    private final native void reloadImpl();

    private final native void removeListenerImpl(Listener listener);

    private final native GalleryRoadmapElementState stateImpl();

    @Override
    public void addListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryRoadmapElement.this.addListenerImpl(listener);
                // The lambda returns Unit.INSTANCE because Function0<Unit> needs a value even
                // though the native call is void.
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void markAsRead() {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryRoadmapElement.this.markAsReadImpl();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void markAsUnread() {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryRoadmapElement.this.markAsUnreadImpl();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void reload() {
        // This method gives no result back. Callers learn what reload did from listener callbacks
        // or from state().
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryRoadmapElement.this.reloadImpl();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void removeListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryRoadmapElement.this.removeListenerImpl(listener);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public GalleryRoadmapElementState state() {
        // The explicit cast turns callNative's generic return into GalleryRoadmapElementState.
        return (GalleryRoadmapElementState) NativeCallKt.callNative(this, new Function0<GalleryRoadmapElementState>() {
            public final GalleryRoadmapElementState invoke() {
                return NativeGalleryRoadmapElement.this.stateImpl();
            }
        });
    }
}
