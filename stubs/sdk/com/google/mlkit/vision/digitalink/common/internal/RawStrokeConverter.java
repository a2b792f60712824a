/*
 * Stands in for part of the on-device handwriting runtime (ML Kit digital ink) that no registry serves in the form the repository's com/google/mlkit/vision/digitalink copy needs.
 * Turns a stroke into raw point arrays: a Stroke.RawStroke gives its own; any other stroke's
 * global-coordinate points are copied, with timestamps only when every point has one.
 */
package com.google.mlkit.vision.digitalink.common.internal;

import com.google.mlkit.vision.digitalink.common.Point;
import com.google.mlkit.vision.digitalink.common.Stroke;

import java.util.List;

public final class RawStrokeConverter {
    private RawStrokeConverter() {
    }

    public static Stroke.RawPoints getRawPoints(Stroke stroke) {
        if (stroke instanceof Stroke.RawStroke) {
            return ((Stroke.RawStroke) stroke).getRawPoints();
        }
        List<? extends Point> points = stroke.getPointsInGlobalCoordinates();
        int n = points.size();
        float[] x = new float[n];
        float[] y = new float[n];
        long[] t = new long[n];
        boolean timed = true;
        for (int i = 0; i < n; i++) {
            Point p = points.get(i);
            x[i] = p.getX();
            y[i] = p.getY();
            Long time = p.getTimestamp();
            if (time == null) {
                timed = false;
            } else {
                t[i] = time;
            }
        }
        return new Stroke.RawPoints(x, y, timed ? t : null);
    }

    public static int getPointCount(Stroke stroke) {
        if (stroke instanceof Stroke.RawStroke) {
            return ((Stroke.RawStroke) stroke).getPointCount();
        }
        return stroke.getPointsInGlobalCoordinates().size();
    }
}
