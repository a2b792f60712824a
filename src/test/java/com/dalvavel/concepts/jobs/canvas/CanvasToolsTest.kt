package com.dalvavel.concepts.jobs.canvas

import android.view.View
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.core.Navigation
import com.dalvavel.concepts.layout.Overlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Jobs 33, 34, 45 and 46: layers and precision header toggles, hiding the interface, first-time setup. */
@RunWith(RobolectricTestRunner::class)
class CanvasToolsTest {

    private fun settle() {
        repeat(10) { Thread.sleep(20); AppStart.idle() }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    @Test
    fun layersToggleShowsTheLayersPanel() {
        val canvas = OpenCanvas.newDrawing().canvas
        assertNotEquals(View.VISIBLE, canvas.layersView.visibility)
        // what HeaderToggleCollector calls for the header's layers toggle
        canvas.canvasViewModel.toggleLayersVisibility()
        settle()
        assertEquals(View.VISIBLE, canvas.layersView.visibility)
    }

    @Test
    fun precisionToggleShowsThePrecisionPanel() {
        val canvas = OpenCanvas.newDrawing().canvas
        assertNotEquals(View.VISIBLE, canvas.precisionView.visibility)
        canvas.canvasViewModel.togglePrecisionVisibility()
        settle()
        assertEquals(View.VISIBLE, canvas.precisionView.visibility)
    }

    @Test
    fun toggleInterfaceHidesThePanels() {
        val canvas = OpenCanvas.newDrawing().canvas
        canvas.canvasViewModel.toggleLayersVisibility()
        settle()
        assertEquals(View.VISIBLE, canvas.layersView.visibility)
        canvas.uiController!!.onNavigationTriggered(Navigation.ToggleInterface)
        settle()
        assertNotEquals(View.VISIBLE, canvas.layersView.visibility)
    }

    @Test
    fun firstTimeSetupOpensItsOverlay() {
        val canvas = OpenCanvas.newDrawing().canvas
        assertFalse(canvas.overlaysViewModel.isVisible(Overlay.FirstTimeSetup))
        // what CanvasFragmentInterstitialCollector does for InterstitialViewModel's ShowFirstTimeSetup
        canvas.showFirstTimeSetup(canvas.createFirstTimeSetup())
        settle()
        assertTrue(canvas.overlaysViewModel.isVisible(Overlay.FirstTimeSetup))
    }
}
