/*
 * Drives a gallery search whose query handling and results live natively. search(query) passes the
 * text to native code, results() fetches the matches keyed by FileId, and state() reports the
 * element's state. Each of these calls, and the listener methods, runs through
 * NativeCallKt.callNative with a Function0 over the matching private native method.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;
import com.dalvavel.concepts.core.document.FileId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeGallerySearchElement extends NativeObject implements GallerySearchElement {

    private final native void addListenerImpl(Listener listener);

    private final native void removeListenerImpl(Listener listener);

    /**
     * List here takes two type arguments, a FileId key and a GallerySearchElementResult value.
     */
    private final native List<FileId, GallerySearchElementResult> resultsImpl();

    private final native void searchImpl(String query);

    private final native GallerySearchElementState stateImpl();

    @Override
    public void addListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGallerySearchElement.this.addListenerImpl(listener);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void removeListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGallerySearchElement.this.removeListenerImpl(listener);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public List<FileId, GallerySearchElementResult> results() {
        // The raw List cast drops the type arguments, so the result is returned as List<FileId,
        // GallerySearchElementResult> with no check on its contents.
        return (List) NativeCallKt.callNative(this, new Function0<List<FileId, GallerySearchElementResult>>() {
            public final List<FileId, GallerySearchElementResult> invoke() {
                return NativeGallerySearchElement.this.resultsImpl();
            }
        });
    }

    @Override
    public void search(final String query) {
        // search returns nothing. Whatever it produces can only be read back through results(),
        // state() or the listeners.
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                // The query string is passed on as given. No null, empty or length check happens
                // on the Java side.
                NativeGallerySearchElement.this.searchImpl(query);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public GallerySearchElementState state() {
        return NativeCallKt.callNative(this, new Function0<GallerySearchElementState>() {
            public final GallerySearchElementState invoke() {
                return NativeGallerySearchElement.this.stateImpl();
            }
        });
    }
}
