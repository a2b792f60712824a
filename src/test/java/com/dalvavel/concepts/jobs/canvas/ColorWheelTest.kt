package com.dalvavel.concepts.jobs.canvas

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.core.ToolColorProperty
import com.dalvavel.concepts.core.ToolPropertySet
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElementState
import com.dalvavel.concepts.standin.CoreShadow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** Job 32: tapping the selected colour on the tool wheel opens and closes the colour wheel, only for a tool with a colour. */
@RunWith(RobolectricTestRunner::class)
class ColorWheelTest {

    private fun finger(action: Int, x: Float, y: Float): MotionEvent {
        val props = MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER }
        val coords = MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f }
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, 1, arrayOf(props), arrayOf(coords), 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /** Taps the selected colour in the middle of the tool wheel. */
    private fun tapSelectedColor(opened: OpenCanvas.Opened) {
        val wheel = opened.canvas.toolWheelView
        val centre = wheel.centerPosition()
        val controls = wheel.parent as ViewGroup
        controls.dispatchTouchEvent(finger(MotionEvent.ACTION_DOWN, centre.x.toFloat(), centre.y.toFloat()))
        controls.dispatchTouchEvent(finger(MotionEvent.ACTION_UP, centre.x.toFloat(), centre.y.toFloat()))
        AppStart.idle()
    }

    @Test
    fun selectedColorTogglesTheColorWheelForAToolWithAColor() {
        val opened = OpenCanvas.newDrawing()
        val state = opened.canvas.controlsViewModel.toolControlsState
        // the engine's active tool has no colour yet: no wheel
        tapSelectedColor(opened)
        assertFalse(state.isColorWheelOpen)
        // the engine reports an active tool with a colour, as it tells the tool bar's listeners
        val core = opened.canvas.canvasElements.toolBarElement().coreElement()
        val element: CoreShadow = Shadow.extract(core)
        element.put("state", CanvasToolBarCoreElementState(activeProperties = ToolPropertySet(colorProperty = ToolColorProperty(0xff336699.toInt())), slotStates = emptyArray()))
        element.listeners.filterIsInstance<CanvasToolBarCoreElement.Listener>().forEach { it.onStateChanged() }
        AppStart.idle()
        tapSelectedColor(opened)
        assertTrue(state.isColorWheelOpen)
        tapSelectedColor(opened)
        assertFalse(state.isColorWheelOpen)
    }
}
