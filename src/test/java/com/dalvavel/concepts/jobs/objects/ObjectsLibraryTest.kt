/*
 * Covers the objects library from the header toggle to the canvas: overlay visibility, filters,
 * search, the market list served by a local cloud server, pack details, back navigation,
 * favouriting, and dragging objects onto the canvas. Before each test a CloudServer starts with
 * one pack and its URL goes into the concepts.cloud.url system property. After each test the
 * property is cleared before the server stops. Every test opens the library through
 * LibraryInEngine, sends UI events or real touch events, settles, and then asserts on view-model
 * flows or on the calls recorded by engine shadows.
 */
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
import com.dalvavel.concepts.objects.Screen
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.model.list.PackContextMenuOption
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.dalvavel.concepts.objects.domain.model.details.ObjectPackDetailsItem
import com.dalvavel.concepts.servers.CloudServer
import com.dalvavel.concepts.standin.CoreShadow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** The canvas panels start hidden; the header's objects toggle opens the library; filter, search, close; the market's packs from the cloud server, a pack's detail, its favourite and its objects onto the canvas. */
@RunWith(RobolectricTestRunner::class)
class ObjectsLibraryTest {

    /**
     * Assigned in market() before each test and stopped in stop() after it.
     */
    private lateinit var server: CloudServer

    /** The market holds one pack, "Garden birds" (pack 1), with "Robin" (object 1) and "Sparrow" (object 2). */
    @Before
    fun market() {
        server = CloudServer.start()
        server.addPack("Garden birds", null, "Robin", "Sparrow")
        // Set before each test body runs, so the market is loaded from this server once the test
        // opens the library.
        System.setProperty("concepts.cloud.url", server.url())
    }

    @After
    fun stop() {
        // Cleared before the server stops, so the property never names a stopped server.
        System.clearProperty("concepts.cloud.url")
        server.stop()
    }

    private fun settle() = LibraryInEngine.settle()

    private fun openLibrary() = LibraryInEngine.openLibrary()

    @Test
    fun theHeaderObjectsButtonShowsTheLibraryWithItsSections() {
        val opened = openLibrary()
        // Opening the library must make the Objects overlay visible both in the overlays view
        // model and as a VISIBLE ObjectsOverlayView in the canvas view.
        assertTrue(opened.canvas.overlaysViewModel.isVisible(Overlay.Objects))
        val overlay = AppStart.findView(opened.canvas.view!!, ObjectsOverlayView::class.java)!!
        assertEquals(View.VISIBLE, overlay.visibility)
        // runBlocking with first() reads the current rows state, whose filter list must hold the
        // three sections in this order.
        val rows = runBlocking { opened.canvas.objectsViewModel.rowsState.first() }
        assertEquals(listOf(LibrarySection.MyPacks, LibrarySection.Market, LibrarySection.Images), rows.filtersState.filters)
    }

