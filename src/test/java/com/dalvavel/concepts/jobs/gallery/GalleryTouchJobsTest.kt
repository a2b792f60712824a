/*
 * Reaches gallery jobs the way a user does, through touch events and clicks on the live views of a
 * Robolectric MainActivity, then checks the project directory or the view model's search state.
 * Setup waits for a selected folder and closes the side panel if it shows, so the grid cells can
 * be touched. Cells are found through the item id tagged on each cell root, and touches aim at
 * their centre in window coordinates. A long press is made by holding ACTION_DOWN past the
 * long-press timeout on the main looper, then sending ten ACTION_MOVE steps and an ACTION_UP.
 */
package com.dalvavel.concepts.jobs.gallery

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.R
import com.dalvavel.concepts.gallery.R as GalleryR
import com.dalvavel.concepts.gallery.model.SearchState
import com.dalvavel.concepts.gallery.search.SearchResultItem
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** Move by long-press drag, trash from the options popup, search from the header, as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class GalleryTouchJobsTest {

    private lateinit var main: MainActivity
    private lateinit var vm: GalleryViewModel

    @Before
    fun start() {
        AppStart.reverseTrialStartSeen()
        main = AppStart.mainActivity().get()
        AppStart.freeDiskSpace()
        vm = AppStart.shownFragment<GalleryFragment>(main).galleryViewModel
        AppStart.waitFor { vm._selectedFolder.value != null && vm.navigatingToFolder == null }
        // On a phone-sized screen the open side panel lies over the grid: the header's toggle closes it.
        if (main.findViewById<View>(R.id.sidePanel).isShown) main.findViewById<View>(R.id.sideBarToggle).performClick()
        // Waits until the panel is hidden, whether or not it was shown before.
        AppStart.waitFor { !main.findViewById<View>(R.id.sidePanel).isShown }
    }

    private val folder get() = vm._selectedFolder.value!!
    private val projectDir get() = File(main.filesDir, "projects/" + folder.folder.name)

    /** The shown cell of a drawing or folder: the adapter tags each cell's root with the item's id. */
    private fun cell(name: String): View? {
        // Returns null while the item is not yet among the folder's children or no cell is bound
        // to it, which is why callers poll on isLaidOut.
        val id: GalleryId = folder.galleryFolder.children.firstOrNull { it.name == name }?.id ?: return null
        return main.window.decorView.findViewWithTag<View>(id)?.findViewById(R.id.imageView)
    }

    private fun middle(view: View): FloatArray {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        // The centre is given in window coordinates, matching the events dispatched to the
        // activity.
        return floatArrayOf(at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    private fun touch(down: Long, action: Int, x: Float, y: Float) {
        // Every event of one gesture shares the same down time; the event time is the current
        // uptime, and no meta keys are set.
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        event.source = InputDevice.SOURCE_TOUCHSCREEN
        main.dispatchTouchEvent(event)
        // The event is returned to the MotionEvent pool once dispatched.
        event.recycle()
    }

    /** A finger held on [from] as long as a long press takes, then moved onto [to] and lifted. */
    private fun longPressDrag(from: View, to: View) {
        val (x0, y0) = middle(from)
        val (x1, y1) = middle(to)
        val down = SystemClock.uptimeMillis()
        touch(down, MotionEvent.ACTION_DOWN, x0, y0)
        // Running the main looper past the long-press timeout plus 100 ms lets the long-press
        // callback fire before the finger moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        for (step in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Step k puts the finger k tenths of the way to the target, 16 ms apart, so step 10
            // lands exactly on the target's centre.
            touch(down, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10)
        }
        // When from and to are the same view, every move stays in place, so the gesture is a plain
        // long press.
        touch(down, MotionEvent.ACTION_UP, x1, y1)
    }

    private fun createFolder(name: String) {
        vm.createFolder(name, "")
        AppStart.waitFor { File(projectDir, name).isDirectory }
        vm.setFolderActive(folder.folder.source, folder.folder.id)
        // Waits for the cell to be laid out so middle() reads real coordinates.
        AppStart.waitFor { cell(name)?.isLaidOut == true }
    }

    @Test
    fun longPressDragOfAFolderOntoAnotherMovesItInside() {
        createFolder("Ideas")
        createFolder("Plans")
        longPressDrag(cell("Plans")!!, cell("Ideas")!!)
        AppStart.waitFor { File(projectDir, "Ideas/Plans").isDirectory && !File(projectDir, "Plans").exists() }
    }

    @Test
    fun typingInTheSearchFieldOpenedFromTheHeaderFindsTheDrawing() {
        vm.createDrawing(false, "Bridge")
        AppStart.waitFor { File(projectDir, "Bridge.concepts").isFile }
        // the search reads the file system's in-memory tree, which learns of the new file only when its folder is rescanned
        val files = vm.galleryRepo.getFileSystem(folder.folder.source)
        // The search call is polled directly on the file system until it finds the new drawing,
        // before the UI search is tried.
        AppStart.waitFor { runBlocking { files.search("brid") }.any { it.name == "Bridge" } }
        main.onBackPressed()
        main.findViewById<View>(R.id.searchView).findViewById<View>(GalleryR.id.searchIcon).performClick()
        // On this default screen the search box sits in the results panel, while on the wide
        // screen below it sits inside the header itself.
        val box = main.findViewById<View>(R.id.searchResultsPanel).findViewById<EditText>(GalleryR.id.searchBox)
        AppStart.waitFor { box.isShown }
        box.setText("brid")
        // Waiting for query "brid" skips any Results left from an earlier text.
        AppStart.waitFor { (vm._searchData.value as? SearchState.Results)?.query == "brid" }
        val results = (vm._searchData.value as SearchState.Results).sourceResults
        assertEquals(listOf("Bridge"), results.filterIsInstance<SearchResultItem.DrawingItem>().map { it.name })
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    fun theClearButtonOfTheHeaderSearchBoxEndsTheSearch() {
        val header = main.findViewById<View>(R.id.searchView)
        header.findViewById<View>(GalleryR.id.searchIcon).performClick()
        val box = header.findViewById<EditText>(GalleryR.id.searchBox)
        AppStart.waitFor { box.isShown }
        box.setText("brid")
        AppStart.waitFor { vm._searchData.value is SearchState.Results }
        header.findViewById<View>(GalleryR.id.clearButton).performClick()
        // Clearing ends the results but leaves the search in the Focused state, not closed.
        AppStart.waitFor { vm._searchData.value == SearchState.Focused }
    }

    @Test
    fun longPressOnADrawingOpensItsOptionsAndDeleteTrashesIt() {
        vm.createDrawing(false, "Sketch")
        AppStart.waitFor { File(projectDir, "Sketch.concepts").isFile }
        main.onBackPressed()
        vm.setFolderActive(folder.folder.source, folder.folder.id)
        AppStart.waitFor { cell("Sketch")?.isLaidOut == true }
        val thumbnail = cell("Sketch")!!
        // Same view as start and end, so this is a long press with no drag.
        longPressDrag(thumbnail, thumbnail)
        val delete = main.findViewById<View>(R.id.deleteBtn)
        AppStart.waitFor { delete.isShown }
        delete.performClick()
        AppStart.waitFor { !File(projectDir, "Sketch.concepts").exists() }
        // The deleted drawing must be the only .concepts file under filesDir/trash.
        assertEquals(1, File(main.filesDir, "trash").walkTopDown().count { it.name.endsWith(".concepts") })
        // the Undo snackbar follows once the delete is recorded
        AppStart.waitFor { main.findViewById<View>(com.google.android.material.R.id.snackbar_action)?.isShown == true }
    }
}
