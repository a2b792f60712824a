/*
 * Turns gestures on a single brush-option button into UserEvents callbacks: a tap selects the
 * option, a long press reports its position, and a drag adjusts the option's value like a slider.
 * onDown records where the finger landed. onScroll compares later points with it until
 * determineSlideDirection locks a horizontal or vertical direction, then reports Start followed by
 * InProgress changes. onUp closes the drag with End and a None selection. The locked direction is
 * the state that ties these steps together, and it resets when the drag ends.
 */
package com.dalvavel.concepts.toolwheel.touch

import android.graphics.PointF
import android.view.MotionEvent

import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.TouchUpGestureDetector
import com.dalvavel.concepts.extensions.bounded

import timber.log.Timber

class ToolBarOptionButtonListener(
    private val brushOption: BrushOption,
    private val distances: Distances,
    private val userEvents: UserEvents
) : TouchUpGestureDetector.TouchUpOnGestureListener() {

    /**
     * This is the point where the direction locked; every slider change is measured from here, not
     * from the touch-down point.
     */
    private val sliderAdjustStartPosition = PointF()
    private var sliderAdjustmentDirection = LockedDirection.None

    private var touchDownPosition = PointF()
    /**
     * This offset is added to view-relative coordinates for long presses and stays 0 until
     * setViewPosition is called.
     */
    private var viewLeft = 0
    private var viewTop = 0

    interface UserEvents {
        fun optionTapped(brushOption: BrushOption)
        fun optionLongTapped(x: Int, y: Int)

        fun optionScrolled(brushOption: BrushOption, brushSettingChange: Float, slideAction: SlideAction)
    }

    fun setViewPosition(x: Int, y: Int) {
        viewLeft = x
        viewTop = y
    }

    /**
     * Callers pass the lock-in point as endPosition and the current touch as startX and startY.
     * Horizontally the change is current x minus lock-in x; vertically it is lock-in y minus
     * current y, so rightward and upward drags are positive. With an optionSliderLength of 200, a
     * 50-pixel drag to the right gives 0.25 before bounded(-1f, 1f) is applied.
     */
    private fun calculateBrushOptionPercentage(endPosition: PointF, startX: Float, startY: Float): Float {
        val change = when (sliderAdjustmentDirection) {
            LockedDirection.Horizontal -> {
                startX - endPosition.x
            }
            LockedDirection.Vertical -> {
                endPosition.y - startY
            }
            else -> {
                // Without a locked direction no axis applies, so the change is reported as zero.
                Timber.e("no adjustment direction")

                return 0f
            }
        }

        return (change / distances.optionSliderLength).bounded(-1f, 1f)

    }

    /**
     * Does nothing if no drag direction was locked, so a plain tap ends without an End event or a
     * None selection.
     */
    private fun endSliderAdjustment(xPos: Int? = null, yPos: Int? = null) {
        if (sliderAdjustmentDirection != LockedDirection.None) {
            if (xPos != null && yPos != null) {
                userEvents.optionScrolled(
                    brushOption,
                    calculateBrushOptionPercentage(sliderAdjustStartPosition, xPos.toFloat(), yPos.toFloat()),
                    SlideAction.End
                )
            }

            // This call is made even when the coordinates are missing, which clears the selected
            // option after every locked drag.
            userEvents.optionTapped(BrushOption.None)
            sliderAdjustmentDirection = LockedDirection.None
        }
    }

    override fun onDown(event: MotionEvent) = true.also {
        touchDownPosition.set(event.x, event.y)
    }

    override fun onLongPress(event: MotionEvent) {
        super.onLongPress(event)

        // MotionEvent x and y are relative to this view, so the stored view offset is added.
        userEvents.optionLongTapped(viewLeft + event.x.toInt(), viewTop + event.y.toInt())
    }

    override fun onMultitouch(event: MotionEvent) {
        // ignore
    }

    override fun onScroll(
        e1: MotionEvent?,
        currentEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        val x = currentEvent.x
        val y = currentEvent.y

        if (sliderAdjustmentDirection == LockedDirection.None) {
            // Until the finger moves far enough from the touch-down point, the direction stays
            // None and no slider events are sent.
            sliderAdjustmentDirection =
                determineSlideDirection(x, y, touchDownPosition, distances.lockDirectionDistanceThreshold)
            if (sliderAdjustmentDirection != LockedDirection.None) {
                // The Start event is measured from the point that was just stored here, so its
                // change is always 0.
                sliderAdjustStartPosition.set(x, y)
                userEvents.optionTapped(brushOption)
                userEvents.optionScrolled(brushOption, calculateBrushOptionPercentage(sliderAdjustStartPosition, x, y), SlideAction.Start)
            }
        } else {
            userEvents.optionScrolled(brushOption, calculateBrushOptionPercentage(sliderAdjustStartPosition, x, y), SlideAction.InProgress)
        }

        return true
    }

    override fun onSingleTapUp(event: MotionEvent) = true.also {
        userEvents.optionTapped(brushOption)
    }

    override fun onUp(event: MotionEvent) {
        endSliderAdjustment(event.x.toInt(), event.y.toInt())

        if (sliderAdjustmentDirection != LockedDirection.None) {
            sliderAdjustmentDirection = LockedDirection.None
        }
    }
}
