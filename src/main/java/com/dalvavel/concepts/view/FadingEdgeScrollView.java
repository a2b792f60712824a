/*
 * Scroll view whose fading edges can be switched off side by side through four boolean attributes.
 * The constructor reads the flags and turns on the platform's fading for an axis when either of
 * its two sides wants it. The four strength overrides then return zero for any side that is off,
 * so one edge of an axis can fade while the opposite edge stays sharp.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dalvavel.concepts.common.R;

@SuppressWarnings("unused")
public final class FadingEdgeScrollView extends ScrollView {
	public FadingEdgeScrollView(final Context context) {
		this(context, null);
	}

	public FadingEdgeScrollView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FadingEdgeScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FadingEdgeScrollView);
		// Attributes left out of the layout keep the default true, so a plain use fades on all
		// four sides.
		enableLeft = a.getBoolean(R.styleable.FadingEdgeScrollView_enableLeft, true);
		enableTop = a.getBoolean(R.styleable.FadingEdgeScrollView_enableTop, true);
		enableBottom = a.getBoolean(R.styleable.FadingEdgeScrollView_enableBottom, true);
		enableRight = a.getBoolean(R.styleable.FadingEdgeScrollView_enableRight, true);
		setHorizontalFadingEdgeEnabled(enableLeft || enableRight);
		setVerticalFadingEdgeEnabled(enableTop || enableBottom);
		a.recycle();
	}

	@Override
	public float getBottomFadingEdgeStrength() {
		// Zero means no fade is drawn on this edge, even though the vertical axis may be on for
		// the top.
		return enableBottom ? super.getBottomFadingEdgeStrength() : 0;
	}

	@Override
	public float getLeftFadingEdgeStrength() {
		return enableLeft ? super.getLeftFadingEdgeStrength() : 0;
	}

	@Override
	public float getRightFadingEdgeStrength() {
		return enableRight ? super.getRightFadingEdgeStrength() : 0;
	}

	@Override
	public float getTopFadingEdgeStrength() {
		return enableTop ? super.getTopFadingEdgeStrength() : 0;
	}

	private final boolean enableLeft;
	private final boolean enableBottom;
	private final boolean enableRight;
	private final boolean enableTop;
}
