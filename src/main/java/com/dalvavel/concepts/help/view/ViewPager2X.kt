/*
 * Animates a ViewPager2 to another page over a set duration by turning a ValueAnimator's progress
 * into fake-drag steps, framed by beginFakeDrag when it starts and endFakeDrag when it ends.
 */
package com.dalvavel.concepts.help.view

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.setCurrentItem(item: Int, duration: Long, interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(), pagePxWidth: Int = width) {
    // Signed total distance: a 1080 px page going from item 1 to item 3 gives 2160 px, and moving
    // backwards gives a negative value.
    val pxToDrag: Int = pagePxWidth * (item - currentItem)
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    var previousValue = 0

    animator.addUpdateListener { valueAnimator ->
        val currentValue = valueAnimator.animatedValue as Int
        // fakeDragBy takes relative offsets, so only the change since the last frame is passed; it
        // is negated because positive drags move toward earlier pages.
        val currentPxToDrag = (currentValue - previousValue).toFloat()
        fakeDragBy(-currentPxToDrag)
        previousValue = currentValue
    }

    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) { endFakeDrag() }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) { beginFakeDrag() }
    })

    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}
