/*
 * Turns raw touch events on a tool wheel, its brush-option circle and its colour wheels into calls
 * on an Events listener, using circular hit tests around a shared center scaled by the zoom. A
 * gesture starts in downEvent, which picks what the touch targets and records baseline angles or
 * the touched brush option. touchScrolled then rotates a wheel or drives a brush-option slider
 * from those baselines. upEvent or cancel ends the gesture and resets that state. tapEvent,
 * longPress and flinged each act on their own, reading ToolControlsState to decide which wheel is
 * open.
 */
package com.dalvavel.concepts.toolwheel.touch

import android.graphics.Point
import android.graphics.PointF

import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.LayoutData.ToolMode
import com.dalvavel.concepts.extensions.bounded
import com.dalvavel.concepts.extensions.distanceTo
import com.dalvavel.concepts.toolwheel.ToolControlsState
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.CopicWheelGeometry
import com.dalvavel.concepts.toolwheel.geometry.angle
import com.dalvavel.concepts.toolwheel.geometry.angleDegrees
import com.dalvavel.concepts.toolwheel.geometry.clockwise
import com.dalvavel.concepts.toolwheel.geometry.rotateByAngle
import com.dalvavel.concepts.toolwheel.geometry.within
import com.dalvavel.concepts.toolwheel.geometry.HitResult
import com.dalvavel.concepts.toolwheel.geometry.ToolWheelGeometry
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning

import timber.log.Timber

/**
 * Every hit test here is a circle around center whose radius is multiplied by zoomScale, so
 * setPosition and setScale must be called before touches are delivered.
 */
