/*
 * Drives GalleryViewModel, as held by the GalleryFragment of a Robolectric-started MainActivity,
 * through the gallery's file jobs and checks their effect on disk under the activity's files
 * directory. Setup marks all-files access as refused, then waits until a folder is selected, no
 * navigation is pending, and the private and trash sources are available. The helpers create an
 * item through the view model and wait for it on disk. They then re-activate the shown folder and
 * wait for the item among its children, so the returned id can feed later events. The jobs finish
 * asynchronously, so tests poll with AppStart.waitFor rather than asserting straight after a call.
 */
package com.dalvavel.concepts.jobs.gallery

import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.gallery.FolderAdapter
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryDrawing
import com.dalvavel.concepts.storage.model.GalleryFolder
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.app.AppOpsManager
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.dalvavel.concepts.contentprovider.createExportPathName
import com.dalvavel.concepts.common.view.GallerySearchEvent
import com.dalvavel.concepts.gallery.MoveItemSource
import com.dalvavel.concepts.gallery.model.SearchState
import com.dalvavel.concepts.gallery.search.SearchResultItem
import com.dalvavel.concepts.importsupport.MediaImportController
import com.dalvavel.concepts.storage.model.Sorting
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The gallery through GalleryViewModel as GalleryFragment holds it. */
@RunWith(RobolectricTestRunner::class)
class GalleryJobsTest {

    /**
     * Set anew in start() before each test.
     */
    private lateinit var main: MainActivity
    private lateinit var vm: GalleryViewModel

    @Before
    fun start() {
        AppStart.reverseTrialStartSeen()
        // All-files access (the public folder) starts out not granted.
        setAllFilesAccess(AppOpsManager.MODE_ERRORED)
        main = AppStart.mainActivity().get()
        AppStart.freeDiskSpace()
        // This is the view model of the shown fragment, so the tests act on the same instance that
        // the UI observes.
        vm = AppStart.shownFragment<GalleryFragment>(main).galleryViewModel
        // The start has shown the default project and the private and trash sources are ready.
        AppStart.waitFor {
            vm._selectedFolder.value != null && vm.navigatingToFolder == null &&
                vm.galleryRepo.sourceAvailable(ProjectSource.LocalPrivate) && vm.galleryRepo.sourceAvailable(ProjectSource.Trash)
        }
    }

