/*
 * Wraps a native canvas object behind the Canvas interface. Every public operation builds a
 * Function0 and hands it to NativeCallKt.callNative; processInput uses callNativeFast instead.
 * That function calls a static Action helper, which null-checks the instance and forwards the call
 * to a private native Impl method. Void natives are turned into Unit.INSTANCE so they fit
 * Function0<Unit>, while value-returning ones are boxed and then cast and unboxed on the way out.
 * The controller and element handles are fetched from native code on first use and kept in fields.
 * invalidate also invalidates the kept controller, and dispose runs the native teardown before
 * invalidating.
 */
package com.dalvavel.concepts.core;

import android.view.Surface;

import com.dalvavel.concepts.core.ui.CanvasElements;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NativeCanvas extends NativeObject implements Canvas {
    /**
     * Kept native controller; it stays null until getController first runs, and it is the only
     * kept handle that invalidate passes on.
     */
    private CanvasController controller;
    /**
     * Kept element handle, filled on first use by getElements; only getElements ever assigns it,
     * so invalidate and dispose leave it as it is.
     */
    private CanvasElements elements;

    /**
     * Each native entry point is private and is reached only through its matching static Action
     * helper.
     */
    private final native void cancelGestureImpl();

    /**
     * Takes the instance explicitly as the "this$0" argument and checks it is non-null. It then
     * forwards to the native method and returns Unit.INSTANCE so the call can serve as the result
     * of a Function0<Unit>.
     */
    private static final Unit cancelGestureAction(NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.cancelGestureImpl();
        return Unit.INSTANCE;
    }

    private final native void disposeImpl();

    private static final Unit disposeAction(NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.disposeImpl();
        return Unit.INSTANCE;
    }

    private final native CanvasController getControllerImpl();

    /**
     * Value-returning helpers pass the native result straight back without a null check; the
     * public wrappers decide what to do with null.
     */
    private static final CanvasController getControllerAction(NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        return nc.getControllerImpl();
    }

    private final native CanvasElements getElementsImpl();

    private static final CanvasElements getElementsAction(NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        return nc.getElementsImpl();
    }

    private final native String getGPUStatsImpl();

    private static final String getGPUStatsAction(NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        return nc.getGPUStatsImpl();
    }

    private final native boolean isInMultiWindowModeImpl();

    private static final boolean isInMultiWindowModeAction(NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        return nc.isInMultiWindowModeImpl();
    }

    private final native void keyDownImpl(int keyCode);

    /**
     * Parameterized helpers take their arguments first and the instance last, the same order used
     * by every helper in this class.
     */
    private static final Unit keyDownAction(int code, NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.keyDownImpl(code);
        return Unit.INSTANCE;
    }

    private final native void keyUpImpl(int keyCode);

    private static final Unit keyUpAction(int code, NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.keyUpImpl(code);
        return Unit.INSTANCE;
    }

    /**
     * The point array and its count go to native code as they are; nothing on the Java side checks
     * count against points.length.
     */
    private final native void processInputImpl(TouchDevice device, double[] points, int count, boolean keepActive);

    private static final Unit processInputAction(TouchDevice device, double[] points, int count, boolean keepActive, NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.processInputImpl(device, points, count, keepActive);
        return Unit.INSTANCE;
    }

    private final native void redrawImpl();

    /**
     * Named drawAction although it calls redrawImpl; the public draw method is its only caller.
     */
    private static final Unit drawAction(NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.redrawImpl();
        return Unit.INSTANCE;
    }

    private final native void resizeImpl(int width, int height);

    private static final Unit resizeAction(int w, int h, NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.resizeImpl(w, h);
        return Unit.INSTANCE;
    }

    private final native void setInMultiWindowModeImpl(boolean enabled);

    private static final Unit setInMultiWindowModeAction(boolean enabled, NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.setInMultiWindowModeImpl(enabled);
        return Unit.INSTANCE;
    }

    private final native void setRefreshRateImpl(float frequency);

    private static final Unit setRefreshRateAction(float frequency, NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.setRefreshRateImpl(frequency);
        return Unit.INSTANCE;
    }

    private final native void setSurfaceImpl(Surface surface);

    private static final Unit setSurfaceAction(Surface surface, NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.setSurfaceImpl(surface);
        return Unit.INSTANCE;
    }

    private final native void setTextRendererImpl(TextRenderer textRenderer);

    private static final Unit setTextRendererAction(TextRenderer renderer, NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.setTextRendererImpl(renderer);
        return Unit.INSTANCE;
    }

    private final native void suspendImpl();

    private static final Unit suspendAction(NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.suspendImpl();
        return Unit.INSTANCE;
    }

    private final native void trimMemoryImpl();

    private static final Unit trimMemoryAction(NativeCanvas nc) {
        Intrinsics.checkNotNullParameter(nc, "this$0");
        nc.trimMemoryImpl();
        return Unit.INSTANCE;
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public CanvasController getController() {
        // The native controller is fetched once and cached.
        CanvasController canvasController = this.controller;
        // If native code returns null, null is stored back into the field. The not-null check
        // below then throws, and the next call fetches again instead of reusing a bad value.
        if (canvasController == null) {
            canvasController = NativeCallKt.callNative(this, new Function0<CanvasController>() {
                @Override // kotlin.jvm.functions.Function0
                public final CanvasController invoke() {
                    return getControllerAction(NativeCanvas.this);
                }
            });
            this.controller = canvasController;
        }
        Intrinsics.checkNotNullExpressionValue(canvasController, "controller");
        return canvasController;
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public boolean isInMultiWindowMode() {
        // callNative yields an Object, which is cast to Boolean and unboxed, so a null result
        // would throw a NullPointerException at this point.
        return ((Boolean) NativeCallKt.callNative(this, new Function0<Boolean>() {
            @Override // kotlin.jvm.functions.Function0
            public final Boolean invoke() {
                return Boolean.valueOf(isInMultiWindowModeAction(NativeCanvas.this));
            }
        })).booleanValue();
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public CanvasElements getElements() {
        CanvasElements canvasElements = this.elements;
        // Uses the same fetch-once pattern as getController. Nothing in this class clears the
        // field, so the first non-null handle is reused for the life of the object.
        if (canvasElements == null) {
            canvasElements = NativeCallKt.callNative(this, new Function0<CanvasElements>() {
                @Override // kotlin.jvm.functions.Function0
                public final CanvasElements invoke() {
                    return getElementsAction(NativeCanvas.this);
                }
            });
            this.elements = canvasElements;
        }
        Intrinsics.checkNotNullExpressionValue(canvasElements, "elements");
        return canvasElements;
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public String getGPUStats() {
        // The native string is cast and returned without a null check, so callers may see whatever
        // the native side produced.
        return (String) NativeCallKt.callNative(this, new Function0<String>() {
            @Override // kotlin.jvm.functions.Function0
            public final String invoke() {
                return getGPUStatsAction(NativeCanvas.this);
            }
        });
    }

    @Override // com.dalvavel.concepts.core.NativeObject
    public void invalidate() {
        // Base-class invalidation runs first, and then the controller kept by getController is
        // invalidated.
        super.invalidate();
        CanvasController canvasController = this.controller;
        // When getController was never called, there is no controller to invalidate, and no native
        // fetch is made just to invalidate it.
        if (canvasController != null) {
            canvasController.invalidate();
        }
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public void cancelGesture() {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                cancelGestureAction(NativeCanvas.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public void dispose() {
        // The native dispose runs first, inside callNative. Only afterwards does invalidate run,
        // so the native teardown happens before this object and its kept controller are
        // invalidated.
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                disposeAction(NativeCanvas.this);
                return Unit.INSTANCE;
            }
        });
        invalidate();
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public void draw() {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                drawAction(NativeCanvas.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public void keyDown(final int code) {
        // The key code is a final parameter captured by the anonymous Function0, so it is still
        // available whenever callNative invokes the function.
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                keyDownAction(code, NativeCanvas.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public void keyUp(final int code) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                keyUpAction(code, NativeCanvas.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public void processInput(final TouchDevice device, final double[] points, final int count, final boolean keepActive) {
        // Device and points are checked for null before any native work; count and keepActive pass
        // through unchanged.
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(points, "points");
        // This is the only call in this class routed through callNativeFast rather than
        // callNative; all other operations use callNative.
        NativeCallKt.callNativeFast(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                processInputAction(device, points, count, keepActive, NativeCanvas.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public void resize(final int width, final int height) {
        // Width and height are forwarded as given; this method does not check the range, so zero
        // or negative sizes reach resizeImpl unchanged.
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                resizeAction(width, height, NativeCanvas.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public void setInMultiWindowMode(final boolean enabled) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                setInMultiWindowModeAction(enabled, NativeCanvas.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public void setRefreshRate(final float frequency) {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                setRefreshRateAction(frequency, NativeCanvas.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public void setSurface(final Surface surface) {
        // Unlike renderer in setTextRenderer, the surface is not null-checked here, so whatever
        // the caller passes reaches setSurfaceImpl unchanged.
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                setSurfaceAction(surface, NativeCanvas.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public void setTextRenderer(final TextRenderer renderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                setTextRendererAction(renderer, NativeCanvas.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public void suspend() {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                suspendAction(NativeCanvas.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // com.dalvavel.concepts.core.Canvas
    public void trimMemory() {
        NativeCallKt.callNative(this, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                trimMemoryAction(NativeCanvas.this);
                return Unit.INSTANCE;
            }
        });
    }
}
