/*
 * Draws a small corner-triangle icon pinned to the bottom-right of whatever bounds it gets. Alpha
 * and color filter pass straight to the inner drawable, and only onBoundsChange decides where the
 * icon sits.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.dalvavel.concepts.common.R;

import java.util.Objects;


public final class ExpandIndicatorDrawable extends Drawable {
    private final Drawable indicator;
    private final int indicatorSize;

    @Override
    public void setAlpha(int alpha) {
        this.indicator.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.indicator.setColorFilter(colorFilter);
    }

    // -3 is PixelFormat.TRANSLUCENT
    @Override
    @Deprecated
    public int getOpacity() {
        return -3;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Example: bounds (0, 0, 100, 60) with indicatorSize 12 place the indicator at (88, 48,
        // 100, 60). It is a fixed square that does not scale with the bounds.
        super.onBoundsChange(bounds);
        Drawable indicator = this.indicator;
        int right = bounds.right;
        int size = this.indicatorSize;
        int bottom = bounds.bottom;
        indicator.setBounds(right - size, bottom - size, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        this.indicator.draw(canvas);
    }

    public ExpandIndicatorDrawable(Context context) {
        super();
        Drawable drawable = context.getDrawable(R.drawable.ic_menu_corner_triangle_sharp);
        // Fails at construction with NullPointerException if the drawable resource cannot be
        // loaded.
        Objects.requireNonNull(drawable);
        this.indicator = drawable;
        this.indicatorSize = context.getResources().getDimensionPixelSize(R.dimen.indicator_size);
    }
}
