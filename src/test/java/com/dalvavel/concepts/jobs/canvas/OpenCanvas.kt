package com.dalvavel.concepts.jobs.canvas

import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.CanvasFragment
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.MainActivity
import android.view.View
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
}
