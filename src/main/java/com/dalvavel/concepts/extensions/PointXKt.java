/*
 * Computes rounded Euclidean distances, clamps points, divides them by integers and converts them
 * to Vector.
 */
package com.dalvavel.concepts.extensions;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import com.dalvavel.concepts.core.Vector;

import kotlin.ranges.RangesKt;
import kotlin.math.MathKt;

public final class PointXKt {
    public static final int distanceTo(PointF pointF, PointF other) {
        pointF.getClass();
        other.getClass();
        // The distance is rounded through FloatRounder, e.g. (0,0) to (3,4) gives 5.
        return MathKt.roundToInt((float) Math.sqrt((float) Math.pow(Math.abs(other.x - pointF.x), 2.0) + (float) Math.pow(Math.abs(other.y - pointF.y), 2.0)));
    }

    public static final Point abs(Point point) {
        point.getClass();
        // Clamps negative coordinates to 0 instead of taking absolute values, and changes and
        // returns the same Point: (-3, 5) becomes (0, 5).
        point.set(Math.max(0, point.x), Math.max(0, point.y));
        return point;
    }

    public static final Point bounded(Point point, Rect rect) {
        point.getClass();
        rect.getClass();
        // Returns a new Point and leaves the receiver unchanged.
        return new Point(RangesKt.coerceIn(point.x, rect.left, rect.right), RangesKt.coerceIn(point.y, rect.top, rect.bottom));
    }

    public static final int distanceTo(Point point, Point other) {
        point.getClass();
        other.getClass();
        return MathKt.roundToInt((float) Math.sqrt((float) Math.pow(Math.abs((float) other.x - point.x), 2.0) + (float) Math.pow(Math.abs((float) other.y - point.y), 2.0)));
    }

    public static final Point div(Point point, int i) {
        point.getClass();
        // Integer division truncates toward zero, so (7, -7) divided by 2 gives (3, -3); i = 0
        // throws ArithmeticException.
        return new Point(point.x / i, point.y / i);
    }

    public static final boolean isZero(Point point) {
        point.getClass();
        return point.x == 0 && point.y == 0;
    }

    public static final Vector toVector(Point point) {
        point.getClass();
        return new Vector(point.x, point.y);
    }
}
