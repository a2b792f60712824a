package com.dalvavel.concepts.jobs.canvas

import android.widget.EditText
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.core.ui.CanvasStatusBarElement
import com.dalvavel.concepts.core.ui.CanvasStatusBarElementState
import com.dalvavel.concepts.core.ui.StatusBarInlineState
import com.dalvavel.concepts.core.ui.StatusBarPopupState
import com.dalvavel.concepts.core.ui.StatusBarProperty
import com.dalvavel.concepts.core.ui.StatusBarUnit
import com.dalvavel.concepts.core.ui.StatusBarValue
import com.dalvavel.concepts.core.ui.StatusBarDimension
import com.dalvavel.concepts.standin.CoreShadow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** Job 35: an edit of a status-bar measurement opens its field, and the typed value goes to the engine. */
@RunWith(RobolectricTestRunner::class)
class StatusBarTest {

    @Test
    fun typedZoomValueGoesToTheEnginesStatusBar() {
        val opened = OpenCanvas.newDrawing()
        val element: CoreShadow = Shadow.extract(opened.canvas.canvasElements.statusBarElement())
        val listeners = element.listeners.filterIsInstance<CanvasStatusBarElement.Listener>()
        // the engine shows the zoom in the status bar, then begins an inline edit of it, as it tells its listeners
        element.put("state", CanvasStatusBarElementState(StatusBarInlineState(zoom = StatusBarProperty(StatusBarValue(100f, StatusBarUnit.Percent))), StatusBarPopupState()))
        listeners.forEach { it.onStateChanged() }
        listeners.forEach { it.onEditBegan(StatusBarDimension.Zoom, true) }
        AppStart.idle()
        val zoom = opened.canvas.headerBar.measurementsStatusBar.binding().zoomField
        assertTrue(zoom.isEditing)
        val edit = zoom.findViewById<EditText>(com.dalvavel.concepts.controls.R.id.editView)
        edit.setText("150")
        // leaving the field commits the value and ends the edit
        edit.clearFocus()
        AppStart.idle()
        assertEquals(listOf("updateEditImpl", "endEditImpl"), element.calls.filter { it == "updateEditImpl" || it == "endEditImpl" })
    }
}
