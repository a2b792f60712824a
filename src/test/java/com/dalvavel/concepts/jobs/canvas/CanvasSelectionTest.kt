/*
 * Checks that taps in the selection and context menus reach the engine's menu elements, and that
 * selecting, duplicating, deleting and pasting change the drawing as expected. Engine-side state
 * is read through Robolectric shadows: performed lists the actions a menu element received, items
 * and selected hold the selection controller's strokes and its selected subset, and put overrides
 * a value the engine reports. tapInSelectionMenu finds the selection menu in the canvas, taps a
 * button by id and settles. The longer tests draw strokes with OpenCanvas.drag, switch to the
 * Selection tool, and follow the undo state alongside the item counts.
 */
package com.dalvavel.concepts.jobs.canvas

import android.view.View
import android.widget.TextView
import com.dalvavel.concepts.core.UndoState
import com.dalvavel.concepts.standin.NativeCanvasSelectionControllerAnswers
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.controls.selection.SelectionMenuView
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.core.ui.CanvasContextMenuElement
import com.dalvavel.concepts.core.ui.CanvasContextMenuElementState
import com.dalvavel.concepts.core.ui.ContextMenuAction
import com.dalvavel.concepts.core.ui.SelectionMenuAction
import com.dalvavel.concepts.standin.CoreShadow
import com.dalvavel.concepts.standin.NativeCanvasContextMenuElementAnswers
import com.dalvavel.concepts.standin.NativeCanvasSelectionMenuElementAnswers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** The selection menu's actions and the context menu's paste go to the engine; dragging the selection out. */
@RunWith(RobolectricTestRunner::class)
class CanvasSelectionTest {

    private fun settle() = repeat(10) { Thread.sleep(20); AppStart.idle() }

    private fun tapInSelectionMenu(opened: OpenCanvas.Opened, id: Int) {
        val menu = AppStart.findView(opened.canvas.requireView(), SelectionMenuView::class.java)!!
        menu.findViewById<View>(id).performClick()
        settle()
    }

    /**
     * The actions the selection menu element received, in order, read from its shadow.
     */
    private fun performed(opened: OpenCanvas.Opened): List<Any> =
        Shadow.extract<NativeCanvasSelectionMenuElementAnswers>(opened.canvas.canvasElements.selectionMenuElement()).performed

    @Test
    fun deleteInTheSelectionMenuDeletesTheSelection() {
        val opened = OpenCanvas.newDrawing()
        tapInSelectionMenu(opened, com.dalvavel.concepts.controls.R.id.deleteBtn)
        assertEquals(listOf(SelectionMenuAction.Delete), performed(opened))
    }

    @Test
    fun lockAndGroupTapsAskForTheOppositeOfTheShownState() {
        val opened = OpenCanvas.newDrawing()
        tapInSelectionMenu(opened, com.dalvavel.concepts.controls.R.id.lockBtn)
        tapInSelectionMenu(opened, com.dalvavel.concepts.controls.R.id.groupBtn)
        // Each tap asks for the opposite of the state shown, so the two taps send Lock and then
        // Group.
        assertEquals(listOf(SelectionMenuAction.Lock, SelectionMenuAction.Group), performed(opened))
    }

    @Test
    fun selectionMenuIsIgnoredWhileTheSelectionIsBeingTransformed() {
        val opened = OpenCanvas.newDrawing()
        // the engine reports that the user is dragging the selection
        Shadow.extract<CoreShadow>(opened.canvas.canvasController).put("interactionMode", InteractionMode.TransformingSelection)
        opened.canvas.uiController!!.onInteractionModeChanged()
        settle()
        tapInSelectionMenu(opened, com.dalvavel.concepts.controls.R.id.deleteBtn)
        // While the selection is being transformed, the delete tap sends nothing.
        assertEquals(emptyList<Any>(), performed(opened))
    }

    @Test
    fun contextMenuPastePastesIntoTheDrawing() {
        val opened = OpenCanvas.newDrawing()
        opened.canvas.binding.contextMenuView.findViewById<View>(com.dalvavel.concepts.R.id.pasteBtn).performClick()
        settle()
        val element = Shadow.extract<NativeCanvasContextMenuElementAnswers>(opened.canvas.canvasElements.contextMenuElement())
        assertEquals(listOf(ContextMenuAction.Paste), element.performed)
    }

    @Test
    fun theContextMenuShowsOnlyWhileTheEngineHasOneOpenWithinTheCanvas() {
        val opened = OpenCanvas.newDrawing()
        val view = opened.canvas.binding.contextMenuView
        assertEquals(View.GONE, view.visibility)
        // the engine opens a context menu near the canvas's right edge
        val element = Shadow.extract<NativeCanvasContextMenuElementAnswers>(opened.canvas.canvasElements.contextMenuElement())
        // x 10000 lies far past the canvas's width, so the menu has to be kept inside the right
        // edge.
        element.put("state", CanvasContextMenuElementState(Vector(10000f, 200f), java.util.EnumSet.of(ContextMenuAction.Paste)))
        // The listeners are notified by hand, as the engine would notify them after a state
        // change.
        element.listeners.forEach { (it as CanvasContextMenuElement.Listener).onStateChanged() }
        AppStart.settle()
        assertEquals(View.VISIBLE, view.visibility)
        // the menu is kept inside the canvas
        val menu = view.findViewById<View>(com.dalvavel.concepts.R.id.contextMenuContainer)
        assertTrue(view.width > 0)
        // The container's right edge equals the parent's width, so the menu is pushed left to end
        // at the canvas edge rather than past it.
        assertEquals(view.width, menu.right)
    }

