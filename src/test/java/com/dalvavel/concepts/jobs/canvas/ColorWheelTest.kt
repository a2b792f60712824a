package com.dalvavel.concepts.jobs.canvas

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.core.ToolType
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView
import com.dalvavel.concepts.toolwheel.geometry.HitResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.cos
import kotlin.math.sin

/** The selected colour on the tool wheel opens the colour wheel (only for a tool with a colour); a chosen colour becomes the tool's and a recent colour. */
@RunWith(RobolectricTestRunner::class)
class ColorWheelTest {

    private fun finger(action: Int, x: Float, y: Float): MotionEvent {
        val props = MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER }
        val coords = MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f }
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, 1, arrayOf(props), arrayOf(coords), 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /** Taps the selected colour in the middle of the tool wheel. */
    private fun tapSelectedColor(opened: OpenCanvas.Opened, idle: Boolean = true) {
        val wheel = opened.canvas.toolWheelView
        val centre = wheel.centerPosition()
        val controls = wheel.parent as ViewGroup
        controls.dispatchTouchEvent(finger(MotionEvent.ACTION_DOWN, centre.x.toFloat(), centre.y.toFloat()))
        controls.dispatchTouchEvent(finger(MotionEvent.ACTION_UP, centre.x.toFloat(), centre.y.toFloat()))
        if (idle) AppStart.idle()
    }

    @Test
    fun selectedColorTogglesTheColorWheelForAToolWithAColor() {
        val opened = OpenCanvas.newDrawing()
        val state = opened.canvas.controlsViewModel.toolControlsState
        // the engine's first tool, a pen, has a colour: the tap opens the wheel, a second tap closes it
        tapSelectedColor(opened)
        assertTrue(state.isColorWheelOpen)
        tapSelectedColor(opened)
        assertFalse(state.isColorWheelOpen)
        // the active tool becomes an eraser (as the brushes gallery replaces it), which has no colour: no wheel
        opened.canvas.canvasElements.toolBarElement().coreElement().replaceTool(ToolIdentifier(ToolType.Eraser))
        AppStart.idle()
        tapSelectedColor(opened)
        assertFalse(state.isColorWheelOpen)
    }

    @Test
    fun closingTheWheelWhileItOpensLetsItsMenuAnimateOut() {
        val opened = OpenCanvas.newDrawing()
        val menu = AppStart.findView(opened.canvas.colorWheelView, ColorMenuView::class.java)!!
        // no idle between the taps, which would play the show animation through: the second comes while it runs
        tapSelectedColor(opened, idle = false)
        tapSelectedColor(opened, idle = false)
        assertEquals(View.VISIBLE, menu.visibility)
        AppStart.idle()
        assertEquals(View.INVISIBLE, menu.visibility)
    }

    @Test
    fun colorCellTouchedWhereTheWheelDrawsItBecomesTheToolsColor() {
        val opened = OpenCanvas.newDrawing()
        val element = opened.canvas.canvasElements.toolBarElement().coreElement()
        tapSelectedColor(opened)
        // the middle of inner cell 3 where the colour wheel view draws it: around its scrolled origin
        val colorWheel = opened.canvas.colorWheelView
        val geometry = colorWheel.copicWheelGeometry()
        val angle = Math.toRadians((geometry.innerGeometry.cellAngle(3) +
            opened.canvas.controlsViewModel.toolControlsState.colorWheelAngle.value).toDouble())
        val radius = geometry.innerGeometry.startRadius + geometry.ringThickness / 2
        val x = (colorWheel.left - colorWheel.scrollX + radius * cos(angle)).toFloat()
        val y = (colorWheel.top - colorWheel.scrollY + radius * sin(angle)).toFloat()
        val controls = colorWheel.parent as ViewGroup
        controls.dispatchTouchEvent(finger(MotionEvent.ACTION_DOWN, x, y))
        controls.dispatchTouchEvent(finger(MotionEvent.ACTION_UP, x, y))
        AppStart.idle()
        assertEquals(opened.canvas.palette.innerSlice(3).hexValue, element.state().activeProperties.colorProperty?.color)
    }

    @Test
    fun colorChosenInTheWheelBecomesTheActiveToolsColor() {
        val opened = OpenCanvas.newDrawing()
        val element = opened.canvas.canvasElements.toolBarElement().coreElement()
        tapSelectedColor(opened)
        // what the colour wheel's touch handler calls for a tap on an inner colour cell
        opened.canvas.uiController!!.colorChosenInColorWheel(HitResult.InnerColorHitResult(3))
        AppStart.idle()
        val chosen = opened.canvas.palette.innerSlice(3).hexValue
        assertNotEquals(0xff000000.toInt(), chosen)
        assertEquals(chosen, element.state().activeProperties.colorProperty?.color)
        assertFalse(opened.canvas.controlsViewModel.toolControlsState.isColorWheelOpen)
    }

    @Test
    fun aChosenColorBecomesARecentColorOnceForTheWheel() {
        val opened = OpenCanvas.newDrawing()
        val palette = opened.canvas.palette
        // the same cell chosen twice, the wheel opened again in between
        repeat(2) {
            tapSelectedColor(opened)
            opened.canvas.uiController!!.colorChosenInColorWheel(HitResult.InnerColorHitResult(3))
            AppStart.idle()
        }
        assertTrue(palette.colorIsRecent(palette.innerSlice(3).name))
        assertFalse(palette.colorIsRecent(palette.innerSlice(4).name))
        assertEquals(listOf(palette.innerSlice(3)), palette.recentColors.palette.colors)
    }
}
