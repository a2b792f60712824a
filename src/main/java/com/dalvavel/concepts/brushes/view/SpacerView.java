/*
 * A blank FrameLayout that always sizes itself to one third of the width its parent offers and to
 * the full offered height.
 */
package com.dalvavel.concepts.brushes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SpacerView extends FrameLayout {
    public SpacerView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public SpacerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public SpacerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Bit 2 forces a null attribute set and bit 4 a zero style, matching the masks 6 and 4 passed
     * by the shorter constructors.
     */
    public SpacerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used regardless of mode, e.g. a 900px width spec yields 300px; super
        // runs first so that any children still get measured.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec) / 3, MeasureSpec.getSize(heightMeasureSpec));
    }
}
