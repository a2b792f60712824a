package com.dalvavel.concepts.jobs.drive

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.R
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.backup.BackupWorker
import com.dalvavel.concepts.gallery.FolderAdapter
import com.dalvavel.concepts.servers.DriveServer
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.view.DialogBackup
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf

/** The automatic Drive backup switch and its status (and a full Drive), the background backup worker, rename propagation. */
@RunWith(RobolectricTestRunner::class)
class DriveBackupTest {

    private val drive = DriveServer()

    @Before
    fun startDrive() {
        val url = drive.start()
        System.setProperty("concepts.drive.url", url)
        System.setProperty("concepts.revoke.url", url + "revoke")
        AppStart.reverseTrialStartSeen()
    }

    @After
    fun stopDrive() = drive.stop()

    private fun openBackupPanel(main: MainActivity): DialogBackup {
        main.findViewById<View>(R.id.backupButton).performClick()
        AppStart.idle()
        return AppStart.findView(main.window.decorView, DialogBackup::class.java)!!
    }

    /** Waits for work done off the main thread (sign-in, Drive, WorkManager) and lets the app's time pass as it waits;
     *  fails when it is still waiting after 90 s (a loaded machine is slow, but a wait that ends unmet hides the fault). */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 90_000
        while (!until()) {
            assertTrue("still waiting after 90 s", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Creates a drawing as the gallery's create button does (once it is enabled: the source isn't scanning; without
     *  opening it) and waits until its file system counts it (what the backup reads). */
    private fun createDrawing(main: MainActivity, name: String) {
        AppStart.freeDiskSpace()
        val gallery = AppStart.shownFragment<GalleryFragment>(main).galleryViewModel
        // the start's folder scans are over: the create button has stayed enabled for two seconds of the app's time
        var enabledFor = 0
        settle {
            // addButtonEnabled has no value until the gallery has picked its folder, on the main looper runBlocking would hold
            if (gallery._selectedFolder.value != null && runBlocking { gallery.addButtonEnabled.first() }) enabledFor++ else enabledFor = 0
            enabledFor > 40
        }
        val files = gallery.galleryRepo.getFileSystem(runBlocking { gallery.selectedFolder.first() }.folder.source)
        val count = runBlocking { files.drawingsCount() }
        gallery.createDrawing(false, name)
        settle { runBlocking { files.drawingsCount() } > count }
    }

    /** Opens the Backup panel, reports a network and turns the switch on; returns the panel once a backup has completed. */
    private fun turnBackupOn(main: MainActivity): DialogBackup {
        val panel = openBackupPanel(main)
        AppStart.networkUp()
        val switch = panel.findViewById<CompoundButton>(R.id.connectDriveSwitch)
        assertTrue(switch.isEnabled)
        switch.performClick()
        settle { (panel.backupViewModel!!.state.value as? BackupViewModel.State.Enabled)?.lastDateCompleted != null }
        return panel
    }

    /** Leaves on Drive a folder tagged with [localId], as a backup by an earlier version of the app did. */
    private fun driveFolderFromAnEarlierVersion(name: String, localId: String) {
        val post = URL(drive.url() + "drive/v3/files").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Authorization", "Bearer earlier-version")
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use {
            it.write("""{"name":"$name","mimeType":"application/vnd.google-apps.folder","appProperties":{"additionalID":"$localId"}}""".toByteArray())
        }
        assertEquals(200, post.responseCode)
    }

    /** The names of the folders from Drive's root down to the file's folder. */
    private fun folders(file: DriveServer.DriveFile): List<String> {
        val names = mutableListOf<String>()
        var parent = drive.file(file.parents().single())
        while (parent.id() != DriveServer.ROOT_ID) {
            names.add(0, parent.name())
            parent = drive.file(parent.parents().single())
        }
        return names
    }

    @Test
    fun turningBackupOnSignsInAndBacksUpTheDrawingsToDrive() {
        val main = AppStart.mainActivity().get()
        createDrawing(main, "Sketch")
        val panel = turnBackupOn(main)
        assertTrue(main.userPrefs.usingDrive())
        assertTrue(panel.backupViewModel!!.state.value is BackupViewModel.State.Enabled)
        // signed in as the stand-in's Google account, the drawing went into the backup folder, under this device
        assertEquals("tester@example.com", main.userPrefs.loadString("keyDriveEmail"))
        val file = drive.filesNamed("Sketch.concepts").single()
        assertEquals("application/concepts", file.mimeType())
        val path = folders(file)
        assertEquals("Concepts Backup", path.first())
        assertTrue(path.contains("Default name project"))

        panel.findViewById<CompoundButton>(R.id.connectDriveSwitch).performClick()
        settle { panel.backupViewModel!!.state.value == BackupViewModel.State.Inactive }
        assertFalse(main.userPrefs.usingDrive())
        assertEquals(BackupViewModel.State.Inactive, panel.backupViewModel!!.state.value)
    }

    @Test
    fun theFirstBackupMovesAnEarlierVersionsFolderAndRecordsTheMigrationDone() {
        val oldId = GalleryId(ProjectSource.LocalPrivate).stringValue
        driveFolderFromAnEarlierVersion("Concepts", oldId)
        val main = AppStart.mainActivity().get()
        turnBackupOn(main)
        // the old folder was moved and deleted, and that counts as done: the migration must not rerun on every backup
        assertTrue(drive.filesNamed("Concepts").none { it.appProperty("additionalID") == oldId })
        assertTrue(main.userPrefs.loadBool(BackupViewModel.KeyMigratedRootFolderIds, false))
    }

    @Test
    fun aFullDriveEndsTheBackupWithTheNoSpaceError() {
        drive.quotaBytes = 0
        val main = AppStart.mainActivity().get()
        createDrawing(main, "Sketch")
        val panel = openBackupPanel(main)
        AppStart.networkUp()
        panel.findViewById<CompoundButton>(R.id.connectDriveSwitch).performClick()
        settle { panel.backupViewModel!!.state.value is BackupViewModel.State.Error }
        assertEquals(
            BackupViewModel.State.Error(com.dalvavel.concepts.backup.R.string.error_drive_backup_no_storage_space),
            panel.backupViewModel!!.state.value
        )
        assertTrue(drive.filesNamed("Sketch.concepts").isEmpty())
    }

    @Test
    fun offlineTheSwitchIsDisabled() {
        val main = AppStart.mainActivity().get()
        val panel = openBackupPanel(main)
        assertFalse(panel.findViewById<CompoundButton>(R.id.connectDriveSwitch).isEnabled)
    }

    @Test
    fun theBackupWorkerUploadsADrawingMadeSinceTheLastBackup() {
        val workManager = AppStart.workManagerInAppProcess()
        val main = AppStart.mainActivity().get()
        turnBackupOn(main)
        createDrawing(main, "Later")
        assertTrue(drive.filesNamed("Later.concepts").isEmpty())

        val request = OneTimeWorkRequest.from(BackupWorker::class.java)
        workManager.enqueue(request)
        settle { workManager.getWorkInfoById(request.id).get()!!.state.isFinished && drive.filesNamed("Later.concepts").isNotEmpty() }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
        assertEquals(1, drive.filesNamed("Later.concepts").size)
    }

    @Test
    fun goingToTheBackgroundSchedulesTheBackupWorkerAndComingBackCancelsIt() {
        val workManager = AppStart.workManagerInAppProcess()
        val controller = AppStart.mainActivity()
        turnBackupOn(controller.get())
        fun worker() = workManager.getWorkInfosForUniqueWork("backupUniqueName").get().singleOrNull()?.state

        controller.pause().stop()
        settle { worker() == WorkInfo.State.ENQUEUED }
        assertEquals(WorkInfo.State.ENQUEUED, worker())
        controller.start()
        settle { worker() == WorkInfo.State.CANCELLED }
        assertEquals(WorkInfo.State.CANCELLED, worker())
    }

    @Test
    fun renamingABackedUpDrawingRenamesItOnDrive() {
        val main = AppStart.mainActivity().get()
        createDrawing(main, "Sketch")
        turnBackupOn(main)
        val file = drive.filesNamed("Sketch.concepts").single()
        val gallery = AppStart.shownFragment<GalleryFragment>(main).galleryViewModel
        val folder = runBlocking { gallery.selectedFolder.first() }.folder
        // what the drawing's name field reports when the user renames it
        gallery.handleFolderEvent(
            FolderAdapter.Event.DrawingNameChanged(folder.source, folder.id, GalleryId(file.appProperty("additionalID")), "Renamed")
        )
        settle { file.name() == "Renamed.concepts" }
        assertEquals("Renamed.concepts", drive.file(file.id()).name())
        assertTrue(drive.filesNamed("Sketch.concepts").isEmpty())
    }
}
