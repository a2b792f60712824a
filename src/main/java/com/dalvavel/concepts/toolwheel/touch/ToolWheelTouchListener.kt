/*
 * Gesture listener of the tool wheel: builds a ToolWheelTouchHandler from the wheel geometries and
 * distances and feeds it the gestures a TouchUpGestureDetector reports (down, tap, long press,
 * scroll, fling, up, cancel, multitouch). Position, scale, tool mode and enabled state are passed
 * on to the handler.
 */
package com.dalvavel.concepts.toolwheel.touch

import android.graphics.PointF
import android.view.MotionEvent
import com.dalvavel.concepts.common.LayoutData.ToolMode
import com.dalvavel.concepts.common.TouchUpGestureDetector
import com.dalvavel.concepts.toolwheel.ToolControlsState
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.CopicWheelGeometry
import com.dalvavel.concepts.toolwheel.geometry.ToolWheelGeometry
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning
import kotlin.math.roundToInt

class ToolWheelTouchListener(
    toolControlsState: ToolControlsState,
    copicWheelGeometry: CopicWheelGeometry,
    toolWheelGeometry: ToolWheelGeometry,
    distances: Distances,
    optionsPositioning: OptionsPositioning,
    selectedColorRadius: Float,
    events: ToolWheelTouchHandler.Events
) : TouchUpGestureDetector.TouchUpOnGestureListener() {

    private val handler = ToolWheelTouchHandler(
        toolControlsState,
        selectedColorRadius,
        distances,
        optionsPositioning,
        copicWheelGeometry,
        toolWheelGeometry,
        events
    )

    fun setPosition(x: Int, y: Int) = handler.setPosition(x, y)

    fun setScale(scale: Float) = handler.setScale(scale)

    fun setToolMode(toolMode: ToolMode) = handler.setToolMode(toolMode)

    fun setEnabled(enabled: Boolean) = handler.setEnabled(enabled)

    fun hitsToolWheel(x: Int, y: Int): Boolean = handler.hitsToolWheel(x, y)

    override fun onDown(e: MotionEvent): Boolean =
        handler.downEvent(e.x.roundToInt(), e.y.roundToInt())

    override fun onSingleTapUp(e: MotionEvent): Boolean =
        handler.tapEvent(e.x.roundToInt(), e.y.roundToInt())

    // The detector reports the second of two quick taps here instead of in onSingleTapUp; the
    // wheel counts its taps itself (ToolWheelActions: a double tap on the eraser opens quick clear),
    // so it is a tap like the first.
    override fun onDoubleTapEvent(e: MotionEvent): Boolean =
        e.actionMasked == MotionEvent.ACTION_UP && handler.tapEvent(e.x.roundToInt(), e.y.roundToInt())

    override fun onLongPress(e: MotionEvent) {
        handler.longPress(e.x.roundToInt(), e.y.roundToInt())
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
        handler.touchScrolled(e2.x, e2.y, e2.pointerCount)

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Without the start of the gesture the fling direction can't be told.
        if (e1 == null) return false
        return handler.flinged(velocityX, velocityY, PointF(e1.x, e1.y), PointF(e2.x, e2.y))
    }

    override fun onUp(event: MotionEvent) {
        handler.upEvent(event.x.roundToInt(), event.y.roundToInt())
    }

    override fun onCancel(event: MotionEvent) {
        handler.cancel()
    }

    override fun onMultitouch(event: MotionEvent) {
        handler.multitouchDownEvent()
    }
}
