package com.dalvavel.concepts.jobs.canvas

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.core.AppCanvasSurfaceView
import com.dalvavel.concepts.core.UndoState
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.toolwheel.geometry.ToolWheelGeometry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A drawn stroke is undone and redone from the tool wheel; switching to the tool bar and undoing there; a double tap on the eraser opens quick clear. */
@RunWith(RobolectricTestRunner::class)
class ToolWheelUndoTest {

    private fun finger(action: Int, x: Float, y: Float): MotionEvent {
        val props = MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER }
        val coords = MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f }
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, 1, arrayOf(props), arrayOf(coords), 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    private fun drawStroke(opened: OpenCanvas.Opened) {
        val surface = opened.main.findViewById<AppCanvasSurfaceView>(R.id.canvasSurfaceView)
        surface.dispatchTouchEvent(finger(MotionEvent.ACTION_DOWN, 400f, 500f))
        surface.dispatchTouchEvent(finger(MotionEvent.ACTION_MOVE, 450f, 520f))
        surface.dispatchTouchEvent(finger(MotionEvent.ACTION_UP, 500f, 540f))
        AppStart.idle()
    }

    /** Taps a slice of the tool wheel where it is drawn (the wheel's parent layout feeds the wheel's gestures). */
    private fun tapWheel(opened: OpenCanvas.Opened, slice: Int) {
        val wheel = opened.canvas.toolWheelView
        val centre = wheel.centerPosition()
        val bounds = wheel.toolWheelGeometry().getBoundsForIndex(slice)
        val x = (centre.x + bounds.centerX()).toFloat()
        val y = (centre.y + bounds.centerY()).toFloat()
        val controls = wheel.parent as ViewGroup
        controls.dispatchTouchEvent(finger(MotionEvent.ACTION_DOWN, x, y))
        controls.dispatchTouchEvent(finger(MotionEvent.ACTION_UP, x, y))
        AppStart.idle()
    }

    private fun undoState(opened: OpenCanvas.Opened): UndoState = opened.canvas.canvasController.undoController.state

    @Test
    fun strokeIsUndoneAndRedoneFromTheWheel() {
        val opened = OpenCanvas.newDrawing()
        drawStroke(opened)
        assertEquals(UndoState(canUndo = true, canRedo = false), undoState(opened))
        tapWheel(opened, ToolWheelGeometry.UNDO)
        assertEquals(UndoState(canUndo = false, canRedo = true), undoState(opened))
        // nothing left to undo: the wheel sends no undo (the engine would refuse it)
        tapWheel(opened, ToolWheelGeometry.UNDO)
        assertEquals(UndoState(canUndo = false, canRedo = true), undoState(opened))
        tapWheel(opened, ToolWheelGeometry.REDO)
        assertEquals(UndoState(canUndo = true, canRedo = false), undoState(opened))
    }

    /** The wheel's animations let app time pass: the next tap comes [ms] of app time after [since]. */
    private fun waitFrom(since: Long, ms: Long) =
        ShadowLooper.idleMainLooper((since + ms - SystemClock.uptimeMillis()).coerceAtLeast(0), TimeUnit.MILLISECONDS)

    @Test
    fun twoQuickUndoTapsUndoTwoStrokes() {
        val opened = OpenCanvas.newDrawing()
        drawStroke(opened)
        drawStroke(opened)
        val first = SystemClock.uptimeMillis()
        tapWheel(opened, ToolWheelGeometry.UNDO)
        // the second tap comes within the double-tap time: it is a tap of its own
        waitFrom(first, 150)
        tapWheel(opened, ToolWheelGeometry.UNDO)
        assertEquals(UndoState(canUndo = false, canRedo = true), undoState(opened))
    }

    @Test
    fun eraserTappedTwiceWithin400MsOpensQuickClear() {
        AppStart.firstTimeSetupDone()
        val opened = OpenCanvas.newDrawing()
        val element = opened.canvas.canvasElements.toolBarElement().coreElement()
        val eraser = element.state().slotStates.indexOfFirst { it.supportsQuickClear }
        val first = SystemClock.uptimeMillis()
        tapWheel(opened, eraser)
        waitFrom(first, 250)
        tapWheel(opened, eraser)
        AppStart.settle()
        assertTrue(opened.canvas.overlaysViewModel.isVisible(Overlay.QuickClear))
        // quick clear opened by the tap that chose the eraser goes back to the tool before it
        assertEquals(0, element.state().activeSlotIndex)
    }

    @Test
    fun switchedToTheToolBarItsUndoButtonUndoes() {
        val opened = OpenCanvas.newDrawing()
        // what the workspace settings' tool mode choice calls (SettingsOverlayView)
        opened.canvas.canvasViewModel.toolModeChanged(LayoutData.ToolMode.ToolBar)
        repeat(5) { Thread.sleep(20); AppStart.idle() }
        assertEquals(View.VISIBLE, opened.canvas.toolBarView.visibility)
        assertEquals(View.GONE, opened.canvas.toolWheelView.visibility)
        drawStroke(opened)
        val undo = opened.canvas.toolBarView.findViewById<View>(com.dalvavel.concepts.toolwheel.R.id.undoButton)
        undo.dispatchTouchEvent(finger(MotionEvent.ACTION_DOWN, 1f, 1f))
        undo.dispatchTouchEvent(finger(MotionEvent.ACTION_UP, 1f, 1f))
        AppStart.idle()
        assertEquals(UndoState(canUndo = false, canRedo = true), undoState(opened))
    }
}
