/*
 * Draws a horizontal track along the bottom edge of its bounds and a short vertical marker whose x
 * position comes from a fraction set through setValue. setValue stores the fraction and calls
 * invalidateSelf. draw then converts the bounds into the shared RectF and maps the fraction onto a
 * range inset from both ends.
 */
package com.dalvavel.concepts.controls.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.extensions.FloatXKt;
import com.dalvavel.concepts.extensions.RectXKt;

import java.lang.Deprecated;

public final class MeasurementScrubDrawable extends Drawable {
    /**
     * Fraction along the track, starting centred at 0.5.
     */
    private float percent = 0.5f;
    private final Paint scrubLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint positionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float strokeWidth;
    /**
     * Scratch rectangle handed to RectXKt.toRectF on every draw.
     */
    private final RectF tempRect = new RectF();

    public MeasurementScrubDrawable(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        scrubLinePaint.setStyle(Paint.Style.STROKE);
        scrubLinePaint.setStrokeWidth(strokeWidth);
        positionPaint.setStyle(Paint.Style.STROKE);
        positionPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        var rect = RectXKt.toRectF(getBounds(), tempRect);

        // The line's centre is raised by half the stroke width so the whole stroke thickness sits
        // inside the bottom edge.
        canvas.drawLine(rect.left, rect.bottom - strokeWidth / 2f, rect.right, rect.bottom - strokeWidth / 2f, scrubLinePaint);

        // The range is inset by one stroke width at each end so the marker keeps clear of the
        // track's ends; with bounds 0 to 100 and stroke 4, asValue gets 4 to 96.
        var xPixel = FloatXKt.asValue(percent, rect.left + strokeWidth, rect.right - strokeWidth);

        // The marker rises 2.5 stroke widths from the bottom edge, crossing the track line.
        canvas.drawLine(xPixel, rect.bottom, xPixel, rect.bottom - strokeWidth * 2.5f, positionPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    @Deprecated
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public final void setColors(@ColorInt int scrubColor, @ColorInt int positionColor) {
        scrubLinePaint.setColor(scrubColor);
        positionPaint.setColor(positionColor);
    }

    /**
     * The value is not clamped; it is stored as given and a redraw is requested.
     */
    public final void setValue(float value) {
        percent = value;
        invalidateSelf();
    }
}
