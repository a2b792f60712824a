/*
 * ConstraintLayout with the usual view constructors and no behaviour of its own beyond them.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CanvasView extends ConstraintLayout {
    public static final int $stable = 8;

    public CanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasView(Context context) {
        // Mask 6 sets bits 2 and 4, giving null attrs and defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public CanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Default-argument constructor: bits of defaultsMask select the defaults for attrs and defStyleAttr
    public CanvasView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