    /**
     * Sets the Robolectric app-ops mode of MANAGE_EXTERNAL_STORAGE for this app's uid and package.
     * start() uses MODE_ERRORED, and the public folder test switches to MODE_ALLOWED before it
     * hands back the settings result.
     */
    private fun setAllFilesAccess(mode: Int) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), context.packageName, mode)
    }

    /**
     * Read afresh on every use, so it follows the current selection after a source switch; the !!
     * fails the test if nothing is selected.
     */
    private val folder get() = vm._selectedFolder.value!!
    /**
     * Built from the shown folder's name. Tests that switch to Trash therefore save folder.folder
     * first and build paths from that saved project.
     */
    private val projectDir get() = File(main.filesDir, "projects/" + folder.folder.name)

    /**
     * Only the direct children of the shown folder that are drawings; items inside subfolders are
     * not included.
     */
    private fun drawings() = folder.galleryFolder.children.filterIsInstance<GalleryDrawing>()

    /**
     * Waits for the file on disk first, then re-activates the same folder and waits until the
     * drawing is listed. The returned GalleryDrawing carries the id that the rename, duplicate,
     * delete and move calls need.
     */
    private fun createDrawing(name: String): GalleryDrawing {
        vm.createDrawing(false, name)
        AppStart.waitFor { File(projectDir, "$name.concepts").isFile }
        vm.setFolderActive(folder.folder.source, folder.folder.id)
        AppStart.waitFor { drawings().any { it.name == name } }
        return drawings().first { it.name == name }
    }

    @Test
    fun galleryShowsTheDefaultProjectAndSwitchesToTrash() {
        assertEquals(ProjectSource.LocalPrivate, folder.folder.source)
        vm.onSidePanelItemSelected(ProjectSource.Trash, null)
        AppStart.waitFor { folder.folder.source == ProjectSource.Trash }
    }

    @Test
    fun createDrawingWritesAConceptsFileInTheShownProject() {
        createDrawing("Sketch")
        assertTrue(File(projectDir, "Sketch.concepts").isFile)
    }

    @Test
    fun createFolderMakesADirectoryInTheShownProject() {
        vm.createFolder("Ideas", "")
        AppStart.waitFor { File(projectDir, "Ideas").isDirectory }
    }

    @Test
    fun renameDrawingRenamesItsFile() {
        val d = createDrawing("Sketch")
        // The event names the source, the containing folder, the drawing id and the bare new name;
        // the .concepts extension is kept on disk.
        vm.handleFolderEvent(FolderAdapter.Event.DrawingNameChanged(ProjectSource.LocalPrivate, folder.folder.id, d.id, "Bridge"))
        AppStart.waitFor { File(projectDir, "Bridge.concepts").isFile }
        assertFalse(File(projectDir, "Sketch.concepts").exists())
    }

    @Test
    fun renamingADrawingWithoutExtensionRenamesItsFile() {
        // The gallery lists a file whose name ends in "concepts" without a dot as a drawing.
        File(projectDir, "Boatconcepts").writeText("drawing")
        vm.setFolderActive(folder.folder.source, folder.folder.id)
        AppStart.waitFor { drawings().any { it.name == "Boatconcepts" } }
        val d = drawings().first { it.name == "Boatconcepts" }
        vm.handleFolderEvent(FolderAdapter.Event.DrawingNameChanged(ProjectSource.LocalPrivate, folder.folder.id, d.id, "Bridge"))
        // The file has no dot before "concepts", so the rename yields plain Bridge: Boatconcepts
        // becomes Bridge, not Bridge.concepts.
        AppStart.waitFor { File(projectDir, "Bridge").isFile }
        assertFalse(File(projectDir, "Boatconcepts").exists())
    }

    @Test
    fun renameToANameWithAPathCharacterIsRefused() {
        val d = createDrawing("Sketch")
        vm.handleFolderEvent(FolderAdapter.Event.DrawingNameChanged(ProjectSource.LocalPrivate, folder.folder.id, d.id, "a/b"))
        // A refused rename leaves nothing to wait for, so the test idles once and then checks that
        // Sketch.concepts is still the only .concepts file.
        AppStart.idle()
        assertTrue(File(projectDir, "Sketch.concepts").isFile)
        assertEquals(listOf("Sketch.concepts"), projectDir.list()!!.filter { it.endsWith(".concepts") })
    }

    @Test
    fun duplicateDrawingAddsANumberedCopy() {
        val d = createDrawing("Sketch")
        vm.duplicateDrawing(ProjectSource.LocalPrivate, folder.folder.id, d.id)
        // The copy gets " 2" after the name in the same directory: Sketch becomes Sketch
        // 2.concepts.
        AppStart.waitFor { File(projectDir, "Sketch 2.concepts").isFile }
    }

    @Test
    fun duplicatingADrawingNamedAsItsProjectPutsTheCopyBesideIt() {
        val name = folder.folder.name
        val d = createDrawing(name)
        vm.duplicateDrawing(ProjectSource.LocalPrivate, folder.folder.id, d.id)
        // For a project named P, the copy must appear at projects/P/P 2.concepts, the same
        // directory as the original.
        AppStart.waitFor { File(projectDir, "$name 2.concepts").isFile }
    }

    @Test
    fun deleteDrawingMovesItToTrashAndUndoBringsItBack() {
        val d = createDrawing("Sketch")
        vm.deleteDrawing(ProjectSource.LocalPrivate, folder.folder.id, d.id)
        AppStart.waitFor { !File(projectDir, "Sketch.concepts").exists() }
        // The snackbar's Undo restores the delete that the view model recorded once the move to trash was done (on a
        // slow machine the snackbar can come and go between two looks); Undo does nothing while the trash is busy.
        val lastDeleted = GalleryViewModel::class.java.getDeclaredField("lastDrawingDeleted").apply { isAccessible = true }
        AppStart.waitFor { lastDeleted.get(vm) != null && vm.galleryRepo.fileSystemBusyStates.value[ProjectSource.Trash] != true }
        vm.restoreLastDeletedDrawing()
        AppStart.waitFor { File(projectDir, "Sketch.concepts").exists() }
    }

    private fun galleryFolders() = folder.galleryFolder.children.filterIsInstance<GalleryFolder>()

    /**
     * Uses the same pattern as createDrawing: wait for the directory, re-activate the folder, then
     * wait for the listing and return the listed folder.
     */
    private fun createFolder(name: String): GalleryFolder {
        vm.createFolder(name, "")
        AppStart.waitFor { File(projectDir, name).isDirectory }
        vm.setFolderActive(folder.folder.source, folder.folder.id)
        AppStart.waitFor { galleryFolders().any { it.name == name } }
        return galleryFolders().first { it.name == name }
    }

    /**
     * Clicks a button of the most recent AlertDialog that Robolectric recorded, using a
     * DialogInterface.BUTTON_* constant, then idles so the click's work can start.
     */
    private fun clickLatestDialog(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        AppStart.idle()
    }

    @Test
    fun renameFolderRenamesItsDirectory() {
        val f = createFolder("Ideas")
        // Unlike a drawing rename, this event carries only the folder's own id and no containing
        // folder id.
        vm.handleFolderEvent(FolderAdapter.Event.FolderNameChanged(ProjectSource.LocalPrivate, f.id, "Plans"))
        AppStart.waitFor { File(projectDir, "Plans").isDirectory }
        assertFalse(File(projectDir, "Ideas").exists())
    }

    @Test
    fun moveDrawingIntoAFolderMovesItsFile() {
        val f = createFolder("Ideas")
        val d = createDrawing("Sketch")
        // A saved drawing has content; the local file system refuses to move an empty file.
        File(projectDir, "Sketch.concepts").writeText("drawing")
        // The target is the folder id f.id; the item is described by its source, its current
        // folder id and the drawing id.
        vm.moveToFolder(ProjectSource.LocalPrivate, f.id, MoveItemSource.Concepts(ProjectSource.LocalPrivate, folder.folder.id, d.id, false))
        AppStart.waitFor { File(projectDir, "Ideas/Sketch.concepts").isFile && !File(projectDir, "Sketch.concepts").exists() }
    }

    @Test
    fun trashDrawingTapOffersRestoreWhichPutsItBack() {
        val d = createDrawing("Sketch")
        vm.deleteDrawing(ProjectSource.LocalPrivate, folder.folder.id, d.id)
        AppStart.waitFor { !File(projectDir, "Sketch.concepts").exists() }
        // Saved before the switch, because folder refers to the trash afterwards.
        val project = folder.folder
        vm.onSidePanelItemSelected(ProjectSource.Trash, null)
        AppStart.waitFor { folder.folder.source == ProjectSource.Trash && drawings().isNotEmpty() }
        // single() fails the test if the trash lists anything besides the one deleted drawing.
        val trashed = drawings().single()
        vm.handleFolderEvent(FolderAdapter.Event.DrawingTapped(ProjectSource.Trash, trashed.id, trashed.name))
        AppStart.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // In the trash item dialog, the negative button restores; the positive one deletes for
        // good, as the next test shows.
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE)
        // The restored file is expected back in its original project, found through the saved
        // project name.
        AppStart.waitFor { File(main.filesDir, "projects/${project.name}/Sketch.concepts").isFile }
    }

    @Test
    fun trashDrawingDeletePermanentlyRemovesIt() {
        val d = createDrawing("Sketch")
        vm.deleteDrawing(ProjectSource.LocalPrivate, folder.folder.id, d.id)
        AppStart.waitFor { !File(projectDir, "Sketch.concepts").exists() }
        vm.onSidePanelItemSelected(ProjectSource.Trash, null)
        AppStart.waitFor { folder.folder.source == ProjectSource.Trash && drawings().isNotEmpty() }
        val trashed = drawings().single()
        vm.handleFolderEvent(FolderAdapter.Event.DrawingTapped(ProjectSource.Trash, trashed.id, trashed.name))
        AppStart.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE)
        // The trash is re-activated so its listing is read again after the permanent delete.
        vm.setFolderActive(ProjectSource.Trash, folder.folder.id)
        AppStart.waitFor { drawings().isEmpty() }
        // Walks the whole files directory, including the trash, so no .concepts file may remain
        // anywhere.
        assertTrue(main.filesDir.walkTopDown().none { it.name.endsWith(".concepts") })
    }

    // Restoring a trashed folder whose name is taken again puts its drawings into the existing folder of that name.
    @Test
    fun trashFolderRestoreJoinsTheFolderOfTheSameName() {
        val trashedFolder = createFolder("Ideas")
        val d = createDrawing("Sketch")
        File(projectDir, "Sketch.concepts").writeText("drawing")
        vm.moveToFolder(ProjectSource.LocalPrivate, trashedFolder.id, MoveItemSource.Concepts(ProjectSource.LocalPrivate, folder.folder.id, d.id, false))
        AppStart.waitFor { File(projectDir, "Ideas/Sketch.concepts").isFile }
        vm.deleteFolder(ProjectSource.LocalPrivate, trashedFolder.id)
        // Also waits until no source reports busy, so the move to trash has fully finished before
        // a new Ideas is made.
        AppStart.waitFor { !File(projectDir, "Ideas").exists() && vm.galleryRepo.fileSystemBusyStates.value.values.none { it } }
        // The project is shown afresh without the trashed folder, so the Ideas found below is the new one.
        vm.setFolderActive(folder.folder.source, folder.folder.id)
        AppStart.waitFor { galleryFolders().none { it.name == "Ideas" } }
        // This Ideas has a different id from the trashed one but the same name on disk.
        val ideas = createFolder("Ideas")
        val project = folder.folder
        vm.onSidePanelItemSelected(ProjectSource.Trash, null)
        AppStart.waitFor { folder.folder.source == ProjectSource.Trash && galleryFolders().isNotEmpty() }
        val trashed = galleryFolders().single()
        vm.handleFolderEvent(FolderAdapter.Event.FolderTapped(ProjectSource.Trash, trashed.id, trashed.name))
        AppStart.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE)
        val ideasDir = File(main.filesDir, "projects/${project.name}/Ideas")
        // The restored drawing lands in the existing Ideas directory, not in a second folder.
        AppStart.waitFor { File(ideasDir, "Sketch.concepts").isFile }
        vm.setFolderActive(ProjectSource.LocalPrivate, ideas.id)
        // Opening the new Ideas by its id confirms the gallery lists the joined drawing there.
        AppStart.waitFor { folder.folder.id == ideas.id && drawings().any { it.name == "Sketch" } }
    }

    @Test
    fun searchByNameFindsTheDrawing() {
        createDrawing("Bridge")
        createDrawing("Sketch")
        // The lowercase query "brid" must match Bridge and not Sketch.
        vm.onGallerySearchEvent(GallerySearchEvent.Submitted("brid"))
        AppStart.waitFor { vm._searchData.value is SearchState.Results }
        val results = (vm._searchData.value as SearchState.Results).sourceResults
        // Only drawing results are compared; any other result kinds are filtered out.
        assertEquals(listOf("Bridge"), results.filterIsInstance<SearchResultItem.DrawingItem>().map { it.name })
    }

    @Test
    fun sortingAlphabeticallyIsStoredForTheFolder() {
        val project = folder.folder
        // This R is the gallery module's resource class, not the app's.
        vm.onSortingActionClicked(com.dalvavel.concepts.gallery.R.id.sortingOptionAlphabetical)
        // Requires both the shown folder's sorting and the value the repository stores for the
        // project. The stored value is read through runBlocking inside the poll.
        AppStart.waitFor {
            folder.sorting.mode == Sorting.Mode.Alphabetically &&
                runBlocking { vm.galleryRepo.getSorting(project.source, project.id) }.mode == Sorting.Mode.Alphabetically
        }
    }

    @Test
    fun shareDrawingStartsAShareIntentForTheConceptsFile() {
        val d = createDrawing("Sketch")
        // Takes only the source and the drawing id, with no folder id.
        vm.shareDrawing(ProjectSource.LocalPrivate, d.id)
        var started: Intent? = null
        // Each nextStartedActivity call removes one started intent from Robolectric's queue, so
        // the poll drains intents until a chooser appears.
        AppStart.waitFor { started = shadowOf(main).nextStartedActivity; started?.action == Intent.ACTION_CHOOSER }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        @Suppress("DEPRECATION")
        val send = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/concepts", send.type)
        // The file is offered through the clip data as a content URI with the app's authority, and
        // its displayName query parameter carries the file name.
        val uri = send.clipData!!.getItemAt(0).uri
        assertEquals("com.dalvavel.concepts", uri.authority)
        assertEquals("Sketch.concepts", uri.getQueryParameter("displayName"))
    }

    @Test
    fun importedConceptsFileBecomesADrawingInTheShownProject() {
        val tmp = File(main.cacheDir, "incoming.concepts").apply { writeText("drawing") }
        // The drawing takes its name from the event's name argument, not from the temp file:
        // incoming.concepts in the cache becomes Incoming.concepts in the project.
        val read = MediaImportController.Event.ImportReadSuccess(
            com.dalvavel.concepts.core.ResourceType.Document, "application/concepts", tmp.path, "Incoming", null)
        runBlocking { AppStart.shownFragment<GalleryFragment>(main).galleryViewCoordinator.handleImportReadSuccess(read, true) }
        AppStart.waitFor { File(projectDir, "Incoming.concepts").isFile }
    }

    @Test
    fun pastingAConceptsFileNumberedAfterItsExtensionBecomesADrawing() {
        // The pasted file's name carries a number after its extension, yet the drawing must still
        // arrive as Boat.concepts.
        val copy = File(createExportPathName(main, "concepts 2", "Boat")).apply { writeText("drawing") }
        val uri = FileProvider.getUriForFile(main, "com.dalvavel.concepts", copy)
        // The clipboard holds a FileProvider content URI under the app's authority, as another app
        // would receive it.
        main.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newUri(main.contentResolver, "", uri))
        AppStart.shownFragment<GalleryFragment>(main).pasteFromClipboard()
        AppStart.waitFor { File(projectDir, "Boat.concepts").isFile }
    }

    @Test
    fun publicFolderIsEnabledAfterAllFilesAccessIsGranted() {
        // Without all-files access, choosing the public source shows a dialog; its positive button
        // leads to the settings request.
        vm.onSidePanelItemSelected(ProjectSource.LocalPublic, null)
        AppStart.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE)
        // Drains started-for-result intents until the all-files access settings intent; first()
        // throws if the sequence ends at null without one.
        val asked = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.action == android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION }
        // Access is granted before the result is delivered, so whatever runs on the result sees
        // MODE_ALLOWED.
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(main).receiveResult(asked.intent, android.app.Activity.RESULT_OK, null)
        AppStart.waitFor { vm.galleryRepo.sourceAvailable(ProjectSource.LocalPublic) }
        // The source is selected again once it reports available, and this time the gallery
        // switches to it.
        vm.onSidePanelItemSelected(ProjectSource.LocalPublic, null)
        AppStart.waitFor { folder.folder.source == ProjectSource.LocalPublic }
    }
}
