/*
 * View animation helpers built on ViewPropertyAnimator and ObjectAnimator: fades, scaling, an
 * endless alpha pulse, and horizontal and vertical slides. Most helpers cancel the view's running
 * property animation before configuring a new one, so a second call replaces the first.
 * animateVisibility is the shared tail for the fade and vertical-slide helpers. It shows the view
 * before a show animation, hides it only when a hide animation ends, and then calls the completion
 * listener.
 */
@file:JvmName("AnimationsKt")

package com.dalvavel.concepts.view.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import com.dalvavel.concepts.animator.SpringInterpolator

fun View.animateVisibility(animator: ViewPropertyAnimator, isShowing: Boolean,
                           completionListener: (() -> Unit)? = null) {
    // A show calls hidden(false) before starting, while a hide calls hidden(true) only in
    // onAnimationEnd, so the view stays in place while it animates out.
    if (isShowing) {
        hidden(false)
    }

    // animate() hands back the view's one animator, so this listener replaces any set by an
    // earlier call.
    animator.setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (!isShowing) {
                hidden(true)
            }

            completionListener?.invoke()
        }
    })
    animator.start()
}

fun View.overlayFadeIn(animDuration: Long = 300, completionListener: (() -> Unit)? = null) {
    animate().apply {
        cancel()
        alpha(1f)
                .setInterpolator(SpringInterpolator())
                .duration = animDuration

        this@overlayFadeIn.animateVisibility(this, true, completionListener)
    }
}

fun View.overlayFadeOut(animDuration: Long = 300, completionListener: (() -> Unit)? = null) {
    animate().apply {
        cancel()
        alpha(0f)
                .setInterpolator(SpringInterpolator())
                .duration = animDuration

        this@overlayFadeOut.animateVisibility(this, false, completionListener)
    }
}

/**
 * Animates the view [alpha] from 1f to 0.5f to 1f and then repeats infinitely
 */
fun View.pulseAlphaAnimator() = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.5f).apply {
    duration = 1000
    // REVERSE with INFINITE plays 1f to 0.5f, then 0.5f back to 1f, one second each way. The
    // caller must start the returned animator and later cancel it.
    repeatMode = ObjectAnimator.REVERSE
    repeatCount = ObjectAnimator.INFINITE
    interpolator = AccelerateDecelerateInterpolator()
}

fun View.showWithScaleAnimation(show: Boolean, animatorMonitor: AnimatorMonitor, interp: Interpolator? = null, duration: Long = 75) {
    animatorMonitor.setShow(show)

    val (start, end) = if (show) 0f to 1f else 1f to 0f

    val anim = animate()

    // Start values are forced first, so a hide always runs from full scale and alpha even if the
    // view was mid-animation.
    scale(start)
    hidden(false)
    this.alpha = start

    // The monitor is detached before the cancel, so the cancelled run's end does not act on the
    // show flag set above for the new run.
    anim.setListener(null)
    anim.cancel()
    // Without interp, whatever interpolator the shared animator already holds stays in effect.
    if (interp != null) {
        anim.interpolator = interp
    }

    anim.setDuration(duration)
            .scaleX(end)
            .scaleY(end)
            .alpha(end)
            .setListener(animatorMonitor)
            .start()
}

/**
 * Given a View horizontally slide it in from off to the left side when [inAnim] is [true]
 * and out off screen to the left when [inAnim] is [false]
 */
fun View.slideHorizontal(inAnim: Boolean, distance: Float, animDuration: Long = 300, completionListener: (() -> Unit)? = null) {
    // Sliding in starts one distance to the left and fully transparent; sliding out starts at rest
    // and opaque.
    translationX = if (inAnim) -distance else 0f
    alpha = if (inAnim) 0f else 1f
    visibility = View.VISIBLE

    animate().apply {
        cancel()

        alpha(if (inAnim) 1f else 0f)
                .setInterpolator(SpringInterpolator())
                .translationX(if (inAnim) 0f else -distance)
                .duration = animDuration

        // No start call is needed because a ViewPropertyAnimator starts by itself on the next
        // frame.
        setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                completionListener?.invoke()

                // Only a slide-out ends GONE, and only after the completion listener has run.
                if (!inAnim) {
                    visibility = View.GONE
                }
            }
        })
    }
}

/**
 * Will slide new elements into their container starting from [slideOffset] y-pixels
 */
fun View.slideVerticalIn(slideOffset: Int, animDuration: Long = 300, completionListener: (() -> Unit)? = null) {
    // Only translation is preset; alpha animates from its current value up to 1f.
    translationY = slideOffset.toFloat()

    animate().apply {
        cancel()
        alpha(1f)
                .setInterpolator(SpringInterpolator())
                .translationY(0f)
                .duration = animDuration
        this@slideVerticalIn.animateVisibility(this, true, completionListener)
    }
}

/**
 * Will slide old elements out from their container ending at [slideOffset] y-pixels
 */
fun View.slideVerticalOut(slideOffset: Int, animDuration: Long = 300, completionListener: (() -> Unit)? = null) {

    animate().apply {
        cancel()
        alpha(0f)
                .setInterpolator(SpringInterpolator())
                .translationY(slideOffset.toFloat())
                .duration = animDuration
        // Translation is left at the offset, but slideVerticalIn presets its own start, so the two
        // can alternate.
        this@slideVerticalOut.animateVisibility(this, false, completionListener)
    }
}
