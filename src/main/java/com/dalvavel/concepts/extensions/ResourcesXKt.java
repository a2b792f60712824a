/*
 * Converts between dp and px using the system display density, rounding through FloatRounder
 * wherever an int is returned. Also reads the header bar size, night mode and orientation.
 * Resources.getSystem() ignores per-context configuration, so conversions follow the device's
 * default density rather than any activity override.
 */
package com.dalvavel.concepts.extensions;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.dalvavel.concepts.common.R;

import kotlin.math.MathKt;

public final class ResourcesXKt {
    public static final float dpToPx(float f) {
        // For example, density 2.75 turns 3 dp into 8.25 px.
        return Resources.getSystem().getDisplayMetrics().density * f;
    }

    public static final int dpToPxRounded(float f) {
        return MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * f);
    }

    public static final int pxToDp(int i) {
        return MathKt.roundToInt(((float) i) / Resources.getSystem().getDisplayMetrics().density);
    }

    public static final int dpToPx(int i) {
        // The same conversion rounded to an int: 3 dp at density 2 gives 6.
        return MathKt.roundToInt(((float) i) * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final float dpToPxFloat(int i) {
        return ((float) i) * Resources.getSystem().getDisplayMetrics().density;
    }

    public static final float dpfToPx(float f) {
        return f * Resources.getSystem().getDisplayMetrics().density;
    }

    public static final int headerBarBottom(Resources resources) {
        resources.getClass();
        // The bar height and its padding, each as a pixel size, are added together.
        return resources.getDimensionPixelSize(R.dimen.header_bar_height) + resources.getDimensionPixelSize(R.dimen.header_bar_padding);
    }

    public static final boolean isDarkMode(Resources resources) {
        resources.getClass();
        // Reads the given resources' configuration, not the system configuration the conversions
        // use.
        return (resources.getConfiguration().uiMode & 48) == 32;
    }

    public static final int orientation(DisplayMetrics displayMetrics) {
        displayMetrics.getClass();
        // A square display counts as 1, the same as a taller-than-wide one.
        return displayMetrics.widthPixels > displayMetrics.heightPixels ? 2 : 1;
    }

    public static final Point pxToDp(Point point) {
        point.getClass();
        float f = Resources.getSystem().getDisplayMetrics().density;
        // The density is read once and applied to both axes.
        return new Point(MathKt.roundToInt(((float) point.x) / f), MathKt.roundToInt(((float) point.y) / f));
    }

    public static final int pxfToDp(float f) {
        return MathKt.roundToInt(f / Resources.getSystem().getDisplayMetrics().density);
    }

    public static final float pxfToDpf(float f) {
        return f / Resources.getSystem().getDisplayMetrics().density;
    }

    public static final Point toPoint(PointF pointF) {
        pointF.getClass();
        return new Point(MathKt.roundToInt(pointF.x), MathKt.roundToInt(pointF.y));
    }

    public static final Rect toRect(RectF rectF) {
        rectF.getClass();
        // Each edge is rounded on its own, so the resulting width can differ from the rounded
        // float width.
        return new Rect(MathKt.roundToInt(rectF.left), MathKt.roundToInt(rectF.top), MathKt.roundToInt(rectF.right), MathKt.roundToInt(rectF.bottom));
    }
}
