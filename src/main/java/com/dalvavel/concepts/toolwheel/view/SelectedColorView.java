/*
 * Shows the current color as a round swatch and tints it while a hand hovers over it. The view
 * clips itself to an oval background and draws a SelectedColorDrawable whose bounds are centred on
 * the origin, so onDraw first moves the canvas origin to the view centre. setColor stores the base
 * color and precomputes a hover variant, and onHoverEvent swaps between the two.
 */
package com.dalvavel.concepts.toolwheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.MotionEvent;
import android.view.View;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.common.input.HandHover;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.toolwheel.drawable.SelectedColorDrawable;

import androidx.core.graphics.ColorUtils;
import kotlin.math.MathKt;

public final class SelectedColorView extends View {
    /**
     * Base color from setColor, restored on hover exit; 0 until setColor is first called.
     */
    private int selectedColorValue;
    /**
     * Hover color, derived in setColor; also 0 until setColor runs.
     */
    private int highlightColor;

    private final SelectedColorDrawable selectedColorDrawable = new SelectedColorDrawable(getResources(), this);

    public SelectedColorView(Context context, float elevation) {
        super(context);

        selectedColorDrawable.setCallback(this);
        setBackground(new ShapeDrawable(new OvalShape()));
        setClipToOutline(true);
        setElevation(elevation);
        setTranslationZ(0f);

        setOnHoverListener(new HandHover(context));
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        super.invalidateDrawable(drawable);
        // The drawable is never set as background or foreground, so the base class does not treat
        // it as this view's own and would not redraw; an explicit invalidate repaints when it
        // animates or changes.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Moves the origin to the centre because the drawable's bounds are symmetric around (0,0).
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        selectedColorDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // Any hover action except exit, such as enter or move, shows the highlight; only exit
        // restores the base color.
        selectedColorDrawable.setColor(event.getAction() == MotionEvent.ACTION_HOVER_EXIT
                ? selectedColorValue
                : highlightColor);
        return super.onHoverEvent(event);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Bounds come from the width alone, giving a square: w = 48 gives a half size of 24 and
        // bounds (-24,-24,24,24).
        final int imageHalfSize = MathKt.roundToInt(w / 2f);

        selectedColorDrawable.setBounds(new Rect(
                -imageHalfSize,
                -imageHalfSize,
                imageHalfSize,
                imageHalfSize));
    }

    public final void setColor(int colorInt) {
        selectedColorValue = colorInt;
        selectedColorDrawable.setColor(colorInt);

        // Picks a 15% black overlay for light colors and 15% white for dark ones, so the highlight
        // stays visible on either.
        int highlightTarget = getContext().getColor(ColorXKt.lightColor(colorInt) ? R.color.black_15pc : R.color.white_15pc);
        highlightColor = ColorUtils.compositeColors(highlightTarget, colorInt);
    }
}
