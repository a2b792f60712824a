/*
 * Draws a filled bar of one color along the bottom edge of its bounds, inset on both sides by a
 * fixed padding. The bar starts 3 dp high, and setBarHeight changes it and asks for a redraw.
 */
package com.dalvavel.concepts.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.dalvavel.concepts.extensions.RectXKt;
import com.dalvavel.concepts.extensions.ResourcesXKt;

import java.lang.Deprecated;

public final class ToggleBackgroundSelectedDrawable extends Drawable {
    public static final int $stable = 8;

    private int barHeight;
    private final float barPadding;
    private final Paint fill;

    private final RectF cacheRect;

    public final void setBarHeight(int i) {
        barHeight = i;
        // Without invalidateSelf the new height would only show on the next unrelated redraw.
        invalidateSelf();
    }

    /**
     * The argument is the fill color.
     */
    public ToggleBackgroundSelectedDrawable(int i) {
        barHeight = ResourcesXKt.dpToPx(3);
        barPadding = ResourcesXKt.dpToPxFloat(3);
        fill = new Paint();
        cacheRect = new RectF();
        fill.setStyle(Paint.Style.FILL_AND_STROKE);
        fill.setColor(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public void setAlpha(int i) {
    }

    // PixelFormat.TRANSLUCENT
    @Override
    @Deprecated
    public int getOpacity() {
        return -3;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rectF;
        canvas.getClass();
        Rect bounds = getBounds();
        bounds.getClass();
        // Only the width and height of the bounds are used, with coordinates starting at 0. For
        // example, 100×40 bounds at density 2 give a 6 px padding and a 6 px bar, so the bar
        // covers x 6..94 and y 34..40.
        rectF = RectXKt.toRectF(bounds, cacheRect);
        canvas.drawRect(barPadding, rectF.height() - ((float) barHeight), rectF.width() - barPadding, rectF.height(), fill);
    }
}
