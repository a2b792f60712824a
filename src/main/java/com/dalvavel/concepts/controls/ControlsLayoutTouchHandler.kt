/*
 * Turns drag gestures into position updates for whichever floating menu was chosen by
 * setInControl, and forwards them to a ControlsLayoutPositioning callback. setInControl must come
 * before the moves: it picks the menu, stores the touch-down offset and clears lastMove so the
 * first move gives a zero delta. Tool wheel moves send absolute positions, shifted by the offset,
 * plus a corner from the optional snapper. The other menus get per-event deltas instead. Up or
 * cancel clears inControl and reports whether the gesture completed.
 */
package com.dalvavel.concepts.controls

import android.graphics.Point
import android.view.MotionEvent
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.Margin
import com.dalvavel.concepts.common.set
import com.dalvavel.concepts.toolwheel.positioning.ToolWheelSnapper

/**
 * Handles touches that move the floating controls of the controls layout
 */
class ControlsLayoutTouchHandler(
    private val controlsLayoutPositioning : ControlsLayoutPositioning,
    private val toolWheelDiameter : Int
) {
    private var control: FloatingMenu? = null
    private var inControl = false
    /**
     * Null means the current drag has no previous move yet, so the next delta is zero.
     */
    private var lastMove : Point? = Point()
    /**
     * Subtracted from raw event coordinates, but only for tool wheel moves.
     */
    private var touchDownOffset = Point()
    /**
     * Reused for every tool wheel move and handed to the snapper, then read back for the position.
     */
    private val cachePoint = Margin(0, 0)

    var toolWheelSnapper : ToolWheelSnapper? = null

    /**
     * When lastMove is null the delta stays 0,0; otherwise, for example, last (100,50) and new
     * (110,45) give dx 10 and dy -5.
     */
    private fun moveTo(newX: Int, newY: Int, pointHandler : (Int, Int) -> Unit) {
        var dx = 0
        var dy = 0
        lastMove.let { lastMove ->
            if (lastMove == null) {
                this.lastMove = Point()
            } else {
                dx = newX - lastMove.x
                dy = newY - lastMove.y
            }
        }
        // A Point created in the null branch is filled here, so the first move becomes the base
        // for the next delta.
        lastMove?.set(newX, newY)
        pointHandler.invoke(dx, dy)
    }

    private fun relayToolBarMoved(dx : Int, dy : Int) {
        controlsLayoutPositioning.toolBarMoved(dx, dy, false)
    }

    private fun relayLayersMoved(dx : Int, dy : Int) {
        controlsLayoutPositioning.layersMoved(dx, dy)
    }

    private fun relayPrecisionMoved(dx : Int, dy : Int) {
        controlsLayoutPositioning.precisionMoved(dx, dy)
    }

    fun inControl() = inControl

    /**
     * Returns true for down, move and any other action, and false only after up or cancel; a null
     * event throws.
     */
    fun onTouch(event: MotionEvent?) : Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // With no menu chosen, moves are consumed and nothing is reported.
                when (control) {
                    null -> return true
                    FloatingMenu.ToolWheel -> {
                        // For example, a touch at (300,400) with offset (20,30) places the wheel
                        // at (280,370).
                        cachePoint.set(
                            (event.x - touchDownOffset.x).toInt(),
                            (event.y - touchDownOffset.y).toInt()
                        )
                        // Without a snapper the corner passed on is null, but the position is
                        // still reported.
                        toolWheelSnapper?.moveTo(cachePoint, toolWheelDiameter)
                            .let {
                                controlsLayoutPositioning.toolWheelMoved(
                                    cachePoint.x,
                                    cachePoint.y,
                                    it,
                                    false
                                )
                            }
                    }
                    FloatingMenu.Layers -> moveTo(event.x.toInt(), event.y.toInt(), ::relayLayersMoved)
                    FloatingMenu.ToolBar -> {
                        moveTo(event.x.toInt(), event.y.toInt(), ::relayToolBarMoved)

                    }
                    FloatingMenu.Precision -> moveTo(
                        event.x.toInt(),
                        event.y.toInt(),
                        ::relayPrecisionMoved
                    )
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Every ended call gets complete as true only for ACTION_UP, so a cancel reports
                // false.
                inControl = false
                when (control) {
                    FloatingMenu.ToolWheel -> controlsLayoutPositioning.toolWheelMoveEnded(
                        event.action == MotionEvent.ACTION_UP,
                        true
                    )
                    FloatingMenu.Layers -> controlsLayoutPositioning.layersMoveEnded(event.action == MotionEvent.ACTION_UP)
                    FloatingMenu.ToolBar -> controlsLayoutPositioning.toolBarMoveEnded(event.action == MotionEvent.ACTION_UP, true)
                    FloatingMenu.Precision -> controlsLayoutPositioning.precisionMoveEnded(event.action == MotionEvent.ACTION_UP)
                    null -> { }
                }
            }
            else -> return true
        }
        return false
    }

    /**
     * x and y default to 0, meaning no offset; clearing lastMove restarts the delta tracking.
     */
    fun setInControl(inControl : Boolean, control: FloatingMenu, x: Int = 0, y : Int = 0) {
        this.control = control
        this.inControl = inControl
        touchDownOffset.set(x, y)
        lastMove = null
    }

    interface ControlsLayoutPositioning {
        fun controlsMinimized(minimized: Boolean)
        fun controlsMaximized(maximized: Boolean)
        fun toolWheelMoved(x: Int, y: Int, corner: LayoutData.Corner?, animate: Boolean)
        fun toolBarMoved(dx: Int, dy: Int, animate: Boolean)
        fun toolWheelMoveEnded(complete : Boolean, animate : Boolean)
        fun layersMoved(dx: Int, dy: Int)
        fun layersMoveEnded(complete : Boolean)
        fun precisionMoved(dx: Int, dy: Int)
        fun precisionMoveEnded(complete : Boolean)
        fun toolBarMoveEnded(complete: Boolean, animate: Boolean)
    }
}
