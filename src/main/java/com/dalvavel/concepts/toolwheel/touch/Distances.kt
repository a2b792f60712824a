/*
 * Touch distances of the brush-option sliders: how far a finger must travel before a slide locks
 * to a horizontal or vertical direction, and the travel that moves a slider from its start to
 * its end. DistancesFactory reads them from the dimensions of the tool wheel and the tool bar.
 */
package com.dalvavel.concepts.toolwheel.touch

import android.content.res.Resources
import android.graphics.PointF
import com.dalvavel.concepts.toolwheel.R
import kotlin.math.abs

data class Distances(
    val lockDirectionDistanceThreshold: Float,
    val optionSliderLength: Float
)

object DistancesFactory {

    fun createToolWheel(resources: Resources): Distances = Distances(
        resources.getDimension(R.dimen.swipe_adjustment_lock_distance),
        resources.getDimension(R.dimen.options_panel_content_width)
    )

    fun createToolBar(resources: Resources): Distances = Distances(
        resources.getDimension(R.dimen.swipe_adjustment_lock_distance),
        resources.getDimension(R.dimen.toolbar_options_panel_content_width)
    )
}

/**
 * None until the point (x, y) is at least threshold away from start along one axis; then the
 * axis with the larger travel.
 */
fun determineSlideDirection(x: Float, y: Float, start: PointF, threshold: Float): LockedDirection {
    val dx = abs(x - start.x)
    val dy = abs(y - start.y)
    return when {
        dx < threshold && dy < threshold -> LockedDirection.None
        dx >= dy -> LockedDirection.Horizontal
        else -> LockedDirection.Vertical
    }
}
