package com.dalvavel.concepts.jobs.canvas

import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A drawing created from the gallery opens in CanvasFragment, which loads it through the engine. */
@RunWith(RobolectricTestRunner::class)
class OpenCanvasTest {

    @Test
    fun createDrawingFromGalleryOpensAndLoadsItOnTheCanvas() {
        val opened = OpenCanvas.newDrawing("Sketch")
        assertEquals(R.id.canvasFragment, AppStart.navController(opened.main).currentDestination!!.id)
        assertTrue(opened.canvas.uiController != null)
        assertTrue(opened.canvas.canvasViewModel.isDrawingLoaded())
    }
}
