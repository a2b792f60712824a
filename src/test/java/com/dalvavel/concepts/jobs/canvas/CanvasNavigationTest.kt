package com.dalvavel.concepts.jobs.canvas

import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.core.Navigation
import com.dalvavel.concepts.layout.Overlay
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 31, 40 and 41: the engine's navigation requests open the brushes, quick clear and import overlays. */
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
    fun showImportMenuShowsTheImportOverlay() {
        val opened = OpenCanvas.newDrawing()
        assertFalse(opened.canvas.overlaysViewModel.isVisible(Overlay.Import))
        navigate(opened, Navigation.ShowImportMenu)
        assertTrue(opened.canvas.overlaysViewModel.isVisible(Overlay.Import))
    }
}
