/*
 * Draws the rounded border around a layer preview. setState picks the stroke width and colour:
 * thick with the text colour for the active layer, thick with the tint for a layer holding the
 * active selection, and thin with the tint otherwise. onDraw strokes a rounded rectangle inset so
 * that the whole line fits inside the view.
 */
package com.dalvavel.concepts.layers.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalvavel.concepts.extensions.ResourcesXKt;
import com.dalvavel.concepts.layers.R;
import com.dalvavel.concepts.view.StylingKt;

import kotlin.jvm.internal.Intrinsics;

public final class LayerPreviewFrameView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LayerActiveState state = LayerActiveState.Normal;

    private final float strokeWidthNormal;

    private final float strokeWidthHighlighted;

    private final float radius;

    /**
     * Stays 0 until setState runs for the first time, after which it is half the current stroke
     * width.
     */
    private float roundRectIndent;

    public LayerPreviewFrameView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        radius = context.getResources().getDimension(R.dimen.layer_item_frame_corner_radius);
        strokeWidthNormal = ResourcesXKt.dpfToPx(1f);
        strokeWidthHighlighted = ResourcesXKt.dpfToPx(2f);

        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(roundRectIndent, roundRectIndent,
                getWidth() - roundRectIndent,
                getHeight() - roundRectIndent,
                radius,
                radius,
                paint);
    }

    public final void setState(
            final LayerActiveState state, final boolean light, final int tintColor) {
        this.state = state;

        switch (state) {
            case Active -> {
                paint.setStrokeWidth(strokeWidthHighlighted);
                // The text colour is requested with the inverted light flag, so the active border
                // contrasts with the background it sits on.
                paint.setColor(StylingKt.conceptsText(getContext(), !light));
            }
            case HasActiveSelection -> {
                paint.setStrokeWidth(strokeWidthHighlighted);
                paint.setColor(tintColor);
            }
            case Normal -> {
                paint.setStrokeWidth(strokeWidthNormal);
                paint.setColor(tintColor);
            }
            default -> {
                Intrinsics.throwIllegalState();
                return;
            }
        }
        // Inset by half the stroke so the border stays inside the view bounds
        roundRectIndent = paint.getStrokeWidth() / 2f;
        // The new paint settings only show after a redraw, so invalidate is required.
        invalidate();
    }
}
