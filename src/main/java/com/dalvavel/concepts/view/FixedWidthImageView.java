/*
 * Image view that keeps the width its parent measures and takes its height from the aspect ratio
 * of the last bitmap given through setImageBitmap; with no such bitmap it measures 0 by 0.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

final public class FixedWidthImageView extends AppCompatImageView {
	public FixedWidthImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setClipToOutline(true);
	}

	public FixedWidthImageView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FixedWidthImageView(final Context context) {
        this(context, null);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final var size = imageSize;
		final int width;
		final int height;
		if (size != null && size.x > 0) {
			width = getMeasuredWidth();
			// The division is in float, so the ratio is not cut short. A 200x100 bitmap at
			// measured width 80 gives height 100 / 200 * 80 = 40.
			height = (int) (size.y / size.x * getMeasuredWidth());
		} else {
			width = 0;
			height = 0;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	public void setImageBitmap(final Bitmap bm) {
		super.setImageBitmap(bm);
		// Only this method records the size. A null bitmap records 0 by 0, which collapses the
		// view at the next measure.
		imageSize = new PointF(bm != null ? bm.getWidth() : 0, bm != null ? bm.getHeight() : 0);
	}

	@Nullable
	private PointF imageSize;
}
