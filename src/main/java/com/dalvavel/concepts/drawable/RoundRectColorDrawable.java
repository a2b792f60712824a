/*
 * PaintDrawable that fills a rectangle in one colour and can round the start corners, the end
 * corners, or both. All constructors lead to the colour-and-radius form. The Context form reads
 * the radius from resources, and the mask forms default any omitted corner flag to true.
 */
package com.dalvavel.concepts.drawable;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.PaintDrawable;

import androidx.annotation.ColorInt;

import com.dalvavel.concepts.common.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoundRectColorDrawable extends PaintDrawable {
	public static final int $stable = 8;

	/* synthetic */ public RoundRectColorDrawable(@ColorInt int color, float radius,
	                                       boolean roundStartCorners, boolean roundEndCorners,
	                                       int mask, DefaultConstructorMarker constructorMarker) {
		// Bits 4 and 8 mark roundStartCorners and roundEndCorners as omitted, and each omitted
		// flag defaults to true.
		this(color, radius,
			(mask & 4) != 0 ? true : roundStartCorners,
			(mask & 8) != 0 ? true : roundEndCorners);
	}

	public RoundRectColorDrawable(Context context, @ColorInt int color,
	                              boolean roundStartCorners, boolean roundEndCorners) {
		this(color, context.getResources().getDimension(R.dimen.section_title_background_radius),
			roundStartCorners, roundEndCorners);
	}

	/* synthetic */ public RoundRectColorDrawable(Context context, @ColorInt int color,
	                                       boolean roundStartCorners, boolean roundEndCorners,
	                                       int mask, DefaultConstructorMarker constructorMarker) {
		this(context, color,
			(mask & 4) != 0 ? true : roundStartCorners,
			(mask & 8) != 0 ? true : roundEndCorners);
	}

	public RoundRectColorDrawable(@ColorInt int color, float radius, boolean roundStartCorners,
	                              boolean roundEndCorners) {
		super();
		getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		getPaint().setColor(color);

		float startRadius = roundStartCorners ? radius : 0.0f;
		float endRadius = roundEndCorners ? radius : 0.0f;
		// The radii array is ordered top-left, top-right, bottom-right, bottom-left, as x,y pairs.
		// Start therefore means the left corners and end the right corners. Example: radius 8,
		// start true and end false give {8,8,0,0,0,0,8,8}.
		setCornerRadii(
			new float[] { startRadius, startRadius, endRadius, endRadius, endRadius, endRadius,
				startRadius, startRadius });
	}
}
