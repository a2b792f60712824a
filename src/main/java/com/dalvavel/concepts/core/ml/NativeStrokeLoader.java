/*
 * Implements Stroke.Loader on top of native code. getPointCount and loadPoints do not call their
 * native methods directly. Instead they pass a NativeMethodRouter tagged with a byte code to
 * NativeCallKt.callNative. The static invoke methods lead through private helpers to the native
 * Impl methods.
 */
package com.dalvavel.concepts.core.ml;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeVeneer;


public final class NativeStrokeLoader extends NativeVeneer implements Stroke.Loader {
    @Override
    public int getPointCount() {
        // The wrapper's result is read as a Number and unboxed to an int, so a non-numeric result
        // fails this cast.
        return ((Number) NativeCallKt.callNative(this, r -> NativeStrokeLoader.invokeGetPointCount(r))).intValue();
    }

    // Entry point for the native call wrapper.
    public static int invokeGetPointCount(NativeStrokeLoader loader) {
        return getPointCountOfLoader(loader);
    }

    private static final int getPointCountOfLoader(NativeStrokeLoader loader) {
        return loader.getPointCountImpl();
    }

    private final native int getPointCountImpl();

    @Override
    public Stroke.Points loadPoints() {
        // Code 28 here against 29 for the point count. The wrapper's result is cast to
        // Stroke.Points.
        return (Stroke.Points) NativeCallKt.callNative(this, r -> NativeStrokeLoader.invokeLoadPoints(r));
    }

    // Entry point for the native call wrapper.
    public static Stroke.Points invokeLoadPoints(NativeStrokeLoader loader) {
        return loadPointsOfLoader(loader);
    }

    private static final Stroke.Points loadPointsOfLoader(NativeStrokeLoader loader) {
        return loader.loadPointsImpl();
    }

    private final native Stroke.Points loadPointsImpl();
}
