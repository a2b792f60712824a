package com.dalvavel.concepts.jobs.canvas

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dalvavel.concepts.dialog.RenameView
import com.dalvavel.concepts.layers.view.LayerItemView
import com.dalvavel.concepts.layers.view.LayerOptionsPopupView
import com.dalvavel.concepts.layers.R as LayersR
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.standin.NativeCanvasLayersElementAnswers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** Layers — the new-layer button adds a layer that becomes the active one; a tapped row becomes the active layer. */
@RunWith(RobolectricTestRunner::class)
class LayersTest {

    /** A finger put down and lifted at a window point. */
    private fun tapAt(opened: OpenCanvas.Opened, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        opened.main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        opened.main.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppStart.settle()
    }

    /** A finger on a view of a layer row, [dx] pixels from its left edge. */
    private fun tapOn(opened: OpenCanvas.Opened, view: android.view.View, dx: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        tapAt(opened, at[0] + dx, at[1] + view.height / 2f)
    }

    @Test
    fun newLayerThenTappedRowChooseTheActiveLayer() {
        AppStart.firstTimeSetupDone()
        val opened = OpenCanvas.newDrawing()
        val canvas = opened.canvas
        // what HeaderToggleCollector calls for the header's layers toggle
        canvas.canvasViewModel.toggleLayersVisibility()
        AppStart.settle()
        val engine = Shadow.extract<NativeCanvasLayersElementAnswers>(canvas.canvasElements.layersElement())
        assertEquals(1, canvas.layersView.list.childCount)

        canvas.layersView.newLayer.performClick()
        AppStart.settle()
        assertEquals(2, engine.layers.size)
        assertEquals(1, engine.active)
        assertEquals(2, canvas.layersView.list.childCount)

        // a finger on the first row (layer 0, at the bottom of the list), near its left edge: the
        // tool wheel lies over the middle of the small test screen
        val row = canvas.layersView.list.layoutManager!!.findViewByPosition(0)!!
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val x = at[0] + 10f
        val y = at[1] + row.height / 2f
        val down = SystemClock.uptimeMillis()
        opened.main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        opened.main.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppStart.settle()
        assertEquals(0, engine.active)
    }

    @Test
    fun visibilityRenameOpacityAndDeleteFromTheLayerRowAndItsOptions() {
        AppStart.firstTimeSetupDone()
        val opened = OpenCanvas.newDrawing()
        val canvas = opened.canvas
        canvas.canvasViewModel.toggleLayersVisibility()
        AppStart.settle()
        val engine = Shadow.extract<NativeCanvasLayersElementAnswers>(canvas.canvasElements.layersElement())
        canvas.layersView.newLayer.performClick()
        AppStart.settle()
        val row = { index: Int -> canvas.layersView.list.layoutManager!!.findViewByPosition(index) as LayerItemView }

        // the eye of the top row (the new layer) hides it, a second touch shows it again; the touch
        // goes near the eye's top left corner, beside the tool wheel's ring on this small screen
        val eye = { val at = IntArray(2).also { row(1).visibilityButton.getLocationInWindow(it) }; tapAt(opened, at[0] + 2f, at[1] + 2f) }
        eye()
        assertFalse(engine.layers[1].visible)
        assertEquals(0, row(1).visibilityButton.drawable.level)
        eye()
        assertTrue(engine.layers[1].visible)

        // a touch on the active layer's row opens its options
        tapOn(opened, row(1).backgroundView, 2f)
        val popup = AppStart.findView(canvas.requireView(), LayerOptionsPopupView::class.java)!!
        assertEquals(View.VISIBLE, popup.visibility)

        // the opacity slider's drag, as the slider reports it
        popup.onPercentChangedBegin()
        popup.onPercentChanged(0.4f)
        popup.onPercentChangedEnded(0.5f)
        AppStart.settle()
        assertEquals(0.5f, engine.layers[1].opacity)
        assertEquals("50%", row(1).layerOpacity.text.toString())

        // rename: the options' label button asks for the new name
        popup.findViewById<View>(LayersR.id.labelBtn).performClick()
        AppStart.settle()
        val field = AppStart.findView(canvas.requireView().rootView, RenameView::class.java)!!.findViewById<EditText>(com.dalvavel.concepts.R.id.labelField)
        field.setText("Ink")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppStart.settle()
        assertEquals("Ink", engine.layers[1].name)
        assertEquals("Ink", row(1).layerName.text.toString())

        // delete: the active layer goes and the one below becomes active
        tapOn(opened, row(1).backgroundView, 2f)
        popup.findViewById<View>(LayersR.id.deleteBtn).performClick()
        AppStart.settle()
        assertEquals(1, engine.layers.size)
        assertEquals(0, engine.active)
        assertEquals(1, canvas.layersView.list.childCount)
    }
}
