/*
 * Dims on-screen controls while the user draws near them and restores them when the pen moves
 * away. Each draw position is scaled by display density and tested against the tool wheel or
 * toolbar for the current mode, then against fixed header/layer/picker views and any floating
 * overlays. fadedViews records what is currently dimmed, so each view animates once per transition
 * rather than on every move. Setting active to false stops all checks, and clearAlphas restores
 * everything.
 */
package com.dalvavel.concepts.controller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.LayoutData.ToolMode
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.extensions.contains
import com.dalvavel.concepts.extensions.enlargeBy
import com.dalvavel.concepts.toolwheel.geometry.distanceFrom
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.extensions.centerPosition
import com.dalvavel.concepts.view.extensions.rect

class ToolFadeController (
        toolMode: ToolMode,
        private val toolWheelView: View,
        private val toolBarView: View,
        private val floatingOverlays: () -> List<View>,
        headerBar: HeaderBar,
        layersView: View,
        pickerView: View
) {

    /**
     * Scratch objects reused for every position check to avoid allocating on each draw event.
     */
    private val cacheRect = Rect()
    private val cachePoint = Point()

    private val density = Resources.getSystem().displayMetrics.density
    /**
     * The platform short animation time, in milliseconds, drives both fade directions.
     */
    private val fadeDuration = toolWheelView.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    private val fadeDistance = toolWheelView.resources.getDimensionPixelSize(R.dimen.tool_fade_distance)
    /**
     * Restoring a view waits one second, so controls do not flicker back while the pen briefly
     * leaves their area.
     */
    private val fadeInDelay = 1000L
    /**
     * Views currently faded out; membership decides whether a fade actually needs to start.
     */
    private val fadedViews = mutableSetOf<View>()

    private var toolMode = toolMode

    var active = true

    private val fixedViews = listOf<View>(
            layersView,
            pickerView,
            headerBar.measurementsStatusBar,
            headerBar.buttonsView,
            headerBar.togglesView,
            headerBar.navigationView
    )

    /**
     * Overlays are fetched on every call, so overlays added or removed later are still checked.
     */
    private fun otherViews() = fixedViews + floatingOverlays()

    /**
     * Set add/remove return true only when membership changes, so repeated positions inside or
     * outside a view do not restart its animation.
     */
    private fun updateFade(view: View, shouldFade: Boolean) {
        if (shouldFade) {
            if (fadedViews.add(view)) {
                whileDrawingFadeOut(view, fadeDuration)
            }
        } else {
            if (fadedViews.remove(view)) {
                whileDrawingFadeIn(view, fadeDuration, fadeInDelay)
            }
        }
    }

    private fun whileDrawingFadeIn(view: View, duration: Long, delay: Long) {
        // Cancelling first stops a running fade-out from fighting the new fade-in.
        view.animate().cancel()
        view.animate().alpha(1f).setDuration(duration).setStartDelay(delay).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The view's animator keeps its start delay for later animations, so it is reset
                // to 0 here once the delayed fade-in finishes.
                view.animate().setStartDelay(0L)
            }
        }).start()
    }

    private fun whileDrawingFadeOut(view: View, duration: Long) {
        view.animate().cancel()
        // Fades to 0.1 rather than 0, leaving the control faintly visible.
        view.animate().alpha(0.1f).setDuration(duration).setStartDelay(0).start()
    }

    fun clearAlphas() {
        // Uses fadeDuration as the delay instead of the longer fadeInDelay, then empties the set
        // so later checks treat every view as unfaded.
        fadedViews.forEach { view ->
            whileDrawingFadeIn(view, fadeDuration, fadeDuration)
        }
        fadedViews.clear()
    }

    private fun checkOther(x: Float, y: Float, other: View) {
        // A hidden view never counts as near; if it was faded, it is removed from fadedViews and
        // faded back in.
        val shouldFade = if (other.isShown) {
            val bounds = other.rect(cacheRect)
            bounds.enlargeBy(fadeDistance, fadeDistance).contains(x, y)
        } else { false }

        updateFade(other, shouldFade)
    }

    fun onDrawPositionChanged(position: Vector) {
        if (!active) { return }
        // Draw positions arrive in density-independent units and are scaled to pixels to match the
        // view bounds.
        val pX = position.x * density
        val pY = position.y * density

        when (toolMode) {
            ToolMode.ToolWheel -> {
                val toolWheelRadius = toolWheelView.width / 2f
                // Example: a wheel 200px wide has radius 100; at scaleX 1 this gives 50 + 100 =
                // 150, so drawing within 150px of its centre fades it.
                val greaterRadius = toolWheelRadius / 2f + toolWheelView.scaleX * toolWheelRadius
                val toolWheelCenter = toolWheelView.centerPosition(cachePoint)
                val distanceToToolWheel = toolWheelCenter.distanceFrom(pX, pY)
                val shouldFadeToolWheel = distanceToToolWheel < greaterRadius
                updateFade(toolWheelView, shouldFadeToolWheel)
            }
            ToolMode.ToolBar -> {
                // The toolbar's bounds are enlarged by fadeDistance on each side before the hit
                // test.
                val shouldFadeToolBar = toolBarView.rect(cacheRect).enlargeBy(fadeDistance, fadeDistance).contains(pX, pY)
                updateFade(toolBarView, shouldFadeToolBar)
            }
        }

        // The non-tool views are checked in every mode, after the tool check.
        otherViews().forEach { other ->
            checkOther(pX, pY, other)
        }
    }

    fun updateToolMode(toolMode: ToolMode) {
        this.toolMode = toolMode
    }
}
