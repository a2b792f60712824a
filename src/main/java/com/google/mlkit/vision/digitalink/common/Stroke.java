package com.google.mlkit.vision.digitalink.common;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.digitalink.common.internal.RawStrokeConverter;

import java.util.List;

/**
 * Represents a stroke drawn by the user as a list of points.
 */
public interface Stroke {
    /**
     * Returns the points of the stroke in global coordinates.
     */
    List<? extends Point> getPointsInGlobalCoordinates();

    /** Returns the stroke's properties, or null when it has none. */
    Properties getProperties();

    /**
     * Snapshot of a stroke together with its points converted to raw arrays.
     */
    final class StrokeSnapshot {

        private final Stroke stroke;
        private final RawPoints rawPoints;

        public StrokeSnapshot(Stroke stroke) {
            this.stroke = stroke;
            // Raw points are computed once, here. getRawPoints returns that same object every time
            // and does not recompute it from the stroke.
            rawPoints = RawStrokeConverter.getRawPoints(stroke);
        }

        public RawPoints getRawPoints() {
            return rawPoints;
        }

        public Stroke getStroke() {
            return stroke;
        }
    }

    /**
     * Point coordinates and optional timestamps stored as raw arrays of equal length.
     */
    final class RawPoints {

        private final float[] x;
        private final float[] y;
        private final long[] timestamps;

        public RawPoints(float[] x, float[] y, long[] timestamps) {
            Preconditions.checkNotNull(x);
            Preconditions.checkNotNull(y);
            final int length = x.length;
            // All arrays must have the same length, and timestamps may be null. For example, x and
            // y of length 3 with timestamps of length 2 fail here with IllegalStateException.
            Preconditions.checkState(length == y.length && (timestamps == null || length == timestamps.length));
            // The arrays are stored as given, not copied, so later changes by the caller show
            // through the getters.
            this.x = x;
            this.y = y;
            this.timestamps = timestamps;
        }

        /**
         * Returns null when the points were built without timestamps.
         */
        public final long[] getTimestamps() {
            return timestamps;
        }

        public final float[] getX() {
            return x;
        }

        public final float[] getY() {
            return y;
        }
    }

    /** Optional per-stroke properties a raw stroke may report; none are defined yet. */
    final class Properties {
    }

    /** A stroke kept by the native side, known by its pointer. */
    interface NativeStroke extends Stroke {
        /** Frees the native stroke. */
        void deallocateNativeObject();

        long getNativePtr();

        Stroke.RawPoints getRawPoints();

        Stroke getStroke();
    }

    /** A stroke that exposes its points as raw point arrays. */
    interface RawStroke extends Stroke {
        /** Returns number of points in the raw stroke. */
        int getPointCount();

        /** Returns the raw points of this stroke. */
        Stroke.RawPoints getRawPoints();

        /** Returns the stroke's properties, or null when it has none. */
        Stroke.Properties getProperties();
    }
}
