/*
 * Runs canvas actions on a new drawing and checks their effect through view state and Robolectric
 * shadows of the engine's controllers. touch builds finger events with several pointers and sends
 * them to the canvas surface view, which the tests use to draw a stroke or make a two-finger tap.
 * Other tests call the UI controller or the canvas view model directly, for quick clear, closing,
 * renaming and the export overlay. They then read the selection controller's items, the navigation
 * destination, the document controller's name or the overlays view model.
 */
package com.dalvavel.concepts.jobs.canvas

import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTapKind
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTapOption
import com.dalvavel.concepts.core.ui.QuickClearAction
import com.dalvavel.concepts.standin.NativeCanvasSelectionControllerAnswers
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.dalvavel.concepts.standin.NativeCanvasDocumentControllerAnswers
import org.robolectric.shadow.api.Shadow
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rename and close the drawing from the header; the export overlay. A tap hides the interface. Quick clear. */
@RunWith(RobolectricTestRunner::class)
class CanvasJobsTest {

    private fun settle() = repeat(10) { Thread.sleep(20); AppStart.idle() }

    /** A touch of [n] fingers (30 pixels apart from [x],500) on the canvas surface. */
    private fun touch(opened: OpenCanvas.Opened, action: Int, n: Int = 1, x: Float = 400f) {
        // One PointerProperties per finger, with ids 0 to n-1, each marked as a finger. Pointer i
        // sits at x + 30i, so n = 2 at x = 400 puts fingers at 400 and 430, both at y 500.
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { this.x = x + 30 * it; y = 500f; pressure = 1f } }
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now; this long obtain overload is the one that takes
        // several pointers.
        opened.main.findViewById<View>(R.id.canvasSurfaceView).dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun twoFingerTapSetToToggleInterfaceHidesTheWheel() {
        val opened = OpenCanvas.newDrawing()
        opened.canvas.canvasElements.settingsElement().touchInputElement().setMultiTapOption(
            CanvasSettingsTouchInputElementMultiTapKind.TwoFinger, CanvasSettingsTouchInputElementMultiTapOption.ToggleInterface)
        assertEquals(View.VISIBLE, opened.canvas.toolWheelView.visibility)
        // Pointer index 1 is shifted into the index bits, so ACTION_POINTER_DOWN or second means
        // the second finger went down.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        // First finger down, second down, second up, first up: a complete two-finger tap.
        touch(opened, MotionEvent.ACTION_DOWN)
        touch(opened, MotionEvent.ACTION_POINTER_DOWN or second, 2)
        touch(opened, MotionEvent.ACTION_POINTER_UP or second, 2)
        touch(opened, MotionEvent.ACTION_UP)
        settle()
        // The check is only that the wheel is no longer VISIBLE, so either GONE or INVISIBLE
        // passes.
        assertNotEquals(View.VISIBLE, opened.canvas.toolWheelView.visibility)
    }

    @Test
    fun quickClearOfStrokesIsOneStepThatUndoBringsBack() {
        val opened = OpenCanvas.newDrawing()
        // A down, a move and an up draw one stroke, which shows up as one item in the selection
        // controller's shadow.
        touch(opened, MotionEvent.ACTION_DOWN)
        touch(opened, MotionEvent.ACTION_MOVE, x = 450f)
        touch(opened, MotionEvent.ACTION_UP, x = 500f)
        val items = Shadow.extract<NativeCanvasSelectionControllerAnswers>(opened.canvas.canvasController.selectionController).items
        assertEquals(1, items.size)
        // what the overlay's Clear strokes calls once confirmed
        opened.canvas.uiController!!.quickClearResult(true, QuickClearAction.ClearAllStrokes)
        assertEquals(0, items.size)
        // A single undo brings the stroke back, so the clear was one undo step.
        opened.canvas.canvasController.undoController.undo()
        assertEquals(1, items.size)
    }

    @Test
    fun closingTheDrawingReturnsToTheGallery() {
        val opened = OpenCanvas.newDrawing()
        opened.canvas.canvasViewModel.drawingClosed()
        // run the main looper only until the navigation is done (the gallery's reverse-trial interstitial
        // that follows needs a markdown library built for Java 21)
        val nav = AppStart.navController(opened.main)
        // Runs up to 500 tasks, one at a time, and stops once the gallery is the destination or
        // the looper is idle, so tasks queued after the navigation are left unrun.
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        repeat(500) { if (nav.currentDestination!!.id != R.id.galleryFragment && !looper.isIdle) looper.runOneTask() }
        assertEquals(R.id.galleryFragment, nav.currentDestination!!.id)
    }

    @Test
    fun renamingFromTheHeaderStoresTheNewName() {
        val opened = OpenCanvas.newDrawing("Sketch")
        val model = opened.canvas.canvasViewModel
        // renameDrawing suspends, and runBlocking waits for its result.
        val renamed = kotlinx.coroutines.runBlocking { model.renameDrawing("Renamed") }
        assertEquals(CanvasViewModel.RenameDrawingResult.Success("Renamed"), renamed)
        val document: NativeCanvasDocumentControllerAnswers = Shadow.extract(opened.canvas.canvasController.documentController)
        // The new name must reach the engine's document controller, which is read through its
        // shadow.
        assertEquals("Renamed", document.name)
    }

    @Test
    fun toggleExportOverlayShowsItThenClosesIt() {
        val opened = OpenCanvas.newDrawing()
        val overlays = opened.canvas.overlaysViewModel
        opened.canvas.canvasViewModel.toggleExportOverlay()
        settle()
        assertTrue(overlays.isVisible(Overlay.Export))
        // A second call on the same view model hides the overlay again, so the call toggles and
        // does not only open.
        opened.canvas.canvasViewModel.toggleExportOverlay()
        settle()
        assertFalse(overlays.isVisible(Overlay.Export))
    }
}
