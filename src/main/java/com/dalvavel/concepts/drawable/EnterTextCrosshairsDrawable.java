/*
 * Draws guide lines along the four edges of the text-entry area, each running across the
 * drawable's full width or height. The area comes from setContentBounds, which shrinks it with
 * RectXKt.shrink and redraws. The line colour depends on light or dark mode, and the lines are 1dp
 * thick.
 */
package com.dalvavel.concepts.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.extensions.RectXKt;
import com.dalvavel.concepts.extensions.ResourcesXKt;

import java.lang.Deprecated;

public final class EnterTextCrosshairsDrawable extends Drawable {
	public static final int $stable = 8;

	private final Paint linePaint;
	private RectF contentBounds;

	public EnterTextCrosshairsDrawable(Context context, boolean isLightMode) {
		if (context == null) {
			throw new NullPointerException("context");
		}
		this.linePaint = new Paint(1);
		linePaint.setColor(context.getColor(isLightMode ? R.color.cross_hairs_light : R.color.cross_hairs_dark));
		// The 1dp width is converted to pixels, so the lines keep the same physical thickness on
		// any screen density.
		linePaint.setStrokeWidth(ResourcesXKt.dpToPxFloat(1));
	}

	@Override
	public void draw(Canvas canvas) {
		if (canvas == null) {
			throw new NullPointerException("canvas");
		}
		// Nothing is drawn until setContentBounds has supplied a rectangle.
		if (contentBounds != null) {
			// Only the width and height of the bounds are used, and the lines start at 0. Example:
			// with bounds 300x200 and a content top of 20, the top line runs from (0, 20) to (300,
			// 20).
			float canvasWidth = getBounds().width();
			float canvasHeight = getBounds().height();

			float contentTopLineYPosition = contentBounds.top;
			canvas.drawLine(
				0.0f, contentTopLineYPosition,
				canvasWidth, contentTopLineYPosition, linePaint);
			float contentBottomLineYPosition = contentBounds.bottom;
			canvas.drawLine(
				0.0f, contentBottomLineYPosition,
				canvasWidth, contentBottomLineYPosition, linePaint);

			float contentLeftLineXPosition = contentBounds.left;
			canvas.drawLine(
				contentLeftLineXPosition, 0.0f,
				contentLeftLineXPosition, canvasHeight, linePaint);
			float contentRightLineXPosition = contentBounds.right;
			canvas.drawLine(
				contentRightLineXPosition, 0.0f,
				contentRightLineXPosition, canvasHeight, linePaint);
		}
	}

	/**
	 * Alpha and colour filters are ignored, so the line paint is always drawn as configured.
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
		contentBounds = RectXKt.shrink(bounds, 1.0f);
		invalidateSelf();
	}
}