class ToolWheelTouchHandler(
        private val toolControlsState: ToolControlsState,
        private val selectedColorRadius: Float,
        private val distances: Distances,
        private val optionsPositioning: OptionsPositioning,
        private val copicWheelGeometry: CopicWheelGeometry,
        private val toolWheelGeometry: ToolWheelGeometry,
        private val events: Events
) {

    /**
     * cancelFling, colorChosenInColorWheel, colorWheelAngleChanged and startColorWheelFling are
     * called on this listener but not declared here, so they come from
     * CopicWheelTouchHandler.Events.
     */
    interface Events : CopicWheelTouchHandler.Events {
        fun openColorWheel(x: Int, y: Int)
        fun toolWheelDragStarted(x: Int, y: Int)
        fun startCornerToolWheelFling(velocityX: Float, velocityY: Float, currentAngle: Float, clockwise: Boolean)
        fun toolWheelAngleChanged(angle: Float)
        fun toolBarDragStarted(x: Int, y: Int)
        fun toolSlotChosen(index: Int)
        fun undoChosen()
        fun redoChosen()
        /**
         * The Boolean result matters: tapEvent returns it as its handled flag, and touchScrolled
         * drops the pending brush option when it is false.
         */
        fun brushOptionChosen(brushOption: BrushOption): Boolean
        fun brushOptionAdjusted(percentage: Float, action: SlideAction)
    }

    /**
     * Multiplies every hit radius and the slider length, so at scale 2 each circle covers twice
     * the screen distance.
     */
    private var zoomScale = 1f
    private val center = Point()
    /**
     * Stays null until setToolMode is called; while it is null, shouldHandleDownEvent accepts a
     * touch only if a colour wheel is open.
     */
    private var toolMode: ToolMode? = null

    private var enabled = true

    /**
     * Set only when a down lands on the tool-wheel ring while corner is non-null, and cleared in
     * upEvent and cancel.
     */
    private var canRotateWheel = false
    /**
     * These baselines are captured at down so each scroll can set an absolute angle instead of
     * adding up small deltas.
     */
    private var colorWheelPrevAngle: Float = 0f
    private var toolWheelPrevAngle = 0f
    private var touchStartAngle: Float = 0f

    /**
     * None means no slider gesture is pending for this touch.
     */
    private var touchDownBrushOption = BrushOption.None
    private val touchDownBrushPosition = PointF()

    private val sliderAdjustStartPosition = PointF()
    /**
     * Stays locked to one axis from the first scroll that passes the threshold until
     * endSliderAdjustment runs.
     */
    private var sliderAdjustmentDirection = LockedDirection.None


    /**
     * Remembered so a later longPress only acts on a touch this handler accepted.
     */
    private var downHandled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setPosition(x: Int, y: Int) {
        center.set(x, y)
    }

    fun setScale(scale: Float) {
        zoomScale = scale
        // The scale is also passed to toolWheelGeometry, whose toolHit gets raw screen offsets
        // from center in tapEvent.
        toolWheelGeometry.setScale(scale)
    }

    fun setToolMode(toolMode: ToolMode) {
        this.toolMode = toolMode
    }

    fun downEvent(x: Int, y: Int): Boolean {
        if (!enabled) {
            downHandled = false
            return false
        }
        var handled = false
        when {
            // With the copic wheel open, any touch beyond its inner start radius begins a rotation
            // of that wheel, whatever other targets are under it.
            toolControlsState.isCopicColorWheelOpen && Point(x, y).distanceTo(center) > copicWheelGeometry.innerGeometry.startRadius -> {
                // cancel any in progress fling
                events.cancelFling()
                handled = true
            }
            else -> {
                // handle in the order drawn - ie last item on top
                // wheel first
                handled = shouldHandleDownEvent(x.toFloat(), y.toFloat())
                // don't handle taps on the currently selected color
                if (handled && !selectedColorHit(x, y) && !toolControlsState.isColorWheelOpen) {
                    when {
                        brushOptionsHit(x, y) -> {
                            touchDownBrushPosition.set(x.toFloat(), y.toFloat())
                            // Only records the option; it is chosen on the first scroll, so a
                            // plain tap is left to tapEvent.
                            touchDownBrushOption = optionsPositioning.brushOptionAt(
                                    angle(x - center.x, y - center.y),
                                    toolControlsState.selectedBrushOption.value
                            )
                        }
                        toolWheelHit(x, y) -> {
                            // Rotation by drag is allowed only while the wheel sits in a corner,
                            // meaning corner is non-null.
                            if (toolControlsState.corner != null) {
                                canRotateWheel = true
                                toolWheelPrevAngle = toolControlsState.toolWheelAngle.value
                                touchStartAngle = angleDegrees((x - center.x).toFloat(), (y - center.y).toFloat())
                            }
                        }
                    }
                }
            }
        }
        // Any down while a colour wheel is open takes fresh baselines for a rotation of that wheel.
        if (toolControlsState.isColorWheelOpen) {
            colorWheelPrevAngle = toolControlsState.colorWheelAngle.value
            touchStartAngle = angleDegrees((x - center.x).toFloat(), (y - center.y).toFloat())
        }

        downHandled = handled
        return handled
    }

    /**
     * Accepts touches inside the scaled tool-wheel radius in ToolWheel mode, or anywhere while a
     * colour wheel is open.
     */
    private fun shouldHandleDownEvent(x: Float, y: Float): Boolean {
        return (toolMode == ToolMode.ToolWheel &&
                cachePoint.apply { set(x, y) }.within(center.x, center.y, toolWheelGeometry.toolWheelRadius * zoomScale))
                || toolControlsState.isColorWheelOpen
    }

    // does x,y hit the selected color?
    private fun selectedColorHit(x: Int, y: Int): Boolean {
        return cachePoint.apply { set(x.toFloat(), y.toFloat()) }.within(center.x, center.y, selectedColorRadius * zoomScale)
    }

    /**
     * The point is rotated by the wheel's current angle so it can be tested against the geometry
     * in the wheel's unrotated frame. Listeners are notified even when no colour is hit, receiving
     * null.
     */
    private fun checkForColorChosen(x: Int, y: Int): Boolean {
        // this is tricky..  we have to rotate first..
        val rotationAngleDegrees = toolControlsState.colorWheelAngle.value
        val rotatedPoint = rotateByAngle((x - center.x).toFloat(), (y - center.y).toFloat(), rotationAngleDegrees)
        val color = copicWheelGeometry.colorHitTest(rotatedPoint.x, rotatedPoint.y)
        events.colorChosenInColorWheel(color)
        return color != null
    }

    /**
     * A second finger always closes the colour wheel.
     */
    fun multitouchDownEvent() {
        toolControlsState.closeColorWheel()
    }

    private fun brushOptionsHit(x: Int, y: Int): Boolean {
        return cachePoint.apply { set(x.toFloat(), y.toFloat()) }.within(center.x, center.y, optionsPositioning.radius * zoomScale)
    }

    /**
     * Matches only the ring between the brush-option radius and the tool-wheel radius.
     */
    private fun toolWheelHit(x: Int, y: Int): Boolean {
        return cachePoint.apply { set(x.toFloat(), y.toFloat()) }.within(center.x, center.y, toolWheelGeometry.toolWheelRadius * zoomScale) &&
                !brushOptionsHit(x, y)
    }

    /**
     * The order of branches sets priority: a selected-colour tap toggles the wheels first, then
     * brush options, then the open copic wheel, then tool slots.
     */
    fun tapEvent(x: Int, y: Int): Boolean {
        val colorWheelOpen = toolControlsState.isColorWheelOpen
        val copicColorWheelOpen = toolControlsState.isCopicColorWheelOpen
        val selectedColorHit = selectedColorHit(x, y)
        return when {
            // we are closed and tapped the selected color - open the copic wheel
            !colorWheelOpen && selectedColorHit -> {
                events.openColorWheel(center.x, center.y)
                true
            }
            // we are open and tapped the selected color - close the copic wheel
            copicColorWheelOpen && selectedColorHit -> {
                toolControlsState.closeColorWheel()
                true
            }
            brushOptionsHit(x, y) && !colorWheelOpen -> {
                val selectedOption = optionsPositioning.brushOptionAt(
                        angle(x - center.x, y - center.y),
                        toolControlsState.selectedBrushOption.value
                )
                events.brushOptionChosen(selectedOption)
            }
            // we are open and tapped somewhere else - check for a selected color
            copicColorWheelOpen -> {
                // is there a selected color
                checkForColorChosen(x, y)
            }

            toolWheelHit(x, y) -> {
                val hit = toolWheelGeometry.toolHit(x - center.x, y - center.y)
                hit?.let {
                    when {
                        toolWheelGeometry.isTool(it) -> events.toolSlotChosen(it.sliceIndex)
                        // Slice 9 maps to undo and slice 8 to redo. When canUndo or canRedo is
                        // false nothing is sent, but the tap still counts as handled because hit
                        // is non-null.
                        it.sliceIndex == 9 -> {
                            if (toolControlsState.canUndo) {
                                events.undoChosen()
                            }
                        }
                        it.sliceIndex == 8 -> {
                            if (toolControlsState.canRedo) {
                                events.redoChosen()
                            }
                        }
                    }
                }
                hit != null
            }
            else -> false
        }
    }

    /**
     * Starts a drag of the whole wheel, passing offsets from center, only if neither the copic
     * wheel nor a brush option is active.
     */
    fun longPress(x: Int, y: Int) {
        if (downHandled) {
            if (!toolControlsState.isCopicColorWheelOpen &&
                    toolControlsState.selectedBrushOption.value == BrushOption.None) {
                events.toolWheelDragStarted(x - center.x, y - center.y)
            }
        }
    }

    /**
     * Without coordinates no End adjustment is reported, but an in-progress slide is still
     * cleared.
     */
    fun cancel() {
        endSliderAdjustment()
        canRotateWheel = false
        touchDownBrushOption = BrushOption.None
    }

    /**
     * Reports the final slider value, then resets the rotation and pending-option state for the
     * next touch.
     */
    fun upEvent(x: Int, y: Int) {
        endSliderAdjustment(x, y)

        canRotateWheel = false
        touchDownBrushOption = BrushOption.None
    }

    /**
     * Branch order decides priority: an open colour wheel always rotates, a second pointer drops
     * the slider, then the slider runs, then corner rotation.
     */
    fun touchScrolled(x: Float, y: Float, pointerCount: Int): Boolean {
        return when {
            toolControlsState.isColorWheelOpen -> {
                // ok, now we rotate the wheel
                val dx = x - center.x
                val dy = y - center.y
                val currentAngle = angleDegrees(dx, dy)
                // Example: a start angle of 30, a current angle of 50 and a previous wheel angle
                // of 10 give a new angle of 30.
                events.colorWheelAngleChanged(currentAngle - touchStartAngle + colorWheelPrevAngle)
                true
            }
            pointerCount > 1 -> {
                // drop slider and handle in super
                touchDownBrushOption = BrushOption.None
                false
            }
            touchDownBrushOption != BrushOption.None -> {
                when {
                    // The first scroll selects the option touched at down. If the listener refuses
                    // it, the pending option is cleared so later scrolls fall through.
                    toolControlsState.selectedBrushOption.value == BrushOption.None -> {
                        // no option selected yet - select the one touched down on
                        if (!events.brushOptionChosen(touchDownBrushOption)) {
                            touchDownBrushOption = BrushOption.None
                        }
                    }
                    sliderAdjustmentDirection == LockedDirection.None -> {
                        // This stays None until the finger has moved past
                        // lockDirectionDistanceThreshold from the down position.
                        sliderAdjustmentDirection = determineSlideDirection(x, y, touchDownBrushPosition, distances.lockDirectionDistanceThreshold)
                        if (sliderAdjustmentDirection != LockedDirection.None) {
                            // slide just started
                            sliderAdjustStartPosition.set(x, y)
                            // The start position equals the current point here, so Start is always
                            // reported with a percentage of 0.
                            events.brushOptionAdjusted(calculateBrushOptionPercentage(sliderAdjustStartPosition, x, y), SlideAction.Start)
                        }
                    }
                    else -> {
                        // slide is in progress
                        events.brushOptionAdjusted(calculateBrushOptionPercentage(sliderAdjustStartPosition, x, y), SlideAction.InProgress)
                    }
                }
                true
            }
            // This needs both the flag set at down and a corner that is still non-null now.
            canRotateWheel && toolControlsState.corner != null -> {
                // ok, now we rotate the wheel
                val dx = x - center.x
                val dy = y - center.y
                val currentAngle = angleDegrees(dx, dy)
                events.toolWheelAngleChanged(currentAngle - touchStartAngle + toolWheelPrevAngle)
                true
            }
            else -> false
        }
    }

    /**
     * This only acts after a direction was locked. A gesture that never passed the threshold sends
     * no End and no deselect, and upEvent or cancel clears its pending option instead.
     */
    private fun endSliderAdjustment(x: Int? = null, y: Int? = null) {
        if (sliderAdjustmentDirection != LockedDirection.None) {
            if (x != null && y != null) {
                events.brushOptionAdjusted(calculateBrushOptionPercentage(sliderAdjustStartPosition, x.toFloat(), y.toFloat()), SlideAction.End)
            }
            events.brushOptionChosen(BrushOption.None)
            touchDownBrushOption = BrushOption.None
            sliderAdjustmentDirection = LockedDirection.None
        }

    }

    /**
     * One PointF is shared by all the hit tests to avoid allocating per touch, so they must not
     * run concurrently.
     */
    private val cachePoint = PointF()

    /**
     * Example: with an optionSliderLength of 200 at a zoom of 2, a 100 px drag right gives 100 /
     * 400 = 0.25. Drags past 400 px clamp to 1 or -1.
     */
    private fun calculateBrushOptionPercentage(start: PointF, newX: Float, newY: Float): Float {
        return when(sliderAdjustmentDirection) {
            LockedDirection.Horizontal -> {
                bounded(
                        (newX - start.x) / (distances.optionSliderLength * zoomScale),
                        -1f,
                        1f
                )
            }
            LockedDirection.Vertical -> {
                // The sign is inverted so that dragging upward, which lowers screen y, gives a
                // positive percentage.
                bounded(
                        (start.y - newY) / (distances.optionSliderLength * zoomScale),
                        -1f,
                        1f
                )
            }
            else -> {
                Timber.e("no adjustment direction")
                0f
            }
        }
    }

    /**
     * The spin direction is taken from whether the fling travels clockwise around center from
     * startPoint to endPoint. The current wheel angle is passed along so the fling continues from
     * it.
     */
    fun flinged(velocityX: Float, velocityY: Float, startPoint: PointF, endPoint: PointF): Boolean {
        return when {
            toolControlsState.isColorWheelOpen -> {
                val clockwise = clockwise(PointF(center.x.toFloat(), center.y.toFloat()), startPoint, endPoint)
                events.startColorWheelFling(velocityX, velocityY, toolControlsState.colorWheelAngle.value, clockwise)
                true
            }
            toolControlsState.corner != null -> {
                val clockwise = clockwise(PointF(center.x.toFloat(), center.y.toFloat()), startPoint, endPoint)
                events.startCornerToolWheelFling(velocityX, velocityY, toolControlsState.toolWheelAngle.value, clockwise)
                true
            }
            else -> false
        }
    }

    /**
     * Unlike shouldHandleDownEvent, this rejects touches while the handler is disabled or a colour
     * wheel is open, so it only reports real tool-wheel hits.
     */
    fun hitsToolWheel(x: Int, y: Int): Boolean = enabled &&
            (toolMode == ToolMode.ToolWheel) && !toolControlsState.isColorWheelOpen &&
            shouldHandleDownEvent(x.toFloat(), y.toFloat())

}
