package com.dalvavel.concepts.jobs.canvas

import android.view.View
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** Jobs 36 and 43: the selection menu's actions and the context menu's paste go to the engine; dragging the selection out. */
@RunWith(RobolectricTestRunner::class)
class CanvasSelectionTest {

    private fun settle() = repeat(10) { Thread.sleep(20); AppStart.idle() }

    private fun tapInSelectionMenu(opened: OpenCanvas.Opened, id: Int) {
        val menu = AppStart.findView(opened.canvas.requireView(), SelectionMenuView::class.java)!!
        menu.findViewById<View>(id).performClick()
        settle()
    }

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
        element.put("state", CanvasContextMenuElementState(Vector(10000f, 200f), java.util.EnumSet.of(ContextMenuAction.Paste)))
        element.listeners.forEach { (it as CanvasContextMenuElement.Listener).onStateChanged() }
        AppStart.settle()
        assertEquals(View.VISIBLE, view.visibility)
        // the menu is kept inside the canvas
        val menu = view.findViewById<View>(com.dalvavel.concepts.R.id.contextMenuContainer)
        assertTrue(view.width > 0)
        assertEquals(view.width, menu.right)
    }

    @Test
    fun draggingTheSelectionOutOffersItAsAPng() {
        val opened = OpenCanvas.newDrawing()
        // the engine's input handler reports a system drag of the selection
        opened.canvas.uiController!!.onSystemDragAndDropInitiated()
        settle()
        val clip = org.robolectric.shadows.ShadowWindowManagerGlobal.getLastDragClipData()!!
        assertEquals(android.net.Uri.parse("content://com.dalvavel.concepts/cache/export/selection.png"), clip.getItemAt(0).uri)
        assertEquals("image/png", clip.description.getMimeType(0))
    }
}
