package com.dalvavel.concepts.jobs.canvas

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.core.AppCanvasSurfaceView
import com.dalvavel.concepts.measurement.MeasurementsPopupView
import com.dalvavel.concepts.standin.NativeCanvasSelectionControllerAnswers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.time.Duration

/** Job 35: a width typed into the measurements pop-up's field goes to the engine, which scales the selection to it. */
@RunWith(RobolectricTestRunner::class)
class StatusBarTest {

    /** A finger dragged on the canvas from (x0, y0) to (x1, y1), in the surface's pixels. */
    private fun drag(opened: OpenCanvas.Opened, x0: Float, y0: Float, x1: Float, y1: Float) {
        val surface = opened.main.findViewById<AppCanvasSurfaceView>(com.dalvavel.concepts.R.id.canvasSurfaceView)
        val props = MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER }
        val down = SystemClock.uptimeMillis()
        for (step in 0..4) {
            val action = if (step == 0) MotionEvent.ACTION_DOWN else if (step == 4) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            val coords = MotionEvent.PointerCoords().apply { x = x0 + (x1 - x0) * step / 4; y = y0 + (y1 - y0) * step / 4; pressure = 1f }
            surface.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16L, action, 1, arrayOf(props), arrayOf(coords), 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        AppStart.settle()
    }

    @Test
    fun aWidthTypedIntoThePopupScalesTheSelectedItems() {
        AppStart.firstTimeSetupDone()
        val opened = OpenCanvas.newDrawing()
        // two strokes 40 points wide, both selected by a drag of the selection tool
        drag(opened, 20f, 435f, 60f, 415f)
        drag(opened, 20f, 115f, 60f, 95f)
        OpenCanvas.chooseTool(opened, "Selection")
        drag(opened, 10f, 100f, 80f, 470f)
        val items = Shadow.extract<NativeCanvasSelectionControllerAnswers>(opened.canvas.canvasController.selectionController)
        assertEquals(listOf(40f, 40f), items.selected.map { it.right - it.left })

        // the header's measurements button opens the pop-up
        opened.canvas.headerBar.measurementsStatusBar.binding().measurementsMinimalButton.performClick()
        AppStart.settle()
        val popup = AppStart.findView(opened.canvas.binding.tapToDismissContainer, MeasurementsPopupView::class.java)!!
        // a tap on the width field, confirmed once the double-tap timeout passes, opens its edit
        val width = popup.binding().measurementWidth.field
        val down = SystemClock.uptimeMillis()
        width.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        width.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(width.isEditing())
        // the typed width is committed when the field's Done action leaves it
        val edit = width.findViewById<EditText>(com.dalvavel.concepts.controls.R.id.editView)
        edit.setText("80")
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppStart.settle()
        assertEquals(listOf(80f, 80f), items.selected.map { it.right - it.left })
    }
}
