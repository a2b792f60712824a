package com.dalvavel.concepts.jobs.canvas

import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.CanvasFragment
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.MainActivity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dalvavel.concepts.core.AppCanvasSurfaceView
import android.widget.TextView
import org.robolectric.shadows.ShadowStatFs

/** Test helper: opens a new drawing from the gallery as the create button does, and lets the surface appear. */
object OpenCanvas {

    class Opened(val main: MainActivity, val canvas: CanvasFragment)

    /** [online]: the device reports its network before the drawing opens. */
    fun newDrawing(name: String = "Drawing", online: Boolean = false): Opened {
        // the device has free space (Robolectric reports 0 MB otherwise)
        ShadowStatFs.registerStats("/", 100000, 100000, 100000)
        val main = AppStart.mainActivity().get()
        if (online) AppStart.networkUp()
        AppStart.shownFragment<GalleryFragment>(main).galleryViewModel.createDrawing(true, name)
        var canvas: CanvasFragment? = null
        repeat(50) {
            if (canvas == null) {
                Thread.sleep(50)
                AppStart.idle()
                canvas = AppStart.shownFragment<androidx.fragment.app.Fragment>(main) as? CanvasFragment
            }
        }
        val opened = canvas!!
        // the surface view reports its surface (Robolectric's fake holder has no Surface to hand over)
        opened.surfaceCreated()
        repeat(10) { Thread.sleep(20); AppStart.idle() }
        return Opened(main, opened)
    }

    /** Puts the tool titled [text] into the active slot from the brushes gallery, scrolled to its row as the user does. */
    fun chooseTool(opened: Opened, text: String) {
        opened.canvas.uiController!!.onNavigationTriggered(com.dalvavel.concepts.core.Navigation.OpenBrushesSettings)
        AppStart.settle()
        val root = opened.canvas.brushesOverlay
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val list = root.findViewById<View>(com.dalvavel.concepts.brushes.R.id.brushesGalleryListView)
        AppStart.waitFor { all(root).any { (it as? TextView)?.text == text }.also { if (!it) list.scrollBy(0, 100) } }
        (all(root).first { (it as? TextView)?.text == text }.parent as View).findViewById<View>(com.dalvavel.concepts.brushes.R.id.brushIcon).performClick()
        AppStart.settle()
    }

    /** A finger dragged on the canvas from (x0, y0) to (x1, y1), in the surface's pixels. */
    fun drag(opened: Opened, x0: Float, y0: Float, x1: Float, y1: Float) {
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
}
