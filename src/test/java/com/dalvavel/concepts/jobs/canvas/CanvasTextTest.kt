package com.dalvavel.concepts.jobs.canvas

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.core.AppCanvasSurfaceView
import com.dalvavel.concepts.core.UndoState
import com.dalvavel.concepts.standin.NativeCanvasSelectionControllerAnswers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** With the text tool a tap on the canvas opens the text field; the typed text is confirmed into the drawing. */
@RunWith(RobolectricTestRunner::class)
class CanvasTextTest {

    private fun finger(view: View, action: Int, x: Float, y: Float) {
        val props = MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER }
        val coords = MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f }
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, arrayOf(props), arrayOf(coords), 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun aTapWithTheTextToolOpensTheTextFieldWhoseConfirmedTextIsKept() {
        AppStart.firstTimeSetupDone()
        val opened = OpenCanvas.newDrawing()
        // the brushes gallery puts the text tool into the active slot
        OpenCanvas.chooseTool(opened, "Text")

        val surface = opened.main.findViewById<AppCanvasSurfaceView>(com.dalvavel.concepts.R.id.canvasSurfaceView)
        finger(surface, MotionEvent.ACTION_DOWN, 100f, 300f)
        finger(surface, MotionEvent.ACTION_UP, 100f, 300f)
        AppStart.settle()
        val dialog = opened.canvas.binding.enterTextView
        assertEquals(View.VISIBLE, dialog.visibility)
        dialog.findViewById<EditText>(com.dalvavel.concepts.R.id.labelField).setText("Hello")
        // a finger down on the dialog beside the field ends the edit with its text
        finger(dialog, MotionEvent.ACTION_DOWN, 200f, 300f)
        AppStart.settle()

        val items = Shadow.extract<NativeCanvasSelectionControllerAnswers>(opened.canvas.canvasController.selectionController)
        assertEquals(listOf("Hello"), items.items.map { it.text })
        assertEquals(UndoState(canUndo = true, canRedo = false), opened.canvas.canvasController.undoController.state)
        assertNotEquals(View.VISIBLE, dialog.visibility)
    }
}
