package com.dalvavel.concepts.jobs.canvas

import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.standin.CoreShadow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** Job 38: a text edit the engine begins opens the text field, and typed text goes back to the engine. */
@RunWith(RobolectricTestRunner::class)
class CanvasTextTest {

    @Test
    fun typedTextReachesTheEnginesTextEditElement() {
        val opened = OpenCanvas.newDrawing()
        // the engine's text tool begins an edit
        opened.canvas.canvasViewModel.onEditBegan("", Vector(10f, 10f))
        repeat(10) { Thread.sleep(20); AppStart.idle() }
        opened.canvas.binding.enterTextView.findViewById<android.widget.EditText>(com.dalvavel.concepts.R.id.labelField).setText("Hello")
        AppStart.idle()
        val element: CoreShadow = Shadow.extract(opened.canvas.canvasElements.textEditElement())
        assertEquals("updateEditImpl", element.calls.last())
    }
}
