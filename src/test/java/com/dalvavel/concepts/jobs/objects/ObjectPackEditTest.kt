/*
 * Drives pack editing in the objects library through the canvas view model and its dialogs, then
 * checks what the engine received by reading the shadows of the library element and its opened
 * pack. Each test opens the library after first-time setup, sends a UI event or taps a dialog
 * button, and settles before it asserts. Typed names reach the engine only after a delay, so the
 * tests advance the main looper by one second before they look.
 */
package com.dalvavel.concepts.jobs.objects

import android.view.View
import android.widget.EditText
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import com.dalvavel.concepts.dialog.AlertView
import com.dalvavel.concepts.jobs.canvas.OpenCanvas
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.model.list.PackContextMenuOption
import com.dalvavel.concepts.objects.Screen
import com.dalvavel.concepts.standin.CoreShadow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Create a pack from its name dialog; add the canvas selection to the opened pack as an object; rename a pack. */
@RunWith(RobolectricTestRunner::class)
class ObjectPackEditTest {

    /**
     * Delegates to the shared helper so each test waits for pending work the same way, and every
     * assertion below follows a settle.
     */
    private fun settle() = LibraryInEngine.settle()

    /**
     * First-time setup is marked done before LibraryInEngine.openLibrary is called, while the
     * share and library tests call it directly.
     */
    private fun openLibrary(): OpenCanvas.Opened {
        AppStart.firstTimeSetupDone()
        return LibraryInEngine.openLibrary()
    }

    @Test
    fun theCreatePackDialogHandsTheTypedNameToTheEngine() {
        val opened = openLibrary()
        opened.canvas.objectsViewModel.uiEvent(UIEvent.CreatePackTapped)
        settle()
        val alert = AppStart.findView(opened.canvas.view!!, AlertView::class.java)!!
        // The name goes into the first EditText found under the alert, and the field takes focus
        // before the text is set.
        AppStart.findView(alert, EditText::class.java)!!.apply { requestFocus(); setText("Birds") }
        alert.findViewById<View>(com.dalvavel.concepts.common.R.id.submitButton).performClick()
        // Advancing the main looper by one second lets delayed work posted by the submit click run
        // before settle, so addPackImpl is looked for only after that.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        settle()
        // Shadow.extract reaches the Robolectric shadow of the library element, and addPackImpl
        // must appear in that shadow's calls.
        val library: CoreShadow = Shadow.extract(opened.canvas.canvasElements.libraryElement())
        assertTrue(library.calls.contains("addPackImpl"))
    }

    @Test
    fun addingTheSelectionAsAnObjectGoesToTheOpenedPack() {
        val opened = openLibrary()
        // No UI event is sent here, because the canvas view model's method is called directly, and
        // the call must reach the library's opened pack rather than the library itself.
        opened.canvas.canvasViewModel.addObjectFromSelection()
        settle()
        val pack: CoreShadow = Shadow.extract(opened.canvas.canvasElements.libraryElement().openedPack())
        assertTrue(pack.calls.contains("addObjectImpl"))
    }

    @Test
    fun aPackNameTypedInTheEditScreenGoesToTheEngineAfterTheTypingPause() {
        val opened = openLibrary()
        val model = opened.canvas.objectsViewModel
        // Pack 7 is set up in the engine first, so the Edit option chosen next refers to a pack
        // that exists.
        LibraryInEngine.pack(opened, PackId(7))
        model.uiEvent(UIEvent.PackListContextMenuOptionChosen(PackId(7), PackContextMenuOption.Edit))
        settle()
        // Edit pushes EditPack onto the back stack, and its last entry is the screen shown.
        assertEquals(Screen.EditPack, model.backStack.value.last())
        val pack: CoreShadow = Shadow.extract(opened.canvas.canvasElements.libraryElement().openedPack())
        model.uiEvent(UIEvent.PackNameChanged("Flowers"))
        AppStart.idle()
        // After only an idle and no clock advance, the pack's name is still unset, because the
        // change is held for the typing pause.
        assertNull(pack.get("name"))
        // One second of main-looper time passes the pause, and after settle the pack holds
        // "Flowers".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        settle()
        assertEquals("Flowers", pack.get("name"))
    }
}
