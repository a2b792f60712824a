/*
 * Exposes the Gallery ML settings element, whose state and two toggles are held natively. Each
 * public method wraps its private native counterpart in a Function0 and passes it, together with
 * this object, to NativeCallKt.callNative, returning whatever that call yields. The class keeps no
 * Java fields, so state() is the only way to read the current settings back.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeGalleryMLSettingsElement extends NativeObject implements GalleryMLSettingsElement {

    /**
     * The native methods are private, so outside code reaches them only through the public
     * wrappers below, and each of those goes through callNative.
     */
    private final native void addListenerImpl(Listener listener);

    private final native void removeListenerImpl(Listener listener);

    private final native GalleryMLSettingsElementState stateImpl();

    private final native void toggleRecognitionEnabledImpl();

    private final native void toggleSearchEnabledImpl();

    @Override
    public void addListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryMLSettingsElement.this.addListenerImpl(listener);
                // Function0<Unit> must return a value, so the lambda returns Unit.INSTANCE after
                // the void native call.
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void removeListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryMLSettingsElement.this.removeListenerImpl(listener);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public GalleryMLSettingsElementState state() {
        // The cast narrows callNative's generic result to the declared state type.
        return (GalleryMLSettingsElementState) NativeCallKt.callNative(this, new Function0<GalleryMLSettingsElementState>() {
            public final GalleryMLSettingsElementState invoke() {
                return NativeGalleryMLSettingsElement.this.stateImpl();
            }
        });
    }

    @Override
    public void toggleRecognitionEnabled() {
        // The method takes no value, so the native side alone decides the new setting, and there
        // is no Java-side copy to keep in step.
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryMLSettingsElement.this.toggleRecognitionEnabledImpl();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void toggleSearchEnabled() {
        // This works the same as the recognition toggle: it takes no argument and the result is
        // read back through state().
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeGalleryMLSettingsElement.this.toggleSearchEnabledImpl();
                return Unit.INSTANCE;
            }
        });
    }
}
