/*
 * Overlay foreground that, when the overlay is moveable and not modal, draws a move handle at the
 * top and resize marks in both lower corners. isDropArmed animates dropProgress between 0 and 1
 * over DROP_HANDLE_ANIMATION_MS. Each animation frame stores the value and invalidates the
 * drawable. draw then blends each handle coordinate between its pill value and its chevron value
 * through lerp. isModal hides both decorations.
 */
package com.dalvavel.concepts.drawable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.dalvavel.concepts.common.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

public final class OverlayForeground extends GradientDrawable {
	public static final Companion Companion = new Companion(null);
	public static final int $stable = 8;
	private static final long DROP_HANDLE_ANIMATION_MS = 150L;

	private final boolean isMoveable;

	private final Paint moveHandlePaint;
	private final Path moveHandlePath;
	private final int handleMargin;
	private final int handleColor;
	private final float handleThickness;
	private final float pillHalfSpan;
	private final float pillY;
	private final float chevronHalfSpan;
	private final float chevronApexY;
	private final float chevronEndY;
	private final Drawable lowerLeftCorner;
	private final Drawable lowerRightCorner;
	private ValueAnimator dropAnimation;
	private float dropProgress;
	private boolean isModal;

	public OverlayForeground(Context context, boolean darkMode, boolean isMoveable) {
		if (context == null) {
			throw new NullPointerException("context");
		}
		this.isMoveable = isMoveable;

		handleColor = context.getColor(darkMode ? R.color.light_gray : R.color.darkish_gray);
		handleMargin = context.getResources().getDimensionPixelSize(R.dimen.overlay_handle_margin);
		handleThickness = context.getResources().getDimension(R.dimen.overlay_handle_height);
		// Round stroke caps extend each end by half the thickness, so subtracting the thickness
		// keeps the full drawn width at the resource value. Example: a width of 40 and a thickness
		// of 4 give a half-span of 18, and the drawn width is 18 * 2 + 4 = 40.
		pillHalfSpan = (context.getResources().getDimension(R.dimen.overlay_handle_width) - handleThickness)
			/ 2;
		// Example: a thickness of 4 and a margin of 8 give a pillY of 10, so the top edge of the
		// stroke sits exactly one margin below the top of the bounds.
		pillY = (handleThickness / 2) + handleMargin;
		chevronHalfSpan = (context.getResources().getDimension(R.dimen.overlay_handle_drop_width) - handleThickness)
			/ 2;
		chevronApexY = (handleThickness / 2) + context.getResources()
			.getDimension(R.dimen.overlay_handle_drop_margin);
		chevronEndY = chevronApexY +
			context.getResources().getDimension(R.dimen.overlay_handle_drop_rise);

		moveHandlePath = new Path();
		moveHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		moveHandlePaint.setStyle(Paint.Style.STROKE);
		moveHandlePaint.setStrokeWidth(handleThickness);
		moveHandlePaint.setStrokeCap(Paint.Cap.ROUND);
		moveHandlePaint.setStrokeJoin(Paint.Join.ROUND);
		moveHandlePaint.setColor(handleColor);

		// mutate lets the per-draw setTint calls change only these copies, not other users of the
		// same drawable resource.
		lowerLeftCorner = context.getDrawable(R.drawable.overlay_resize_handle_bl).mutate();
		lowerRightCorner = context.getDrawable(R.drawable.overlay_resize_handle_br).mutate();

		setStroke(0, 0);
	}

	/* synthetic */ public OverlayForeground(Context context, boolean darkMode, boolean isMoveable,
	                                 int mask, DefaultConstructorMarker constructorMarker) {
		// Bit 4 marks isMoveable as omitted, and the value then defaults to false.
		this(context, darkMode, (mask & 4) != 0 ? false : isMoveable);
	}

	public final boolean isDropArmed() {
		return isDropArmed;
	}

	private boolean isDropArmed;

	/**
	 * Repeating the current value returns early, so a running animation is not restarted.
	 */
	public final void isDropArmed(boolean value) {
		if (value == isDropArmed) {
			return;
		}
		isDropArmed = value;
		// The previous animator is cancelled so two animators never write dropProgress at the same
		// time.
		ValueAnimator animator = dropAnimation;
		if (animator != null) {
			animator.cancel();
		}
		// The animation starts from the current dropProgress, so reversing mid-way continues from
		// the visible position instead of jumping.
		ValueAnimator animation = ValueAnimator.ofFloat(dropProgress, value ? 1.0f : 0.0f);
		animation.setDuration(DROP_HANDLE_ANIMATION_MS);
		animation.addUpdateListener(updated -> applyDropProgress(this, updated));
		animation.start();
		dropAnimation = animation;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}

	private static final void applyDropProgress(OverlayForeground overlayForeground,
	                                              ValueAnimator animator) {
		// The animated value is stored on each frame, and invalidateSelf makes draw run again with
		// it.
		overlayForeground.dropProgress = (Float) animator.getAnimatedValue();
		overlayForeground.invalidateSelf();
	}

	public final void isModal(boolean value) {
		isModal = value;
		invalidateSelf();
	}

	private float lerp(float min, float max, float factor) {
		// This delegates to Arithmetic.differenceTimesPlus with max, min, factor and min, in that
		// order.
		return (max - min) * factor + min;
	}

	@Override
	public void draw(Canvas canvas) {
		if (canvas == null) {
			throw new NullPointerException("canvas");
		}
		super.draw(canvas);

		// endY and apexY both take pillY as their first bound, while the half-span moves between
		// pillHalfSpan and chevronHalfSpan. The three-point path therefore changes between the
		// pill shape and the chevron shape as dropProgress moves.
		if (isMoveable && !isModal) {
			float centerX = MathKt.roundToInt(getBounds().exactCenterX());
			float span = lerp(pillHalfSpan, chevronHalfSpan, dropProgress);
			float leftX = centerX - span;
			float rightX = centerX + span;
			float endY = getBounds().top + lerp(pillY, chevronEndY, dropProgress);
			float apexY = getBounds().top + lerp(pillY, chevronApexY, dropProgress);
			// rewind clears the reused path, so points from the previous frame are not redrawn.
			moveHandlePath.rewind();
			moveHandlePath.moveTo(leftX, endY);
			moveHandlePath.lineTo(centerX, apexY);
			moveHandlePath.lineTo(rightX, endY);
			canvas.drawPath(moveHandlePath, moveHandlePaint);
		}

		if (isMoveable && !isModal) {
			int lowerLeftX = handleMargin;
			int lowerRightX = (getBounds().right - handleMargin);
			int bottomY = (getBounds().bottom - handleMargin);

			// Each corner keeps its intrinsic size and sits one handleMargin above the bottom.
			// Example: a bottom of 500, a margin of 8 and an intrinsic height of 24 give a top of
			// 468 and a bottom of 492.
			int lowerLeftCornerTop = bottomY - lowerLeftCorner.getIntrinsicHeight();
			lowerLeftCorner.setBounds(lowerLeftX, lowerLeftCornerTop, lowerLeftX + lowerLeftCorner.getIntrinsicWidth(), bottomY);
			lowerLeftCorner.setTint(handleColor);
			lowerLeftCorner.draw(canvas);

			int lowerRightCornerLeft = lowerRightX - lowerRightCorner.getIntrinsicWidth();
			int lowerRightCornerTop = bottomY - lowerRightCorner.getIntrinsicHeight();
			lowerRightCorner.setBounds(lowerRightCornerLeft, lowerRightCornerTop, lowerRightX, bottomY);
			lowerRightCorner.setTint(handleColor);
			lowerRightCorner.draw(canvas);
		}
	}
}
