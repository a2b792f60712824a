/*
 * Imports dropped or picked media into the gallery and reports the outcome to the UI through an
 * event flow. An import that arrives before any folder is selected is parked in a pending startup
 * action instead of running. Otherwise the target is the drop folder or the current folder, with
 * Trash redirected to the default folder. Documents go through the repository's drawing import,
 * while images, PDFs and objects go to drawing creation. Successful document imports are
 * announced, logged and, where the source allows it, handed to the backup view model.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ResourceType
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.GalleryRepository.CreateDrawingResult
import com.dalvavel.concepts.gallery.dragdrop.GalleryDropTarget
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.importsupport.MediaImportController
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.hl

class GalleryViewModel(
    private val galleryRepo: GalleryRepository,
    private val backupViewModel: BackupViewModel?,
    private val analytics: Analytics,
) : hl(),
    DrawingOptionsPopupView.DrawingOptionsListener,
    GalleryElements.Listener {

    /**
     * One-off messages for the UI (errors, info, low disk space); each outcome queues an event
     * with add rather than returning a value.
     */
    private val _events = MutableEventFlow<Event>()

    private val _selectedFolder = MutableStateFlow<FolderData?>(null)

    /**
     * Holds at most one deferred import; a second import before startup completes overwrites the
     * first.
     */
    private var pendingStartupAction: StartupEvent? = null

    fun handleImportError(errorMsg: String) {
        _events.add(Event.ErrorMsg(errorMsg))
    }

    suspend fun handleImportReadSuccess(
        dropFolder: GalleryDropTarget.Folder?,
        success: MediaImportController.Event.ImportReadSuccess,
        isCopy: Boolean,
    ) {
        // No folder selected yet: defer the import until startup completes
        if (_selectedFolder.value == null) {
            pendingStartupAction = StartupEvent.Import(success, isCopy)
            return
        }

        // A drop onto a specific folder takes precedence over the currently shown folder.
        val folderTarget = if (dropFolder != null) {
            dropFolder.projectSource to dropFolder.folderId
        } else {
            with(currentFolder()) { source to id }
        }

        // Trash never receives imports: dropping onto a Trash folder, for example, swaps both
        // source and id for the default folder's.
        val (importSource, folderId) = folderTarget.let { (source, folderId) ->
            // Fall back to default if current folder is not importable
            if (source == ProjectSource.Trash) {
                with(defaultFolder()) { this.source to this.id }
            } else {
                source to folderId
            }
        }

        // Only Document reaches the result handling below; Image, PDF and Object return early
        // through createDrawing, so their messages and backup are not handled here.
        val importDetails = when (success.resourceType) {
            ResourceType.Document -> galleryRepo.importDrawing(
                importSource,
                success.temporaryFile,
                success.fileName,
                folderId,
            )
            ResourceType.Image ->
                return createDrawing(
                    importSource,
                    folderId,
                    ImportPath.Image(success.temporaryFile),
                    isCopy,
                    success.fileName,
                )
            ResourceType.PDF ->
                return createDrawing(
                    importSource,
                    folderId,
                    ImportPath.Pdf(success.temporaryFile),
                    isCopy,
                    success.fileName,
                )
            ResourceType.Object ->
                return createDrawing(
                    importSource,
                    folderId,
                    ImportPath.Object(success.temporaryFile),
                    isCopy,
                    success.fileName,
                )
        }

        when (importDetails) {
            is CreateDrawingResult.CreatedDrawing -> {
                _events.add(Event.Info(com.dalvavel.concepts.gallery.R.string.message_file_imported_concepts))
                analytics.logEvent(AnalyticsEvent.CONCEPTS_FILE_IMPORT)
                // Compares sources only, so it is true exactly when the Trash fallback changed the
                // target; the fallback folder is then made active.
                if (folderTarget.first != importSource) {
                    setFolderActive(importSource, folderId)
                }
                // Backup needs three things: a source that supports it, a drawing found for
                // backup, and a non-null backup view model; otherwise it is skipped silently.
                if (importSource.isBackupSupported()) {
                    galleryRepo.getDrawingForBackup(importSource, importDetails.drawingId)?.let {
                        backupViewModel?.backupDrawing(it)
                    }
                }
            }
            CreateDrawingResult.ErrorLowDiskSpace -> {
                _events.add(Event.ErrorLowDiskSpace)
            }
            CreateDrawingResult.ErrorUnknown -> {
                _events.add(
                    Event.Error(com.dalvavel.concepts.importsupport.R.string.error_failed_to_import_dropped),
                )
            }
        }
    }

    /**
     * Disk space is judged for the current folder's source, not for any drop target.
     */
    fun hasDiskSpaceRemaining(): Boolean =
        validateDiskSpaceRemaining(currentFolder().source)

    suspend fun hasGDriveGalleryRoot(): Boolean {
        return galleryRepo.hasGDriveGalleryRoot()
    }
}
