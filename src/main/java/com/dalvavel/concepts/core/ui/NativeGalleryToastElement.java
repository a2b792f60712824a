/*
 * Controls a gallery toast held in native code. Listeners are added and removed, dismiss and
 * perform act on the toast, and state() reads its current GalleryToastElementState. Each public
 * method wraps the matching private native method in a Function0 and routes it, with this object,
 * through NativeCallKt.callNative. The class has no fields, so every effect and every reading
 * happens on the native side.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeGalleryToastElement extends NativeObject implements GalleryToastElement {

    private final native void addListenerImpl(Listener listener);

    /**
     * dismiss and perform take no arguments, so the toast to act on is always the native object
     * behind this instance.
     */
    private final native void dismissImpl();

    private final native void performImpl();

    private final native void removeListenerImpl(Listener listener);

    private final native GalleryToastElementState stateImpl();

    @Override
    public void addListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryToastElement.this.addListenerImpl(listener);
                // The void native call is followed by Unit.INSTANCE because Function0<Unit> must
                // return something.
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void dismiss() {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryToastElement.this.dismissImpl();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void perform() {
        // perform returns nothing. Any outcome reaches Java only through listeners or a later
        // state() call.
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryToastElement.this.performImpl();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void removeListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryToastElement.this.removeListenerImpl(listener);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public GalleryToastElementState state() {
        // The cast narrows callNative's generic result to GalleryToastElementState.
        return (GalleryToastElementState) NativeCallKt.callNative(this, new Function0<GalleryToastElementState>() {
            public final GalleryToastElementState invoke() {
                return NativeGalleryToastElement.this.stateImpl();
            }
        });
    }
}
