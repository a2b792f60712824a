/*
 * Produces a float animation for sliding elements. The in direction runs from 1 to 0 with a spring
 * interpolator over 500 ms. The out direction runs from 0 to 1 with accelerate-decelerate easing
 * over the caller's duration. fromValue resets the start of the range and keeps the end fixed by
 * the direction.
 */
package com.dalvavel.concepts.toolwheel.animator;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dalvavel.concepts.animator.SpringInterpolator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SlideAnimator extends ValueAnimator {

	public static final SlideAnimator.Companion Companion = new SlideAnimator.Companion(null);

	public static final int maxDelayDuration = 200;

	private static final long wholeInDuration = 500L;

	private static final long wholeOutDuration = 225L;

	/**
	 * The end value is kept so that fromValue can change only the start.
	 */
	private final float to;

	// Bit 4 of defaults selects the default out duration.
	public SlideAnimator(long startDelay, boolean in, long durationOut, int defaults, DefaultConstructorMarker marker) {
		// For example, defaults = 4 gives 225 ms whatever durationOut holds, while defaults = 0
		// keeps durationOut.
		this(startDelay, in, (defaults & 4) != 0 ? wholeOutDuration : durationOut);
	}

	/** Slides out over the whole default duration. */
	public SlideAnimator(long startDelay, boolean in) {
		this(startDelay, in, wholeOutDuration);
	}

	public SlideAnimator(long startDelay, boolean in, long durationOut) {
		super();
		float from;
		this.setStartDelay(startDelay);
		TimeInterpolator interpolator;
		long duration;
		if(in) {
			this.to = 0.0F;
			from = 1.0F;
			// In this branch durationOut is ignored.
			interpolator = (TimeInterpolator)(new SpringInterpolator(0.0F, 1, null));
			duration = 500l;
		} else {
			this.to = 1.0F;
			from = 0.0F;
			interpolator = (TimeInterpolator)(new AccelerateDecelerateInterpolator());
			duration = durationOut;
		}

		this.setFloatValues(from, this.to);
		this.setInterpolator(interpolator);
		this.setDuration(duration);
	}

	public final void fromValue(float from) {
		this.setFloatValues(from, this.to);
	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
