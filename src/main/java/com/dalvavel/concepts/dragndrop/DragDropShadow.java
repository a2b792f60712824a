/*
 * Drag shadow that draws a filled rounded rectangle and then the target view scaled by a fixed
 * factor. onProvideShadowMetrics sizes the shadow to the view's size times scale, with the touch
 * point at its centre. onDrawShadow paints into a canvas of that size. The fill colour comes from
 * setShadowPaint, and stays at the Paint default until that is called.
 */
package com.dalvavel.concepts.dragndrop;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

import com.dalvavel.concepts.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DragDropShadow extends View.DragShadowBuilder {
	public static final int $stable = 8;

	private final float scale;
	private final Paint dragShadowPaint;
	private final Lazy dragShadowRoundRect;

	public DragDropShadow(Resources resources, ImageView targetView, float scale) {
		super(targetView);
		if (resources == null) {
			throw new NullPointerException("resources");
		}
		if (targetView == null) {
			throw new NullPointerException("targetView");
		}
		this.scale = scale;
		Paint dragShadowPaint = new Paint();
		dragShadowPaint.setStyle(Paint.Style.FILL);
		this.dragShadowPaint = dragShadowPaint;
		// The corner radius is held in a DeferredValueImpl built around a lambda that reads the
		// dimension, and getDragShadowRoundRect reads it back as a Number.
		dragShadowRoundRect = LazyKt.lazy(() -> readShadowRadius(resources));
	}

	private static final float readShadowRadius(Resources resources) {
		return resources.getDimension(R.dimen.drag_shadow_radius);
	}

	private final float getDragShadowRoundRect() {
		return ((Number) dragShadowRoundRect.getValue()).floatValue();
	}

	@Override
	public void onDrawShadow(Canvas canvas) {
		if (canvas == null) {
			throw new NullPointerException("canvas");
		}
		// The rounded background is drawn before scaling, so it covers the whole unscaled shadow
		// canvas. The scale that follows shrinks only the view's own drawing to fit that canvas.
		canvas.drawRoundRect(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(),
			getDragShadowRoundRect(), getDragShadowRoundRect(), dragShadowPaint);
		canvas.scale(scale, scale);
		getView().draw(canvas);
	}

	@Override
	public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
		// Example: a 200x100 view with scale 0.5 gives a 100x50 shadow with the touch point at
		// (50, 25). The int casts truncate fractional pixels.
		int w = (int) (getView().getWidth() * scale);
		int h = (int) (getView().getHeight() * scale);
		if (outShadowSize != null) {
			outShadowSize.set(w, h);
		}
		if (outShadowTouchPoint != null) {
			outShadowTouchPoint.set(w / 2, h / 2);
		}
	}

	public final void setShadowPaint(@ColorInt int color) {
		dragShadowPaint.setColor(color);
	}
}
