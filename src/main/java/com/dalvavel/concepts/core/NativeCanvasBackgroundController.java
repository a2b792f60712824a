/*
 * Exposes a native canvas background controller through the CanvasBackgroundController interface.
 * Each public method wraps a static Action helper in a Function0 and runs it through
 * NativeCallKt.callNative. The helper null-checks the instance and forwards the call to a private
 * native Impl method. Listener registration and the setters return Unit. Queries box their int or
 * boolean result so it can travel through the generic call, and it is unboxed again afterwards. No
 * state is held on the Java side, so every query asks native code afresh.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NativeCanvasBackgroundController extends NativeObject implements CanvasBackgroundController {
    /**
     * Listener objects are handed to native code; registering and unregistering go through
     * separate native calls, and this class keeps no list of its own.
     */
    private final native void addListenerImpl(CanvasBackgroundListener canvasBackgroundListener);

    /**
     * Like every helper here, it takes the instance last as "this$0", rejects null, and wraps a
     * void native call in Unit.INSTANCE.
     */
    private static final Unit addListenerAction(CanvasBackgroundListener backgroundListener, NativeCanvasBackgroundController nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.addListenerImpl(backgroundListener);
        return Unit.INSTANCE;
    }

    private final native int colorImpl();

    private static final int colorAction(NativeCanvasBackgroundController nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        return nc.colorImpl();
    }

    private final native int customColorImpl();

    private static final int customColorAction(NativeCanvasBackgroundController nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        return nc.customColorImpl();
    }

    private final native boolean isDarkImpl();

    private static final boolean isDarkAction(NativeCanvasBackgroundController nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        return nc.isDarkImpl();
    }

    /**
     * Takes the background type to name rather than reading the current one, so any BackgroundType
     * can be named.
     */
    private final native String nameImpl(BackgroundType backgroundType);

    private static final String nameAction(BackgroundType type, NativeCanvasBackgroundController nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        return nc.nameImpl(type);
    }

    private final native void removeListenerImpl(CanvasBackgroundListener canvasBackgroundListener);

    private static final Unit removeListenerAction(CanvasBackgroundListener backgroundListener, NativeCanvasBackgroundController nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.removeListenerImpl(backgroundListener);
        return Unit.INSTANCE;
    }

    private final native void setCustomColorImpl(int color);

    private static final Unit setCustomColorAction(int value, NativeCanvasBackgroundController nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.setCustomColorImpl(value);
        return Unit.INSTANCE;
    }

    private final native void setTypeImpl(BackgroundType backgroundType);

    private static final Unit setTypeAction(BackgroundType type, NativeCanvasBackgroundController nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.setTypeImpl(type);
        return Unit.INSTANCE;
    }

    private final native BackgroundType typeImpl();

    private static final BackgroundType typeAction(NativeCanvasBackgroundController nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        return nc.typeImpl();
    }

    @Override // com.dalvavel.concepts.core.CanvasBackgroundController
    public void addListener(final CanvasBackgroundListener backgroundListener) {
        // The listener is rejected before any native call if it is null, and the same check guards
        // removeListener.
        Intrinsics.checkNotNullParameter(backgroundListener, "backgroundListener");
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                addListenerAction(backgroundListener, NativeCanvasBackgroundController.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.CanvasBackgroundController
    public int color() {
        // The int result is boxed as an Integer inside the function and read back through
        // Number.intValue after callNative returns; a null result would throw a
        // NullPointerException here.
        return ((Number) NativeCallKt.callNative(this, new Function0<Integer>() {
            @Override // kotlin.jvm.functions.Function0
            public final Integer invoke() {
                return Integer.valueOf(colorAction(NativeCanvasBackgroundController.this));
            }
        })).intValue();
    }

    @Override // com.dalvavel.concepts.core.CanvasBackgroundController
    public int customColor() {
        // The custom colour is queried separately from color, which reports the colour currently
        // in effect.
        return ((Number) NativeCallKt.callNative(this, new Function0<Integer>() {
            @Override // kotlin.jvm.functions.Function0
            public final Integer invoke() {
                return Integer.valueOf(customColorAction(NativeCanvasBackgroundController.this));
            }
        })).intValue();
    }

    @Override // com.dalvavel.concepts.core.CanvasBackgroundController
    public boolean isDark() {
        // The boolean result is boxed inside the function and unboxed on return; it is read from
        // native code on every call and never stored.
        return NativeCallKt.callNative(this, new Function0<Boolean>() {
            @Override // kotlin.jvm.functions.Function0
            public final Boolean invoke() {
                return Boolean.valueOf(isDarkAction(NativeCanvasBackgroundController.this));
            }
        }).booleanValue();
    }

    @Override // com.dalvavel.concepts.core.CanvasBackgroundController
    public String name(final BackgroundType type) {
        // The type is checked for null before the native lookup, and the resulting name is cast
        // and returned without a null check.
        Intrinsics.checkNotNullParameter(type, "type");
        return (String) NativeCallKt.callNative(this, new Function0<String>() {
            @Override // kotlin.jvm.functions.Function0
            public final String invoke() {
                return nameAction(type, NativeCanvasBackgroundController.this);
            }
        });
    }

    @Override // com.dalvavel.concepts.core.CanvasBackgroundController
    public void removeListener(final CanvasBackgroundListener backgroundListener) {
        Intrinsics.checkNotNullParameter(backgroundListener, "backgroundListener");
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                removeListenerAction(backgroundListener, NativeCanvasBackgroundController.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.CanvasBackgroundController
    public void setCustomColor(final int color) {
        // Any int is forwarded unchanged; this method does not check its range or format.
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                setCustomColorAction(color, NativeCanvasBackgroundController.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.CanvasBackgroundController
    public void setType(final BackgroundType type) {
        // A null type is rejected here, so setTypeImpl only ever receives a real BackgroundType.
        Intrinsics.checkNotNullParameter(type, "type");
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                setTypeAction(type, NativeCanvasBackgroundController.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.CanvasBackgroundController
    public BackgroundType type() {
        // The native result is cast to BackgroundType without a null check, so a null from the
        // native side reaches the caller unchanged.
        return (BackgroundType) NativeCallKt.callNative(this, new Function0<BackgroundType>() {
            @Override // kotlin.jvm.functions.Function0
            public final BackgroundType invoke() {
                return typeAction(NativeCanvasBackgroundController.this);
            }
        });
    }
}
