/*
 * Robolectric tests that each open a fresh drawing through OpenCanvas and then drive the canvas
 * screen. Some tests call view-model or UI-controller methods directly, and others send synthetic
 * finger events to the tool wheel's parent layout. AppStart.settle() runs after every step so that
 * queued work has landed before anything is asserted. Results are read back from panel visibility,
 * the overlays view model, the controls state and the tool bar or precision elements' state.
 */
package com.dalvavel.concepts.jobs.canvas

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolBarBrushPresetsView
import com.dalvavel.concepts.toolwheel.touch.SlideAction
import com.dalvavel.concepts.core.Navigation
import com.dalvavel.concepts.core.ToolType
import com.dalvavel.concepts.core.ui.ToggleStatus
import com.dalvavel.concepts.precision.PrecisionMenuItemView
import com.dalvavel.concepts.layout.Overlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Brush size on the wheel and its presets; layers and precision header toggles, hiding the interface, first-time setup. */
@RunWith(RobolectricTestRunner::class)
class CanvasToolsTest {

    /**
     * Builds a one-pointer finger event whose down time and event time are both now. The caller
     * chooses the view it is dispatched to, so x and y are in that view's coordinates.
     */
    private fun finger(action: Int, x: Float, y: Float): MotionEvent {
        val props = MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER }
        val coords = MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f }
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, 1, arrayOf(props), arrayOf(coords), 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /** A finger put down on the wheel's layout at x, y, moved by dx in steps, and lifted. */
    private fun touch(controls: ViewGroup, x: Float, y: Float, dx: Float = 0f) {
        controls.dispatchTouchEvent(finger(MotionEvent.ACTION_DOWN, x, y))
        // The six moves split dx evenly. For dx = -60 each move goes 10 px further left, and the
        // sixth reaches x - 60, so ACTION_UP lands on the last move's point.
        for (step in 1..6) controls.dispatchTouchEvent(finger(MotionEvent.ACTION_MOVE, x + dx * step / 6, y))
        controls.dispatchTouchEvent(finger(MotionEvent.ACTION_UP, x + dx, y))
        AppStart.settle()
    }

    @Test
    fun layersToggleShowsTheLayersPanel() {
        val canvas = OpenCanvas.newDrawing().canvas
        // The panel starts hidden, so the VISIBLE check below can only pass because of the toggle.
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
        // The panels are opened first so that hiding the interface has something visible to hide.
        canvas.uiController!!.onNavigationTriggered(Navigation.ToggleInterface)
        AppStart.settle()
        assertNotEquals(View.VISIBLE, canvas.layersView.visibility)
    }

    @Test
    fun firstTimeSetupOpensItsOverlay() {
        val canvas = OpenCanvas.newDrawing().canvas
        // The overlay starts closed, so the later check shows that showFirstTimeSetup opened it.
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
        // Reads the thickness position of the active tool. The !! calls require that tool to have
        // a thickness property with a current value.
        fun size() = element.state().activeProperties.thicknessProperty!!.currentValue!!.position
        val before = size()
        // what the tool wheel's options ring calls: choose Size, then drag along the ring
        assertTrue(ui.brushOptionChosen(BrushOption.Size))
        AppStart.settle()
        // A Start at 0 followed by an End at 0.2 is expected to move the size by 0.2, within 0.01,
        // from where it was before.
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

    /** A preset given another preset's value: the bar animates the swap and keeps its four buttons. */
    @Test
    fun aPresetTakingAnotherPresetsValueKeepsEveryPresetButton() {
        val presets = ToolBarBrushPresetsView(AppStart.mainActivity().get())
        presets.setPresetValues(listOf("1 pt", "2 pt", "3 pt", "4 pt"))
        // The first value becomes a copy of the last. Collecting the children into a set counts
        // distinct views, so a count of 4 means no button was lost or shared.
        presets.setPresetValues(listOf("4 pt", "2 pt", "3 pt", "4 pt"))
        val container = presets.findViewById<LinearLayout>(com.dalvavel.concepts.toolwheel.R.id.presetsContainer)
        assertEquals(4, (0 until container.childCount).map { container.getChildAt(it) }.toSet().size)
    }

    @Test
    fun brushSizeOpenedOnTheWheelTakesTouchesOnItsPresetsAndCircle() {
        val canvas = OpenCanvas.newDrawing().canvas
        val wheel = canvas.toolWheelView
        val controls = wheel.parent as ViewGroup
        val element = canvas.canvasElements.toolBarElement().coreElement()
        fun thickness() = element.state().activeProperties.thicknessProperty!!
        // a touch on Size, at the top of the options circle
        touch(controls, wheel.centerPosition().x.toFloat(), wheel.centerPosition().y - 80f)
        assertEquals(BrushOption.Size, canvas.controlsViewModel.toolControlsState.selectedBrushOption.value)
        // a touch on the third preset where the panel shows it
        val preset = wheel.findViewById<View>(com.dalvavel.concepts.toolwheel.R.id.preset3)
        assertEquals("25 pt", preset.findViewById<android.widget.TextView>(com.dalvavel.concepts.toolwheel.R.id.label).text.toString())
        // Subtracting the controls' window origin from the preset's window position gives
        // coordinates in the controls' space. The touch helper dispatches in that space, and it
        // aims at the preset's centre.
        val at = IntArray(2).also { preset.getLocationInWindow(it) }
        val origin = IntArray(2).also { controls.getLocationInWindow(it) }
        touch(controls, (at[0] - origin[0] + preset.width / 2).toFloat(), (at[1] - origin[1] + preset.height / 2).toFloat())
        // preset3 is the third preset, so it maps to bookmark index 2.
        assertEquals(thickness().bookmarks.values[2], thickness().currentValue)
        // a drag across the options circle slides the size
        touch(controls, wheel.centerPosition().x.toFloat(), wheel.centerPosition().y - 80f, -60f)
        assertNotEquals(thickness().bookmarks.values[2], thickness().currentValue)
        // the wheel still takes touches: its middle opens the colour wheel
        touch(controls, wheel.centerPosition().x.toFloat(), wheel.centerPosition().y.toFloat())
        assertTrue(canvas.controlsViewModel.toolControlsState.isColorWheelOpen)
    }

    @Test
    fun precisionGridAndSnapTogglesReachTheEngineAndReadBack() {
        val canvas = OpenCanvas.newDrawing().canvas
        // The precision panel is opened before its rows are looked up and clicked.
        canvas.canvasViewModel.togglePrecisionVisibility()
        AppStart.settle()
        val precision = canvas.canvasElements.precisionElement()
        // Returns the optionEnabled toggle of the precision menu row with the given id.
        fun row(id: Int) = canvas.precisionView.findViewById<PrecisionMenuItemView>(id).optionEnabled
        val grid = row(com.dalvavel.concepts.controls.R.id.gridRow)
        val snap = row(com.dalvavel.concepts.controls.R.id.snapRow)
        // a new drawing starts with both off
        assertFalse(grid.isChecked || snap.isChecked)
        // One click on each row should switch both engine elements On and leave both toggles
        // checked.
        grid.performClick()
        snap.performClick()
        AppStart.settle()
        assertEquals(ToggleStatus.On, precision.gridElement().state().enabled.status)
        assertEquals(ToggleStatus.On, precision.snapElement().state().enabled.status)
        assertTrue(grid.isChecked && snap.isChecked)
        // A second click on the grid turns only the grid Off. Snap is not clicked again.
        grid.performClick()
        AppStart.settle()
        assertEquals(ToggleStatus.Off, precision.gridElement().state().enabled.status)
        assertFalse(grid.isChecked)
    }

    @Test
    fun toolSlotPickedOnTheWheelBecomesTheActiveTool() {
        val canvas = OpenCanvas.newDrawing().canvas
        val element = canvas.canvasElements.toolBarElement().coreElement()
        // A new drawing starts with the ballpoint pen active.
        assertEquals(ToolType.BallpointPen, element.state().activeTool?.type)
        // what the tool wheel's and the tool bar's tap handlers call for a tapped slot
        canvas.uiController!!.toolSlotChosen(1)
        AppStart.settle()
        assertEquals(ToolType.SoftPencil, element.state().activeTool?.type)
        assertEquals(1, element.state().activeSlotIndex)
    }
}
