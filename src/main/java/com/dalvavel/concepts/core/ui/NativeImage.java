/*
 * Wraps a natively loaded image. Listeners can be attached, setSuggestedSize passes a Size down,
 * and tryLoad returns a Result from the native side. Each method sends its private native
 * counterpart through NativeCallKt.callNative inside a Function0 built over this NativeVeneer.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeVeneer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeImage extends NativeVeneer implements Image {
    private final native void addListenerImpl(Listener listener);

    private final native void removeListenerImpl(Listener listener);

    private final native void setSuggestedSizeImpl(Size size);

    private final native Result tryLoadImpl();

    @Override
    public void addListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                // The lambda returns Unit.INSTANCE because Function0<Unit> needs a value after the
                // void native call.
                NativeImage.this.addListenerImpl(listener);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void removeListener(final Listener listener) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeImage.this.removeListenerImpl(listener);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setSuggestedSize(final Size size) {
        // The Size is handed over unchanged. No null or range check happens on the Java side.
        NativeCallKt.callNative(this, new Function0<Unit>() {
            public final Unit invoke() {
                NativeImage.this.setSuggestedSizeImpl(size);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public Result tryLoad() {
        // tryLoad hands back whatever Result the native call produces. The listeners registered
        // above are the only other way this class delivers updates about the image.
        return NativeCallKt.callNative(this, new Function0<Result>() {
            public final Result invoke() {
                return NativeImage.this.tryLoadImpl();
            }
        });
    }
}
