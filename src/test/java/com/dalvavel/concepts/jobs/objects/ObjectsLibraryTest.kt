package com.dalvavel.concepts.jobs.objects

import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.geometry.Offset
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import com.dalvavel.concepts.controls.ObjectsOverlayView
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.jobs.canvas.OpenCanvas
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.objects.LibrarySection
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.standin.CoreShadow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** Jobs 65 and 66: the canvas panels start hidden; the header's objects toggle opens the library; filter, search, close; a pack's favourite and its objects onto the canvas. */
@RunWith(RobolectricTestRunner::class)
class ObjectsLibraryTest {

    private fun settle() = LibraryInEngine.settle()

    private fun openLibrary() = LibraryInEngine.openLibrary()

    @Test
    fun theHeaderObjectsButtonShowsTheLibraryWithItsSections() {
        val opened = openLibrary()
        assertTrue(opened.canvas.overlaysViewModel.isVisible(Overlay.Objects))
        val overlay = AppStart.findView(opened.canvas.view!!, ObjectsOverlayView::class.java)!!
        assertEquals(View.VISIBLE, overlay.visibility)
        val rows = runBlocking { opened.canvas.objectsViewModel.rowsState.first() }
        assertEquals(listOf(LibrarySection.MyPacks, LibrarySection.Market, LibrarySection.Images), rows.filtersState.filters)
    }

    @Test
    fun theCanvasOverlaysStartHiddenWhileTheDrawingLoads() {
        val main = AppStart.mainActivity().get()
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 100000, 100000, 100000)
        AppStart.shownFragment<com.dalvavel.concepts.GalleryFragment>(main).galleryViewModel.createDrawing(true, "Drawing")
        var canvas: com.dalvavel.concepts.CanvasFragment? = null
        repeat(50) { if (canvas == null) { settle(); canvas = AppStart.shownFragment<androidx.fragment.app.Fragment>(main) as? com.dalvavel.concepts.CanvasFragment } }
        // no surface yet, so no overlay state has been applied: the panels keep the layout's visibility
        assertEquals(View.GONE, canvas!!.overlaysContainer.appOverlay.visibility)
        assertEquals(View.GONE, canvas!!.overlaysContainer.settingsOverlay.visibility)
    }

    @Test
    fun aFilterNarrowsTheListAndTheCloseButtonHidesTheLibrary() {
        val opened = openLibrary()
        val model = opened.canvas.objectsViewModel
        model.uiEvent(UIEvent.FilterActivated(LibrarySection.Market))
        settle()
        assertEquals(LibrarySection.Market, runBlocking { model.rowsState.first() }.filtersState.activeFilter)

        AppStart.findView(opened.canvas.view!!, ObjectsOverlayView::class.java)!!.closeButton.performClick()
        settle()
        assertFalse(opened.canvas.overlaysViewModel.isVisible(Overlay.Objects))
    }

    @Test
    fun aListSearchReachesTheEngineAfterTheTypingPause() {
        val opened = openLibrary()
        val library: CoreShadow = Shadow.extract(opened.canvas.canvasElements.libraryElement())
        val before = library.calls.count { it == "searchImpl" }
        opened.canvas.objectsViewModel.uiEvent(UIEvent.ListSearchUpdated("tree"))
        settle()
        assertEquals(before, library.calls.count { it == "searchImpl" })
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        settle()
        assertEquals(before + 1, library.calls.count { it == "searchImpl" })
        assertTrue(runBlocking { opened.canvas.objectsViewModel.rowsState.first() }.searchActive)
    }

    @Test
    fun aPackIsFavouritedAndItsTappedObjectIsPlacedOnTheCanvas() {
        val opened = openLibrary()
        val model = opened.canvas.objectsViewModel
        val pack = LibraryInEngine.pack(opened, PackId(7))
        val item: CoreShadow = Shadow.extract(LibraryInEngine.item(pack, ObjectId(3)))
        model.uiEvent(UIEvent.PackFavoritedList(PackId(7)))
        model.uiEvent(UIEvent.ObjectTappedFromList(PackId(7), ObjectId(3), LibrarySection.Market))
        settle()
        assertEquals(true, Shadow.extract<CoreShadow>(pack).get("favorite"))
        assertTrue(item.calls.contains("importImpl"))
    }

    @Test
    fun tappingAPackOpensItInTheEngine() {
        val opened = openLibrary()
        val pack: CoreShadow = Shadow.extract(LibraryInEngine.pack(opened, PackId(9)))
        opened.canvas.objectsViewModel.uiEvent(UIEvent.PackSelected(PackId(9)))
        settle()
        assertTrue(pack.calls.contains("openImpl"))
    }

    @Test
    fun anObjectDraggedOutOfTheLibraryIsPlacedOnTheCanvas() {
        val opened = openLibrary()
        val item: CoreShadow = Shadow.extract(LibraryInEngine.item(LibraryInEngine.pack(opened, PackId(7)), ObjectId(3)))
        val container = opened.canvas.overlaysContainer
        fun touch(action: Int, y: Float) = container.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 200f)
        opened.canvas.objectsViewModel.uiEvent(UIEvent.ObjectDragged(PackId(7), ObjectId(3), Offset(100f, 200f), null, LibrarySection.Market))
        settle()
        // released above the library panel, over the canvas
        touch(MotionEvent.ACTION_MOVE, 10f)
        touch(MotionEvent.ACTION_UP, 10f)
        settle()
        assertTrue(item.calls.contains("importImpl"))
    }
}
