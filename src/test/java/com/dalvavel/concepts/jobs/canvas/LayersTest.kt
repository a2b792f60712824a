package com.dalvavel.concepts.jobs.canvas

import android.os.SystemClock
import android.view.MotionEvent
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.standin.NativeCanvasLayersElementAnswers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** Job 33: layers — the new-layer button adds a layer that becomes the active one; a tapped row becomes the active layer. */
@RunWith(RobolectricTestRunner::class)
class LayersTest {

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
}