    @Test
    fun draggingTheSelectionOutOffersItAsAPng() {
        val opened = OpenCanvas.newDrawing()
        // the engine's input handler reports a system drag of the selection
        opened.canvas.uiController!!.onSystemDragAndDropInitiated()
        settle()
        // Robolectric keeps the ClipData of the last drag started; !! fails the test if no drag
        // began.
        val clip = org.robolectric.shadows.ShadowWindowManagerGlobal.getLastDragClipData()!!
        // The selection is offered as cache/export/selection.png under the app's FileProvider
        // authority, typed image/png.
        assertEquals(android.net.Uri.parse("content://com.dalvavel.concepts/cache/export/selection.png"), clip.getItemAt(0).uri)
        assertEquals("image/png", clip.description.getMimeType(0))
    }

    @Test
    fun aDragWithTheSelectionToolSelectsStrokesThatTheMenuDuplicatesAndDeletes() {
        AppStart.firstTimeSetupDone()
        val opened = OpenCanvas.newDrawing()
        // Two short strokes, one spanning x 20 to 60 and one spanning x 200 to 240, both around y
        // 300 to 320.
        OpenCanvas.drag(opened, 20f, 300f, 60f, 320f)
        OpenCanvas.drag(opened, 200f, 300f, 240f, 320f)
        val items = Shadow.extract<NativeCanvasSelectionControllerAnswers>(opened.canvas.canvasController.selectionController)
        // Here items is the shadow itself; its items list holds both strokes.
        assertEquals(2, items.items.size)
        // the brushes gallery puts the selection tool into the active slot
        OpenCanvas.chooseTool(opened, "Selection")

        // a drag over the first stroke selects it alone, and the selection menu shows
        OpenCanvas.drag(opened, 10f, 290f, 70f, 330f)
        // The box from (10,290) to (70,330) covers only the first stroke, so that stroke alone is
        // selected.
        assertEquals(listOf(items.items[0]), items.selected)
        assertTrue(opened.canvas.canvasController.selectionController.hasItems())
        val menu = AppStart.findView(opened.canvas.requireView(), SelectionMenuView::class.java)!!
        assertEquals(View.VISIBLE, menu.visibility)
        // a step undone leaves one to redo, until the duplicate adds a step of its own
        val undo = opened.canvas.canvasController.undoController
        // After the undo there is still a step to undo and one to redo.
        undo.undo()
        assertEquals(UndoState(canUndo = true, canRedo = true), undo.state)

        tapInSelectionMenu(opened, com.dalvavel.concepts.controls.R.id.copyBtn)
        // The duplicate is a new step, so the redo is dropped; the copy becomes the third item and
        // the new selection.
        assertEquals(UndoState(canUndo = true, canRedo = false), undo.state)
        assertEquals(3, items.items.size)
        assertEquals(listOf(items.items[2]), items.selected)
        tapInSelectionMenu(opened, com.dalvavel.concepts.controls.R.id.deleteBtn)
        // Delete removes only the selected copy and leaves the two originals; with nothing
        // selected, the menu turns INVISIBLE.
        assertEquals(2, items.items.size)
        assertFalse(opened.canvas.canvasController.selectionController.hasItems())
        assertEquals(View.INVISIBLE, menu.visibility)
    }

    @Test
    fun copiedStrokesArePastedFromTheContextMenuThatATapWithTheSelectionToolOpens() {
        AppStart.firstTimeSetupDone()
        val opened = OpenCanvas.newDrawing()
        OpenCanvas.drag(opened, 20f, 300f, 60f, 320f)
        OpenCanvas.drag(opened, 200f, 300f, 240f, 320f)
        OpenCanvas.chooseTool(opened, "Selection")
        OpenCanvas.drag(opened, 10f, 290f, 70f, 330f)
        // the attach button copies the selection
        tapInSelectionMenu(opened, com.dalvavel.concepts.controls.R.id.attachBtn)
        val items = Shadow.extract<NativeCanvasSelectionControllerAnswers>(opened.canvas.canvasController.selectionController)
        // Copying adds no stroke, so there are still two items.
        assertEquals(2, items.items.size)

        // a tap where nothing is opens the context menu there, and its paste adds the copy as a step of its own
        OpenCanvas.drag(opened, 120f, 200f, 120f, 200f)
        val menu = opened.canvas.binding.contextMenuView
        assertEquals(View.VISIBLE, menu.visibility)
        val undo = opened.canvas.canvasController.undoController
        // The undo leaves a step to redo, and the paste's own step must clear it, as the final
        // undo state shows.
        undo.undo()
        menu.findViewById<View>(com.dalvavel.concepts.R.id.pasteBtn).performClick()
        settle()
        assertEquals(3, items.items.size)
        // The pasted copy is the third item and becomes the selection, and the context menu hides
        // after the paste.
        assertEquals(listOf(items.items[2]), items.selected)
        assertEquals(UndoState(canUndo = true, canRedo = false), undo.state)
        assertEquals(View.GONE, menu.visibility)
    }
}

