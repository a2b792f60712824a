package com.dalvavel.concepts.jobs.canvas

import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.dalvavel.concepts.standin.NativeCanvasDocumentControllerAnswers
import org.robolectric.shadow.api.Shadow
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 44 and 47: rename and close the drawing from the header; the export overlay. */
@RunWith(RobolectricTestRunner::class)
class CanvasJobsTest {

    private fun settle() = repeat(10) { Thread.sleep(20); AppStart.idle() }

    @Test
    fun closingTheDrawingReturnsToTheGallery() {
        val opened = OpenCanvas.newDrawing()
        opened.canvas.canvasViewModel.drawingClosed()
        // run the main looper only until the navigation is done (the gallery's reverse-trial interstitial
        // that follows needs a markdown library built for Java 21)
        val nav = AppStart.navController(opened.main)
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        repeat(500) { if (nav.currentDestination!!.id != R.id.galleryFragment && !looper.isIdle) looper.runOneTask() }
        assertEquals(R.id.galleryFragment, nav.currentDestination!!.id)
    }

    @Test
    fun renamingFromTheHeaderStoresTheNewName() {
        val opened = OpenCanvas.newDrawing("Sketch")
        val model = opened.canvas.canvasViewModel
        val renamed = kotlinx.coroutines.runBlocking { model.renameDrawing("Renamed") }
        assertEquals(CanvasViewModel.RenameDrawingResult.Success("Renamed"), renamed)
        val document: NativeCanvasDocumentControllerAnswers = Shadow.extract(opened.canvas.canvasController.documentController)
        assertEquals("Renamed", document.name)
    }

    @Test
    fun toggleExportOverlayShowsItThenClosesIt() {
        val opened = OpenCanvas.newDrawing()
        val overlays = opened.canvas.overlaysViewModel
        opened.canvas.canvasViewModel.toggleExportOverlay()
        settle()
        assertTrue(overlays.isVisible(Overlay.Export))
        opened.canvas.canvasViewModel.toggleExportOverlay()
        settle()
        assertFalse(overlays.isVisible(Overlay.Export))
    }
}
