/*
 * Drawable that fills a rounded rectangle behind the text-entry area. The owner supplies the area
 * through setContentBounds, which shrinks it with RectXKt.shrink and redraws. Until then, draw
 * paints nothing.
 */
package com.dalvavel.concepts.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.extensions.RectXKt;

import java.lang.Deprecated;

public final class EnterTextBackgroundDrawable extends Drawable {
	public static final int $stable = 8;

	private final Paint fillPaint;
	private final float radius;
	private RectF contentBounds;

	public EnterTextBackgroundDrawable(Context context, int fillColor) {
		if (context == null) {
			throw new NullPointerException("context");
		}
		// Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
		this.fillPaint = new Paint(1);
		Resources resources = context.getResources();
		radius = resources.getDimension(R.dimen.rounded_clip_radius);
		fillPaint.setColor(fillColor);
		fillPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void draw(Canvas canvas) {
		if (canvas == null) {
			throw new NullPointerException("canvas");
		}
		// contentBounds stays null until setContentBounds is called, so early draws are skipped.
		if (contentBounds != null) {
			canvas.drawRoundRect(contentBounds, radius, radius, fillPaint);
		}
	}

	/**
	 * Alpha and colour filters are ignored, so the colour set in the constructor is always drawn
	 * as given.
	 */
	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
	}

	@Override
	@Deprecated
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	public final void setContentBounds(RectF bounds) {
		if (bounds == null) {
			throw new NullPointerException("bounds");
		}
		// The rectangle is stored after RectXKt.shrink with 1.0f, not as passed in.
		contentBounds = RectXKt.shrink(bounds, 1.0f);
		invalidateSelf();
	}
}
