/*
 * Tests the index that GoogleDriveIndexer keeps of a Drive folder, run against a local DriveServer
 * with a fresh in-memory Room database for each test. Each test builds files through the same
 * client provider the indexer is given. It then sets the gallery folder with setGalleryRoot,
 * changes Drive, and calls refreshAll or initialise before reading listChildren. Setup order
 * matters: the server address goes into the system property before the client provider is built,
 * and the provider is marked signed in before any file is created.
 */
package com.dalvavel.concepts.jobs.drive

import android.accounts.Account
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dalvavel.concepts.backup.ProviderAuthStatus
import com.dalvavel.concepts.googledrive.GoogleDriveClientProvider
import com.dalvavel.concepts.googledrive.GoogleDriveIndexer
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.servers.DriveServer
import com.dalvavel.concepts.standin.GoogleAccountStandIn
import com.dalvavel.concepts.storage.db.DbGDriveIndexState
import com.dalvavel.concepts.storage.db.GDriveSyncDb
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.model.File as DriveFile
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Drive gallery's index of a Drive folder: a full scan, then the changes Drive reports after it. */
@RunWith(RobolectricTestRunner::class)
class DriveGalleryIndexTest {

    /**
     * Started in signInToDrive and stopped after each test. Its file tree is what both the tests
     * and the indexer read and write, and refuseListingOf makes it refuse to list one folder while
     * set.
     */
    private val drive = DriveServer()
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var clients: GoogleDriveClientProvider
    private lateinit var db: GDriveSyncDb

    @Before
    fun signInToDrive() {
        System.setProperty("concepts.drive.url", drive.start())
        clients = GoogleDriveClientProvider(context)
        clients.updateAuthState(ProviderAuthStatus.Authenticated(Account(GoogleAccountStandIn.EMAIL, "com.google")), Scope("https://www.googleapis.com/auth/drive"))
        // An in-memory database, so each test starts with no stored index state or change token.
        db = Room.inMemoryDatabaseBuilder(context, GDriveSyncDb::class.java).build()
    }

    @After
    fun stopDrive() = drive.stop()

    /**
     * Builds a new indexer over the shared client and DAOs, with a runner lambda that invokes each
     * block it is handed directly. Calling it twice gives two indexers over the same database,
     * which the restart test relies on.
     */
    private fun indexer() = GoogleDriveIndexer(clients, db.gdriveSyncDao(), db.gdriveIndexDao(), { it() }, context.cacheDir, {}, "Concepts Backup", MutableStateFlow(false), SharedPrefs(context))

    /**
     * Creates a file or folder under parent and returns its Drive id. A null mimeType leaves the
     * type unset, as for notes.txt.
     */
    private fun create(name: String, parent: String, mimeType: String? = null) =
        clients.client!!.files().create(DriveFile().setName(name).setMimeType(mimeType).setParents(listOf(parent))).execute().id

    @Test
    fun aDrawingAddedOnDriveAfterTheFullScanIsIndexedAsTheScanIndexesIt() = runBlocking {
        val indexer = indexer()
        val folder = create("Gallery", DriveServer.ROOT_ID, "application/vnd.google-apps.folder")
        create("First.concepts", folder)
        // The gallery is set while only First.concepts exists, so Sketch.concepts and notes.txt
        // are added after this scan.
        indexer.setGalleryRoot(folder)
        create("Sketch.concepts", folder)
        create("notes.txt", folder)
        indexer.refreshAll()
        // Names come back without the .concepts suffix and notes.txt is left out, so the three
        // Drive files give [First, Sketch]. Sorting removes any dependence on listing order.
        assertEquals(listOf("First", "Sketch"), indexer.listChildren(indexer.root).map { it.name }.sorted())
    }

    @Test
    fun aFolderWhoseListingFailedDuringTheFullScanIsIndexedByTheNextRefresh() = runBlocking {
        val indexer = indexer()
        val folder = create("Gallery", DriveServer.ROOT_ID, "application/vnd.google-apps.folder")
        create("First.concepts", folder)
        val sketches = create("Sketches", folder, "application/vnd.google-apps.folder")
        create("Deep.concepts", sketches)
        // While set, the server refuses to list Sketches, so the scan inside setGalleryRoot cannot
        // see Deep.concepts. It is cleared before refreshAll so that the next refresh can list the
        // folder.
        drive.refuseListingOf = sketches
        indexer.setGalleryRoot(folder)
        drive.refuseListingOf = null
        indexer.refreshAll()
        assertEquals(listOf("Deep"), indexer.listChildren(sketches).map { it.name })
    }

    @Test
    fun aDrawingDeletedOnDriveLeavesTheIndexWhenAnExpiredChangeTokenForcesAFullScan() = runBlocking {
        val folder = create("Gallery", DriveServer.ROOT_ID, "application/vnd.google-apps.folder")
        create("First.concepts", folder)
        val gone = create("Gone.concepts", folder)
        indexer().setGalleryRoot(folder)
        clients.client!!.files().delete(gone).execute()
        // The app starts again with a stored change token that Drive no longer accepts.
        db.gdriveIndexDao().setState(DbGDriveIndexState(lastPageToken = "expired", lastFullScanTime = 0L))
        val restarted = indexer()
        restarted.initialise()
        // Waits until the indexer has replaced the rejected token; withTimeout fails the test if
        // that takes more than ten seconds.
        withTimeout(10_000) { while (db.gdriveIndexDao().getState()?.lastPageToken == "expired") delay(20) }
        restarted.close()
        // Gone.concepts was deleted on Drive before the restart, so after the forced rescan only
        // First remains.
        assertEquals(listOf("First"), restarted.listChildren(restarted.root).map { it.name })
    }
}
