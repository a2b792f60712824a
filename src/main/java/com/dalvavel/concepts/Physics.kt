/*
 * Starts a decelerating float animation for a wheel fling, whose length and travel grow with fling
 * speed. Each frame is passed to onUpdate, and the already-running animator is returned so the
 * caller can cancel it.
 */
package com.dalvavel.concepts

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import kotlin.math.hypot
import kotlin.math.pow

fun flingWheel(
	velocityX: Float,
	velocityY: Float,
	start: Float,
	load: Boolean,
	onUpdate: (ValueAnimator) -> Unit,
	baseDistance: Float = 200f,
	baseDuration: Long = 1000L,
	interpolatorParam: Float = 2f
): ValueAnimator {
	// Example: a combined velocity of 15000 gives scale 1, so 1000 ms and 200 units. A velocity of
	// 30000 gives scale 2, so 2000 ms and 800 units, because distance grows with the square of
	// scale.
	val scale = hypot(velocityX, velocityY) / 15000.0
	val friction = scale.pow(2.0).toFloat()
	val duration = baseDuration * scale
	// load true moves forward, false backward.
	val distance = (if (load) baseDistance else -baseDistance) * friction
	val animator: ValueAnimator = ValueAnimator.ofFloat(start, start + distance)

	animator.apply {
		setDuration(duration.toLong())  // Longer for greater fling velocity
		interpolator = DecelerateInterpolator(interpolatorParam)
		addUpdateListener { onUpdate(it) }
		start()
	}

	return animator
}
