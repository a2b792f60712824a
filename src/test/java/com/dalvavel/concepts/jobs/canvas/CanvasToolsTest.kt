package com.dalvavel.concepts.jobs.canvas

import android.view.View
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.toolwheel.touch.SlideAction
import com.dalvavel.concepts.core.Navigation
import com.dalvavel.concepts.core.ToolType
import com.dalvavel.concepts.layout.Overlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 30 (tool slot, brush size), 33, 34, 45 and 46: brush size on the wheel and its presets; layers and precision header toggles, hiding the interface, first-time setup. */
@RunWith(RobolectricTestRunner::class)
class CanvasToolsTest {

    @Test
    fun layersToggleShowsTheLayersPanel() {
        val canvas = OpenCanvas.newDrawing().canvas
        assertNotEquals(View.VISIBLE, canvas.layersView.visibility)
        // what HeaderToggleCollector calls for the header's layers toggle
        canvas.canvasViewModel.toggleLayersVisibility()
        AppStart.settle()
        assertEquals(View.VISIBLE, canvas.layersView.visibility)
    }

    @Test
    fun precisionToggleShowsThePrecisionPanel() {
        val canvas = OpenCanvas.newDrawing().canvas
        assertNotEquals(View.VISIBLE, canvas.precisionView.visibility)
        canvas.canvasViewModel.togglePrecisionVisibility()
        AppStart.settle()
        assertEquals(View.VISIBLE, canvas.precisionView.visibility)
    }

    @Test
    fun toggleInterfaceHidesThePanels() {
        val canvas = OpenCanvas.newDrawing().canvas
        canvas.canvasViewModel.toggleLayersVisibility()
        AppStart.settle()
        assertEquals(View.VISIBLE, canvas.layersView.visibility)
        canvas.uiController!!.onNavigationTriggered(Navigation.ToggleInterface)
        AppStart.settle()
        assertNotEquals(View.VISIBLE, canvas.layersView.visibility)
    }

    @Test
    fun firstTimeSetupOpensItsOverlay() {
        val canvas = OpenCanvas.newDrawing().canvas
        assertFalse(canvas.overlaysViewModel.isVisible(Overlay.FirstTimeSetup))
        // what CanvasFragmentInterstitialCollector does for InterstitialViewModel's ShowFirstTimeSetup
        canvas.showFirstTimeSetup(canvas.createFirstTimeSetup())
        AppStart.settle()
        assertTrue(canvas.overlaysViewModel.isVisible(Overlay.FirstTimeSetup))
    }

    @Test
    fun brushSizeSlidOnTheWheelAndItsPresetReachTheActiveTool() {
        val canvas = OpenCanvas.newDrawing().canvas
        val ui = canvas.uiController!!
        val element = canvas.canvasElements.toolBarElement().coreElement()
        fun size() = element.state().activeProperties.thicknessProperty!!.currentValue!!.position
        val before = size()
        // what the tool wheel's options ring calls: choose Size, then drag along the ring
        assertTrue(ui.brushOptionChosen(BrushOption.Size))
        AppStart.settle()
        ui.brushOptionAdjusted(0f, SlideAction.Start)
        ui.brushOptionAdjusted(0.2f, SlideAction.InProgress)
        ui.brushOptionAdjusted(0.2f, SlideAction.End)
        AppStart.settle()
        assertEquals(before + 0.2f, size(), 0.01f)
        // a size preset tapped in the presets view
        ui.presetActivated(0)
        AppStart.settle()
        assertEquals(element.state().activeProperties.thicknessProperty!!.bookmarks.values[0].position, size(), 0.001f)
    }

    @Test
    fun toolSlotPickedOnTheWheelBecomesTheActiveTool() {
        val canvas = OpenCanvas.newDrawing().canvas
        val element = canvas.canvasElements.toolBarElement().coreElement()
        assertEquals(ToolType.BallpointPen, element.state().activeTool?.type)
        // what the tool wheel's and the tool bar's tap handlers call for a tapped slot
        canvas.uiController!!.toolSlotChosen(1)
        AppStart.settle()
        assertEquals(ToolType.SoftPencil, element.state().activeTool?.type)
        assertEquals(1, element.state().activeSlotIndex)
    }
}
