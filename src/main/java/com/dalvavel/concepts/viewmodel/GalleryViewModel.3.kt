/*
 * Tracks the gallery's selected folder and side panel visibility in state flows, sends one-off UI
 * events, and remembers the last trashed drawing or folder. Deletions go through the repository.
 * On success they record what was trashed, post an event and log analytics. Google Drive drawings
 * are downloaded under a loading indicator whose cancel action cancels the stored download job.
 * Each drawing's backup state comes from the backup view model's state and whether the drawing's
 * source supports backup.
 */
package com.dalvavel.concepts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.backup.BackupFileVersion
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.controller.LoadingManager
import com.dalvavel.concepts.controller.withLoading
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.GalleryRepository.DeleteFolderResult
import com.dalvavel.concepts.gallery.GalleryRepository.DrawingProperties
import com.dalvavel.concepts.gallery.GalleryRepository.GalleryMoveResult
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.DrawingBackupState
import com.dalvavel.concepts.storage.model.GalleryDrawing
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AppLogs

class GalleryViewModel(
        private val galleryRepo: GalleryRepository,
        private val userPrefs: SharedPrefs,
        private val backupViewModel: BackupViewModel?,
        internal val analytics: Analytics,
        internal val loadingManager: LoadingManager,
        private val googleDriveOptionEnabled: Boolean,
) :
        ViewModel(),
        DrawingOptionsPopupView.DrawingOptionsListener,
        GalleryElements.Listener {

    /**
     * One-off notices for the UI, such as deletions and move errors.
     */
    private val _events = MutableEventFlow<Event>()
    /**
     * The side panel starts out shown.
     */
    private val _sidePanelVisibility = MutableStateFlow(SidePanelVisibility(SidePanelState.SHOWN))
    /**
     * Null means no folder is chosen. currentFolder then falls back to defaultFolder.
     */
    private val _selectedFolder = MutableStateFlow<SelectedFolder?>(null)

    /**
     * Written after a successful drawing delete and cleared by forgetLastDeleted when the trashed
     * id matches.
     */
    private var lastDrawingDeleted: LastDrawingDeleted? = null
    /**
     * Either a TrashedFolder holding the folder's id or an Empty record holding source, parent id
     * and name.
     */
    private var lastFolderDeleted: LastFolderDeleted? = null
    /**
     * Kept so the loading indicator's cancel action in downloadAndOpenGDriveDrawing can cancel the
     * running download.
     */
    private var downloadJob: Job? = null

    private fun autoOpenGDriveDrawing(drawingId: GalleryId) {
        // Launches only when the Drive option is enabled and the preferences report the Drive
        // gallery in use. Otherwise it just logs. Each launch overwrites the stored job reference.
        if (googleDriveOptionEnabled && userPrefs.usingDriveGallery()) {
            downloadJob =
                    with(CoroutineScopeExtensions) {
                        viewModelScope.launchWithStackTrace {
                            autoOpenGDriveDownload(drawingId)
                        }
                    }
        } else {
            AppLogs.logger.i("autoOpenGDriveDrawing: skipped, Drive gallery not connected")
        }
    }

    private fun currentFolder(): FolderData {
        return _selectedFolder.value?.folder ?: defaultFolder()
    }

    private fun defaultFolder() =
            listOf(ProjectSource.LocalPublic, ProjectSource.LocalPrivate).first {
                galleryRepo.sourceAvailable(it)
            }.let { FolderData.rootLevel(it, galleryRepo.defaultNames(it)) }

    private suspend fun deleteDrawingConfirmed(
            source: ProjectSource,
            projectId: GalleryId,
            projectUuid: GalleryId,
    ) {
        val success = galleryRepo.deleteDrawing(source, projectId, projectUuid)
        // A failed delete leaves lastDrawingDeleted unchanged and sends no event.
        if (success) {
            lastDrawingDeleted = LastDrawingDeleted(projectUuid)
            _events.add(Event.DrawingDeleted)
            analytics.logEvent(AnalyticsEvent.DRAWING_TRASHED)
        }
    }

    private suspend fun deleteFolderConfirmed(source: ProjectSource, folderId: GalleryId) {
        val name =
                galleryRepo.folderName(source, folderId)
                        ?: return AppLogs.logger.e(DrawingOperationException("find folder name"))
        // Read before the delete so it can go into an Empty record.
        val parentId = galleryRepo.parentFolderId(folderId)

        when (val deleteResult = galleryRepo.deleteFolder(source, folderId)) {
            is DeleteFolderResult.Success -> {
                // Requires a selected folder. If none is selected, the !! throws
                // NullPointerException.
                val selectedFolderId = _selectedFolder.value!!.folder.id
                if (folderId == selectedFolderId) {
                    // When the deleted folder was the selected one, selection moves to
                    // GalleryId(source) in the same source.
                    setFolderActive(source, GalleryId(source))
                }

                lastFolderDeleted =
                        deleteResult.newId?.let { LastFolderDeleted.TrashedFolder(folderId) }
                                ?: LastFolderDeleted.Empty(source, parentId.value, name)

                _events.add(Event.FolderDeleted(folderId))
                analytics.logEvent(AnalyticsEvent.FOLDER_TRASHED)
            }

            else -> {
                AppLogs.logger.e(DrawingOperationException("delete folder"))
            }
        }
    }

    private suspend fun downloadAndOpenGDriveDrawing(
            source: ProjectSource,
            drawingProperties: DrawingProperties,
            drawingId: GalleryId,
            autoOpened: Boolean = false,
            delay: Duration = 0.milliseconds,
    ) {
        // The first lambda runs when the loading UI is cancelled and cancels downloadJob. The
        // block collects the whole download flow while the loader is shown.
        loadingManager.withLoading(
                { downloadJob?.cancel(null) },
                R.string.downloading,
                true,
        ) {
            val collector =
                    drawingDownloadCollector(
                            autoOpened,
                            source,
                            drawingProperties,
                            drawingId,
                            delay,
                    )
            galleryRepo.downloadDrawing(drawingId).collect(collector)
        }
    }

    /** Determines drawing backup state based on current sync and online conditions */
    private suspend fun drawingBackupState(
            state: BackupViewModel.State,
            drawing: GalleryDrawing,
            source: ProjectSource,
    ): DrawingBackupState =
            if (!source.isBackupSupported()) {
                // Sources without backup support always report BackupNotActive, whatever the
                // backup state.
                DrawingBackupState.BackupNotActive
            } else {
                // BackingUp is reported only when the drawing being backed up has this drawing's
                // id.
                val backingUp =
                        state is BackupViewModel.State.BackingUp &&
                                state.drawingId == drawing.id
                when {
                    backingUp -> DrawingBackupState.BackingUp
                    // Any state besides Enabled, BackingUp and Offline means backup is inactive.
                    // BackingUp for a different drawing falls through to the backed-up check.
                    state !is BackupViewModel.State.Enabled &&
                            state !is BackupViewModel.State.BackingUp &&
                            state !is BackupViewModel.State.Offline -> DrawingBackupState.BackupNotActive
                    else -> {
                        // With no backup view model the result is BackupNotActive. Otherwise the
                        // drawing's id and versionId are checked with the predicate returned by
                        // isBackedUp.
                        backupViewModel?.let {
                            val backedUp = it.isBackedUp()
                            val backupFileVersion =
                                    BackupFileVersion(
                                            drawing.id,
                                            drawing.versionId,
                                    )
                            if (backedUp(backupFileVersion)) {
                                DrawingBackupState.BackedUp
                            } else {
                                DrawingBackupState.NotBackedUp
                            }
                        } ?: DrawingBackupState.BackupNotActive
                    }
                }
            }

    private fun forgetLastDeleted(projectUuid: GalleryId) {
        // The local copy lets the mutable property be smart-cast for the comparison.
        val lastDrawingDeleted = lastDrawingDeleted
        if (lastDrawingDeleted?.trashedDrawingId == projectUuid) {
            this.lastDrawingDeleted = null
        }
        // Only TrashedFolder records are compared and cleared. An Empty record is kept.
        if ((lastFolderDeleted as? LastFolderDeleted.TrashedFolder)?.trashedFolderId == projectUuid) {
            lastFolderDeleted = null
        }
    }

    private val currentSidebarState: SidePanelVisibility
        get() = _sidePanelVisibility.value

    private fun handleMoveResult(
            result: GalleryMoveResult,
            successEvent: AnalyticsEvent,
    ) {
        // Success logs the event the caller passed in. Error and NoPermission each post their own
        // error message. NothingToMove does nothing.
        when (result) {
            GalleryMoveResult.Success -> {
                analytics.logEvent(successEvent)
            }
            GalleryMoveResult.Error -> {
                _events.add(Event.Error(R.string.error_failed_to_move))
            }
            GalleryMoveResult.NoPermission -> {
                _events.add(Event.Error(R.string.error_failed_to_move_no_permission))
            }
            GalleryMoveResult.NothingToMove -> {
                Unit
            }
        }
    }

    private fun isSelectedFolderWithin(
            source: ProjectSource,
            folderId: GalleryId,
    ): Boolean {
        // Returns true when the selected folder is folderId or lies inside it in the same source.
        // For example, a selected folder with parentIds [A, B] and folderId B gives true. A
        // different source gives false.
        _selectedFolder.value?.let { selectedFolder ->
            val folder = selectedFolder.folder
            if (folder.source == source) {
                return folder.id == folderId || folderId in folder.parentIds
            }
        }
        return false
    }
}
