/*
 * PaintDrawable that strokes a rounded-rectangle border 2dp wide, in the given colour and corner
 * radius.
 */
package com.dalvavel.concepts.drawable;

import android.graphics.Paint;
import android.graphics.drawable.PaintDrawable;

import androidx.annotation.ColorInt;

import com.dalvavel.concepts.extensions.ResourcesXKt;

public final class RoundRectBorderColorDrawable extends PaintDrawable {
	public static final int $stable = 8;

	public RoundRectBorderColorDrawable(@ColorInt int color, float radius) {
		super();
		getPaint().setStyle(Paint.Style.STROKE);
		getPaint().setStrokeWidth(ResourcesXKt.dpToPxFloat(2));
		getPaint().setColor(color);
		setCornerRadius(radius);
	}
}
