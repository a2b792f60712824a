/*
 * Checks how the canvas answers the engine's navigation requests and the back button. navigate
 * sends a Navigation value through the UI controller, then waits about 200 ms of sleeps and looper
 * idling. Each test asserts that the overlay was hidden before and shown after, so the change
 * comes from the request. The back test opens the objects library with its button and then presses
 * back twice through the activity's dispatcher.
 */
package com.dalvavel.concepts.jobs.canvas

import android.view.View
import androidx.fragment.app.Fragment
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.CanvasFragment
import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.Navigation
import com.dalvavel.concepts.layout.Overlay
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The engine's navigation requests open the brushes, quick clear and import overlays; back closes an open overlay before it leaves the drawing. */
@RunWith(RobolectricTestRunner::class)
class CanvasNavigationTest {

    private fun navigate(opened: OpenCanvas.Opened, navigation: Navigation) {
        opened.canvas.uiController!!.onNavigationTriggered(navigation)
        repeat(10) { Thread.sleep(20); AppStart.idle() }
    }

    @Test
    fun openBrushesSettingsShowsTheBrushesOverlay() {
        val opened = OpenCanvas.newDrawing()
        assertFalse(opened.canvas.overlaysViewModel.isVisible(Overlay.Brushes))
        navigate(opened, Navigation.OpenBrushesSettings)
        assertTrue(opened.canvas.overlaysViewModel.isVisible(Overlay.Brushes))
    }

    @Test
    fun showQuickClearMenuShowsTheQuickClearOverlay() {
        val opened = OpenCanvas.newDrawing()
        assertFalse(opened.canvas.overlaysViewModel.isVisible(Overlay.QuickClear))
        navigate(opened, Navigation.ShowQuickClearMenu)
        assertTrue(opened.canvas.overlaysViewModel.isVisible(Overlay.QuickClear))
    }

    @Test
    fun backClosesTheObjectsLibraryAndOnlyThenLeavesTheDrawing() {
        val opened = OpenCanvas.newDrawing()
        opened.main.findViewById<View>(R.id.objectsButton).performClick()
        repeat(10) { Thread.sleep(20); AppStart.idle() }
        assertTrue(opened.canvas.overlaysViewModel.isVisible(Overlay.Objects))

        // The first back is used up by the open overlay: the overlay closes and the canvas
        // fragment stays shown.
        opened.main.onBackPressedDispatcher.onBackPressed()
        repeat(10) { Thread.sleep(20); AppStart.idle() }
        assertFalse(opened.canvas.overlaysViewModel.isVisible(Overlay.Objects))
        assertTrue(AppStart.shownFragment<Fragment>(opened.main) is CanvasFragment)
        // With no overlay left open, the second back leaves the canvas fragment.
        opened.main.onBackPressedDispatcher.onBackPressed()
        repeat(10) { Thread.sleep(20); AppStart.idle() }
        assertFalse(AppStart.shownFragment<Fragment>(opened.main) is CanvasFragment)
    }

    @Test
    fun showImportMenuShowsTheImportOverlay() {
        val opened = OpenCanvas.newDrawing()
        assertFalse(opened.canvas.overlaysViewModel.isVisible(Overlay.Import))
        navigate(opened, Navigation.ShowImportMenu)
        assertTrue(opened.canvas.overlaysViewModel.isVisible(Overlay.Import))
    }
}
