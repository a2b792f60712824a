/*
 * Runs the gallery's startup load and publishes its results to observable streams. initialDataScan
 * launches one coroutine in the view model's scope that creates the repository roots and scans
 * before anything is read. It then chooses the starting source and folder from saved preferences,
 * builds that folder's contents and emits a loaded or auto-open event. Next it fills the folder,
 * side-panel and drawing-count streams and does startup housekeeping. The fields autoOpenDrawing
 * and pendingStartupAction are read during the scan, and the pending action is cleared once it has
 * been replayed.
 */
package com.dalvavel.concepts.viewmodel

import android.app.Application
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.backup.CloudAuthenticator
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import unnamed.AngleRoute
import unnamed.BaseViewModel
import unnamed.Logger
import unnamed.ObservableValue
import unnamed.ViewModelScopes

class GalleryViewModel(
        application: Application,
        val galleryRepo: GalleryRepository,
        private val userPrefs: SharedPrefs,
        private val backupViewModel: BackupViewModel?,
        private val cloudAuthenticator: CloudAuthenticator?,
        private val googleDriveOptionEnabled: Boolean
) : BaseViewModel(application),
        DrawingOptionsPopupView.DrawingOptionsListener,
        GalleryElements.Listener {

    /*
        Streams
     */
    private val drawingsCount: ObservableValue<Int> = ObservableValue(0)
    /**
     * Stays null until initialDataScan publishes the first SelectedFolder.
     */
    private var _selectedFolder = ObservableValue<SelectedFolder?>(null)
    /**
     * Side-panel data; null until the scan stores the result of updateSidePanelData.
     */
    private val _topLevelFolderData = ObservableValue<Map<*, *>?>(null)

    /**
     * One-off events; the scan emits exactly one, either GalleryLoaded or AutoOpenDrawing.
     */
    private val _events: MutableEventFlow<Event> = MutableEventFlow()

    /*
        Data storage
     */
    private var pendingFolderRestore: AngleRoute<ProjectSource, GalleryId>? = null
    /**
     * When non-null at scan time, it turns GalleryLoaded into AutoOpenDrawing and skips
     * pruneStaleMappings.
     */
    private var autoOpenDrawing: AngleRoute<ProjectSource, GalleryId>? = null
    /**
     * Replayed near the end of the scan, after the streams are filled, and then reset to null.
     */
    private var pendingStartupAction: StartupEvent? = null

    fun initialDataScan() {
        with(CoroutineScopeExtensions) {
            ViewModelScopes.scopeOf(this@GalleryViewModel).launchWithStackTrace {
                galleryRepo.createRoots()
                galleryRepo.fullScan()
                // Restore last folder
                val sourceId = ProjectSource.entries[userPrefs.loadSourceId()]
                // If the saved source is unavailable, the saved source and project are kept in
                // pendingFolderRestore, and startup opens the default folder's top-level folder
                // instead.
                val startUp = if (!galleryRepo.sourceAvailable(sourceId)) {
                    // Remember the saved folder and fall back to the default folder for now
                    pendingFolderRestore = AngleRoute(sourceId, GalleryId(userPrefs.loadProjectId()))
                    val default = defaultFolder()
                    Logger.d("$sourceId not available, changing to ${default.source}")
                    AngleRoute(default.source, default.topLevelFolderId)
                } else {
                    AngleRoute(sourceId, GalleryId(userPrefs.loadProjectId()))
                }
                // The casts turn AngleRoute's first and second back into their typed values.
                val startUpSourceId = startUp.first as ProjectSource
                val startUpProject = startUp.second as GalleryId
                Logger.i("initialDataScan: $startUpSourceId $startUpProject")
                val folderData = galleryRepo.buildSelectedFolderData(
                        startUpSourceId,
                        startUpProject
                )
                // Contents are built for folderData.id, the id resolved by
                // buildSelectedFolderData, not for the requested project id.
                val folders = galleryRepo.buildFolderContents(
                        startUpSourceId,
                        folderData.id
                )
                val autoOpen = autoOpenDrawing
                // The event is emitted before any stream is filled, so observers may see it while
                // _selectedFolder is still null.
                _events.add(autoOpen?.let { Event.AutoOpenDrawing(it) } ?: Event.GalleryLoaded)
                // Each stream is updated by compare-and-set, retrying if it changed meanwhile
                do {
                    // Each retry rebuilds the whole SelectedFolder and reads sorting and grouping
                    // again for the resolved source and id.
                    val currentFolder = _selectedFolder.value
                    val newFolder = SelectedFolder(
                            folderData,
                            folders,
                            galleryRepo.getSorting(folderData.source, folderData.id),
                            galleryRepo.getGrouping(folderData.source, folderData.id)
                    )
                } while (!_selectedFolder.compareAndSet(currentFolder, newFolder))
                do {
                    val currentSidePanel = _topLevelFolderData.value
                    val newSidePanel = galleryRepo.updateSidePanelData()
                } while (!_topLevelFolderData.compareAndSet(currentSidePanel, newSidePanel))
                // Trash cleanup runs only after the streams are filled.
                galleryRepo.deleteOldTrashFiles()
                // Stale mappings are kept when a drawing is about to open automatically.
                if (autoOpen == null) {
                    galleryRepo.pruneStaleMappings()
                }
                backupViewModel?.initialise()
                // A silent sign-in is tried only if the option is enabled and either Drive
                // preference is on. A null authenticator skips it.
                if (googleDriveOptionEnabled && (userPrefs.usingDrive() || userPrefs.usingDriveGallery())) {
                    // restore Google Drive sign in
                    cloudAuthenticator?.silentAuthenticate()
                }
                do {
                    val currentCount = drawingsCount.value
                    val newCount = galleryRepo.getDrawingsCount()
                } while (!drawingsCount.compareAndSet(currentCount, newCount))
                // A queued import is replayed with its stored autoOpen flag once the gallery data
                // exists.
                when (val startAction = pendingStartupAction) {
                    is StartupEvent.Import -> handleImportReadSuccess(
                            null,
                            startAction.importReadSuccess,
                            startAction.autoOpen
                    )

                    null -> Unit
                }
                // Cleared so that a later scan does not replay the same action.
                pendingStartupAction = null
            }
        }
    }
}
