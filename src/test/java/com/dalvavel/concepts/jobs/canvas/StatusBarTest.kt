package com.dalvavel.concepts.jobs.canvas

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dalvavel.concepts.AppStart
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

/** A width typed into the measurements pop-up's field goes to the engine, which scales the selection to it. */
@RunWith(RobolectricTestRunner::class)
class StatusBarTest {

    @Test
    fun aWidthTypedIntoThePopupScalesTheSelectedItems() {
        AppStart.firstTimeSetupDone()
        val opened = OpenCanvas.newDrawing()
        // two strokes 40 points wide, both selected by a drag of the selection tool
        OpenCanvas.drag(opened, 20f, 435f, 60f, 415f)
        OpenCanvas.drag(opened, 20f, 115f, 60f, 95f)
        OpenCanvas.chooseTool(opened, "Selection")
        OpenCanvas.drag(opened, 10f, 100f, 80f, 470f)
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
