/*
 * Helpers for animating a ViewGroup's layout changes and for giving views backgrounds chosen from
 * a colour. The two transition builders assemble a TransitionSet, hand it to TransitionManager.go
 * with a Scene wrapping the group, and return the set so callers can hold or extend it. The layout
 * changes the caller makes after the call are what get animated. animateSwapChildren builds on
 * children() to reorder a LinearLayout's children under a ChangeBounds transition.
 */
@file:JvmName("ViewGroupXKt")

package com.dalvavel.concepts.view.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.dalvavel.concepts.animator.SpringInterpolator
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.drawable.ControlTitleBackground
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.utility.findNewPositions
import androidx.transition.ChangeTransform
import java.util.Objects

/**
 * Animates only bounds changes under the group. The child transition runs together with the spring
 * interpolator. onComplete fires only from onTransitionEnd, so a cancelled transition never calls
 * it.
 */
fun ViewGroup.animateTransition(duration: Long = 100L,
                                startDelay: Long = 0L,
                                exclusions: List<View>? = null,
                                onComplete: (() -> Unit)? = null): Transition {

    val transition = TransitionSet().apply {
        this.setOrdering(TransitionSet.ORDERING_TOGETHER)
        addTransition(ChangeBounds())
        this.setDuration(duration)
        this.setStartDelay(startDelay)
        this.setInterpolator(SpringInterpolator())
        addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) = onComplete?.invoke() ?: Unit
            override fun onTransitionResume(transition: Transition) = Unit
            override fun onTransitionPause(transition: Transition) = Unit
            override fun onTransitionCancel(transition: Transition) = Unit
            override fun onTransitionStart(transition: Transition) = Unit
        })
    }
    exclusions?.forEach { transition.excludeTarget(it, true) }
    // Going to a Scene of the group itself captures the current layout as start values, so the
    // caller must change children after this returns.
    TransitionManager.go(Scene(this), transition)
    return transition
}

/**
 * Like animateTransition, but fades views in and out alongside the bounds changes, and also runs
 * ChangeTransform in parallel.
 */
fun ViewGroup.animateTransitionCustom(duration: Long = 100L,
                                      startDelay: Long = 0L,
                                      exclusions: List<View>? = null,
                                      onComplete: (() -> Unit)? = null): Transition {
    val transition = TransitionSet().apply {
        this.setOrdering(TransitionSet.ORDERING_TOGETHER)
        addTransition(Fade(Fade.IN).apply { setInterpolator(AccelerateDecelerateInterpolator()) }.setDuration(duration))
        addTransition(Fade(Fade.OUT).apply { setInterpolator(AccelerateDecelerateInterpolator()) }.setDuration(duration))
        addTransition(ChangeBounds())
        addTransition(ChangeTransform())
        // The set's duration and delay apply to every child transition, so the per-fade durations
        // above end up equal to this one.
        this.setDuration(duration)
        this.setStartDelay(startDelay)
        this.setInterpolator(SpringInterpolator())
        addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) = onComplete?.invoke() ?: Unit
            override fun onTransitionResume(transition: Transition) = Unit
            override fun onTransitionPause(transition: Transition) = Unit
            override fun onTransitionCancel(transition: Transition) = Unit
            override fun onTransitionStart(transition: Transition) = Unit
        })
    }
    exclusions?.forEach { transition.excludeTarget(it, true) }
    TransitionManager.go(Scene(this), transition)
    return transition
}

/**
 * Yields a live view over the children rather than a copy. hasNext rereads childCount on every
 * step, so adding or removing children while iterating shifts what comes next.
 */
fun ViewGroup.children(): Iterable<View> {
    return object : Iterable<View> {
        override fun iterator() = object : Iterator<View> {
            var index = 0
            override fun hasNext() = index < this@children.childCount
            override fun next() = this@children.getChildAt(index++)
        }
    }
}

fun View.setControlBackground(tintColors: TintColors, padding: Rect? = null) {
    // requireNonNull throws NullPointerException if the view has no context, instead of passing
    // null into the drawable.
    this.background = ControlTitleBackground(Objects.requireNonNull(this.context), tintColors.backgroundColor, padding)
}

fun View.setFloatingBackground(color: Int) {
    // A colour that lightColor judges light picks the light popup drawable, and any other colour
    // picks the dark one.
    setBackgroundResource(if (lightColor(color)) R.drawable.floating_popup_background_light else R.drawable.floating_popup_background_dark)
}

fun View.setPopupBackground(color: Int) {
    setBackgroundResource(if (lightColor(color)) R.drawable.panel_popup_background_light else R.drawable.panel_popup_background_dark)
}

/**
 * Reorders the layout's children to match newList's order, animating their moves. Lists of
 * different lengths are ignored.
 */
fun <T> animateSwapChildren(newList: List<T?>, oldList: List<T?>, layout: LinearLayout) {
    if (newList.size != oldList.size) return
    // Each position is read as an index into the old children, and the children are re-added in
    // this order.
    val positions = oldList.findNewPositions(newList)
    TransitionManager.beginDelayedTransition(layout, ChangeBounds())
    // Copied into a list before removeAllViews, because children() reads the layout live and would
    // be empty afterwards.
    val oldChildren = layout.children().toList()
    layout.removeAllViews()
    positions.forEach { present ->
        layout.addView(oldChildren[present])
    }
}
