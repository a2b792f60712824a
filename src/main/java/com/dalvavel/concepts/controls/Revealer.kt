/*
 * Hides the container as soon as it is built, then waits for two signals, document ready and
 * layout done, which may arrive in either order. Each signal sets its flag and calls
 * revealControls. Once both flags are set, it runs a one-time animation set that slides every
 * control view in from beyond the nearer container edge while fading the container in. The two
 * callbacks run when that animation set starts and when it ends.
 */
package com.dalvavel.concepts.controls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.animator.SpringInterpolator

class Revealer(
    private val container: ViewGroup,
    private val controlViews: List<View>,
    private val controlsRevealed: () -> Unit,
    private val controlsRevealBegan: () -> Unit
) {

    init {
        // Make the container invisible immediately. When we do the revealing, then make it
        // visible again.
        container.alpha = 0f
    }

    /**
     * These three flags gate revealControls: the reveal needs the first two set, and the third is
     * set once the reveal has begun.
     */
    private var documentLoaded = false
    private var layedOut = false
    private var shownControls = false
    private fun revealControls() {
        // Whichever of documentReady or layedOut runs second gets past this check. Any later call
        // does nothing.
        if (documentLoaded && layedOut && !shownControls) {
            // The flag is set before the animation starts, so a repeated signal cannot start a
            // second reveal.
            shownControls = true
            val animatorSet = AnimatorSet()
            val controlAnimators: MutableList<Animator> = mutableListOf()

            controlViews.forEach {
                val animator =
                    ValueAnimator.ofInt(it.calculateOffscreenStartOffset(container), 0)
                animator.addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Int
                    it.translationX = value.toFloat()
                }
                controlAnimators.add(animator)
            }

            // Fades the container from the alpha 0 set in init up to fully opaque, alongside the
            // slides.
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                container.alpha = value
            }
            controlAnimators.add(animator)

            // After a 250 ms delay, all animators run together for 400 ms, and the set applies the
            // spring interpolator to each of them.
            animatorSet.startDelay = 250
            animatorSet.playTogether(controlAnimators)
            animatorSet.interpolator = SpringInterpolator()
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    controlsRevealed()
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    controlsRevealBegan()
                }
            })
            animatorSet.duration = 400
            animatorSet.start()
        }
    }

    fun documentReady() {
        documentLoaded = true
        revealControls()
    }

    fun layedOut() {
        layedOut = true
        revealControls()
    }
}
