/*
 * Wraps a handle to a stroke stored on the native side as a Stroke. Only the pointer and native
 * deletion are supported; the point and property accessors throw UnsupportedOperationException.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.mlkit.vision.digitalink.common.Stroke;

import java.util.List;

public final class NativeStrokeImpl implements Stroke.NativeStroke {

    private final long nativePtr;

    public NativeStrokeImpl(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    @Override
    public final void deallocateNativeObject() {
        StrokeJni.deleteNativeStroke(nativePtr);
    }

    @Override
    public final long getNativePtr() {
        return nativePtr;
    }

    @Override
    public final List getPointsInGlobalCoordinates() {
        throw new UnsupportedOperationException("Not supported for native stroke");
    }

    @Override
    public final Stroke.Properties getProperties() {
        throw new UnsupportedOperationException("Not supported for native stroke");
    }

    @Override
    public final Stroke.RawPoints getRawPoints() {
        throw new UnsupportedOperationException("Not supported for native stroke");
    }

    @Override
    public final Stroke getStroke() {
        // Returns itself, so code asking for the underlying stroke gets this native wrapper.
        return this;
    }
}