    @Test
    fun theCanvasOverlaysStartHiddenWhileTheDrawingLoads() {
        // This test does not open the library. It creates a drawing from the gallery and inspects
        // the canvas before any surface exists.
        val main = AppStart.mainActivity().get()
        // Gives the root path StatFs figures before the gallery creates the drawing.
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 100000, 100000, 100000)
        AppStart.shownFragment<com.dalvavel.concepts.GalleryFragment>(main).galleryViewModel.createDrawing(true, "Drawing")
        var canvas: com.dalvavel.concepts.CanvasFragment? = null
        // Up to 50 rounds of settle, stopping as soon as the shown fragment is a CanvasFragment.
        // If none appears, canvas stays null and the !! below fails the test.
        repeat(50) { if (canvas == null) { settle(); canvas = AppStart.shownFragment<androidx.fragment.app.Fragment>(main) as? com.dalvavel.concepts.CanvasFragment } }
        // no surface yet, so no overlay state has been applied: the panels keep the layout's visibility
        assertEquals(View.GONE, canvas!!.overlaysContainer.appOverlay.visibility)
        assertEquals(View.GONE, canvas!!.overlaysContainer.settingsOverlay.visibility)
    }

    @Test
    fun aFilterNarrowsTheListAndTheCloseButtonHidesTheLibrary() {
        val opened = openLibrary()
        val model = opened.canvas.objectsViewModel
        // The Market filter has to become the active filter in the rows state after a settle.
        model.uiEvent(UIEvent.FilterActivated(LibrarySection.Market))
        settle()
        assertEquals(LibrarySection.Market, runBlocking { model.rowsState.first() }.filtersState.activeFilter)

        // The overlay's own close button is clicked instead of sending a view-model event, so the
        // button's wiring to the overlays view model is exercised.
        AppStart.findView(opened.canvas.view!!, ObjectsOverlayView::class.java)!!.closeButton.performClick()
        settle()
        assertFalse(opened.canvas.overlaysViewModel.isVisible(Overlay.Objects))
    }

    @Test
    fun aListSearchReachesTheEngineAfterTheTypingPause() {
        val opened = openLibrary()
        val library: CoreShadow = Shadow.extract(opened.canvas.canvasElements.libraryElement())
        // The count is compared against this baseline rather than zero, so only calls caused by
        // the search below are counted.
        val before = library.calls.count { it == "searchImpl" }
        opened.canvas.objectsViewModel.uiEvent(UIEvent.ListSearchUpdated("tree"))
        settle()
        // After settle alone the count is unchanged, because the search waits for a typing pause.
        assertEquals(before, library.calls.count { it == "searchImpl" })
        // 600 ms of main-looper time passes that pause, after which exactly one more searchImpl is
        // expected and the rows report an active search.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        settle()
        assertEquals(before + 1, library.calls.count { it == "searchImpl" })
        assertTrue(runBlocking { opened.canvas.objectsViewModel.rowsState.first() }.searchActive)
    }

    @Test
    fun aPackIsFavouritedAndItsTappedObjectIsPlacedOnTheCanvas() {
        val opened = openLibrary()
        val model = opened.canvas.objectsViewModel
        // Pack 1 is the market pack from market(). Its object 1 is loaded up front so its shadow
        // exists to record importImpl.
        val pack = LibraryInEngine.listed(opened, PackId(1))
        val item: CoreShadow = Shadow.extract(pack.objects().load(ObjectId(1)))
        // Both events are sent before a single settle, and the favourite and the import are then
        // checked on separate shadows.
        model.uiEvent(UIEvent.PackFavoritedList(PackId(1)))
        model.uiEvent(UIEvent.ObjectTappedFromList(PackId(1), ObjectId(1), LibrarySection.Market))
        settle()
        // get() returns the stored value untyped, so it is compared with true by assertEquals.
        assertEquals(true, Shadow.extract<CoreShadow>(pack).get("favorite"))
        assertTrue(item.calls.contains("importImpl"))
    }

    @Test
    fun theMarketListsTheServersPackAndTappingItShowsItsObjects() {
        val opened = openLibrary()
        val model = opened.canvas.objectsViewModel
        model.uiEvent(UIEvent.FilterActivated(LibrarySection.Market))
        settle()
        // After the Market filter and a settle, marketPacksFlow must hold a list, and the !! fails
        // the test if it is still null.
        val listed = model.objectsRepository.marketPacksFlow.value!!
        assertEquals(listOf("Garden birds"), listed.map { it.name })

        // The listed pack's shadow is taken before PackSelected so the openImpl it records can be
        // checked afterwards.
        val pack: CoreShadow = Shadow.extract(LibraryInEngine.listed(opened, listed[0].packId))
        model.uiEvent(UIEvent.PackSelected(listed[0].packId, LibrarySection.Market))
        settle()
        assertTrue(pack.calls.contains("openImpl"))
        assertEquals(Screen.Details, model.backStack.value.last())
        // The detail items mix kinds. A single Title holds the pack name, and the Object items
        // hold the object names in the server's order.
        val items = runBlocking { model.objectPackDetailStateFlow.first() }!!.items
        assertEquals("Garden birds", items.filterIsInstance<ObjectPackDetailsItem.Title>().single().packName)
        assertEquals(listOf("Robin", "Sparrow"), items.filterIsInstance<ObjectPackDetailsItem.Object>().map { it.objectName })
    }

    @Test
    fun leavingThePackDetailClosesThePackInTheEngine() {
        val opened = openLibrary()
        val model = opened.canvas.objectsViewModel
        model.uiEvent(UIEvent.PackSelected(PackId(1), LibrarySection.Market))
        settle()
        // openedPack() is read after the selection, so this is the pack the detail opened, and
        // NavigateBack must return to List and close it.
        val view: CoreShadow = Shadow.extract(opened.canvas.canvasElements.libraryElement().openedPack())
        model.uiEvent(UIEvent.NavigateBack)
        settle()
        assertEquals(Screen.List, model.backStack.value.last())
        assertTrue(view.calls.contains("closeImpl"))
    }

    @Test
    fun anObjectDraggedOutOfTheLibraryIsPlacedOnTheCanvas() {
        val opened = openLibrary()
        val item: CoreShadow = Shadow.extract(LibraryInEngine.listed(opened, PackId(1)).objects().load(ObjectId(1)))
        val container = opened.canvas.overlaysContainer
        // Touches go to the overlays container at x = 100, and only y changes between events.
        fun touch(action: Int, y: Float) = container.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        // The finger goes down at y = 200, where the drag starts, before the ObjectDragged event
        // arrives.
        touch(MotionEvent.ACTION_DOWN, 200f)
        opened.canvas.objectsViewModel.uiEvent(UIEvent.ObjectDragged(PackId(1), ObjectId(1), Offset(100f, 200f), null, LibrarySection.Market))
        settle()
        // released above the library panel, over the canvas
        touch(MotionEvent.ACTION_MOVE, 10f)
        touch(MotionEvent.ACTION_UP, 10f)
        settle()
        assertTrue(item.calls.contains("importImpl"))
        // The canvas resources controller's shadow keeps an imported value, and exactly 1 import
        // is expected.
        assertEquals(1, Shadow.extract<CoreShadow>(opened.canvas.canvasController.resourcesController).get("imported"))
    }

    @Test
    fun aMarketPacksMenuOffersWhatTheEngineAllowsAndViewOpensThePack() {
        val opened = openLibrary()
        val model = opened.canvas.objectsViewModel
        model.uiEvent(UIEvent.FilterActivated(LibrarySection.Market))
        settle()
        val listed = model.objectsRepository.marketPacksFlow.value!!.single()
        // For this market pack only View and Report are offered, in that order.
        assertEquals(listOf(PackContextMenuOption.View, PackContextMenuOption.Report), listed.packActions)

        val pack: CoreShadow = Shadow.extract(LibraryInEngine.listed(opened, listed.packId))
        // View from the menu must open the pack in the engine and show Details, just as
        // PackSelected does in the test above.
        model.uiEvent(UIEvent.PackListContextMenuOptionChosen(listed.packId, PackContextMenuOption.View))
        settle()
        assertTrue(pack.calls.contains("openImpl"))
        assertEquals(Screen.Details, model.backStack.value.last())
    }

    @Test
    fun anObjectDraggedFromTheOpenedPacksCellLandsOnTheCanvas() {
        val opened = openLibrary()
        val model = opened.canvas.objectsViewModel
        model.uiEvent(UIEvent.PackSelected(PackId(1), LibrarySection.Market))
        // Names are shown in the grid so the cell can be found by its name text in the semantics
        // tree.
        model.uiEvent(UIEvent.ShowNamesInGridToggled)
        settle()
        // The object is loaded before the touch so its shadow exists to record the import.
        val item: CoreShadow = Shadow.extract(opened.canvas.canvasElements.libraryElement().openedPack()!!.objects().load(ObjectId(1)))
        // the cell of "Robin" (object 1) as the screen shows it, names on
        val overlay = AppStart.findView(opened.canvas.view!!, ObjectsOverlayView::class.java)!!
        // The Compose root under the overlay gives access to the unmerged semantics tree, where
        // the cell's bounds are read.
        val compose = AppStart.findView(overlay, androidx.compose.ui.platform.ViewRootForTest::class.java)!!
        fun named(n: SemanticsNode) = n.config.contains(SemanticsProperties.Text) && n.config[SemanticsProperties.Text].any { it.text == "Robin" }
        // the cell is the clickable node just before its name
        val row = AppStart.semanticsTree(compose.semanticsOwner.unmergedRootSemanticsNode).first { p -> p.children.any { named(it) } }.children
        // first() above throws unless some node has a child named "Robin", so indexOfFirst finds
        // it and the cell is the sibling just before it.
        val cell = row[row.indexOfFirst { named(it) } - 1]
        assertTrue(cell.config.contains(SemanticsActions.OnClick))
        // The press starts at the cell's centre in window coordinates. Events go through the
        // activity so the whole view hierarchy receives them.
        val at = cell.boundsInWindow.center
        val activity = opened.canvas.requireActivity()
        // Each event is stamped with the current uptime.
        fun touch(action: Int, x: Float, y: Float) = activity.dispatchTouchEvent(MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, at.x, at.y)
        // The finger is held down for 600 ms of looper time before it moves.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        // moved sideways out of the library panel, over the canvas, and lifted there
        for (step in 1..10) { touch(MotionEvent.ACTION_MOVE, at.x - 20f * step, at.y); AppStart.idle() }
        touch(MotionEvent.ACTION_UP, at.x - 200f, at.y)
        settle()
        assertTrue(item.calls.contains("importImpl"))
    }
}
