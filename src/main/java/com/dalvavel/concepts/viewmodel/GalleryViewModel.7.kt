/*
 * Gallery screen state and actions: each user action is checked against sourcesBusy for the
 * sources it touches, then run as a coroutine on viewModelScope that calls GalleryRepository. The
 * folder being shown lives in a StateFlow, which decides where new drawings and folders go.
 * One-off UI signals are added to an event flow that the UI acknowledges through consumeEvent.
 * Closing a drawing either starts a new one or queues a scroll to it and hands it to the optional
 * backup view model.
 */
package com.dalvavel.concepts.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.backup.CloudAuthenticator
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.MoveItemSource
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AppLogs

class GalleryViewModel(

    private val ioDispatcher: CoroutineDispatcher,

    private val userPrefs: SharedPrefs,
    private val galleryRepo: GalleryRepository,

    private val backupViewModel: BackupViewModel? = null,
    private val cloudAuthenticator: CloudAuthenticator? = null,

) : ViewModel(),
    DrawingOptionsPopupView.DrawingOptionsListener,
    GalleryElements.Listener {

    /**
     * One-off events for the UI; each stays pending until consumeEvent marks it consumed.
     */
    private val _events = MutableEventFlow<Event>()

    /**
     * Null until a folder is chosen; createDrawing then falls back to the LocalPrivate root.
     */
    private val _selectedFolder = MutableStateFlow<SelectedFolder?>(null)

    /**
     * Set only when a closed drawing belongs to the source of the folder on screen.
     */
    private var queuedScrollToDrawing: GalleryId? = null

    /**
     * Runs on ioDispatcher; the gallery flag and the Drive cache are cleared before the view moves
     * away from a Drive folder and the authenticator is told.
     */
    fun confirmDisconnectDriveGallery() {
        viewModelScope.launchWithStackTrace(ioDispatcher) {
            // Read before the gallery flag is cleared, passed on to the authenticator
            val usingDrive = userPrefs.usingDrive()
            userPrefs.usingDriveGallery(false)
            galleryRepo.disconnectGDriveGalleryCache()
            // Leave the Drive folder if it is the one shown
            if (_selectedFolder.value?.folder?.source == ProjectSource.GDrive) {
                val folder = defaultFolder()
                setFolderActive(folder.source, folder.topLevelFolderId)
            }
            cloudAuthenticator?.disconnectGallery(usingDrive)
        }
    }

    fun confirmRestoreTrashDrawing(id: GalleryId) {
        // Restoring writes into Trash, so nothing happens while that source is busy.
        if (!sourcesBusy(ProjectSource.Trash)) {

            forgetLastDeleted(id)

            viewModelScope.launchWithStackTrace {
               // No trash source for the id means nothing to restore, so the coroutine ends
               // quietly.
               val source = galleryRepo.trashSource(id) ?: return@launchWithStackTrace
               // The restore goes ahead only when the space check for that source passes.
               if (validateDiskSpaceRemaining(source)) {
                   galleryRepo.restoreTrashDrawing(id, null)
               }
            }
        }
    }

    fun confirmRestoreTrashFolder(id: GalleryId) {
        AppLogs.d("confirmRestoreTrashFolder $id")
        if (!sourcesBusy(ProjectSource.Trash)) {
            forgetLastDeleted(id)
            viewModelScope.launchWithStackTrace {
                galleryRepo.restoreTrashFolder(id, null)
            }
        }
    }

    fun consumeEvent(event: Event) {
        _events.consumed(event)
    }

    /**
     * Counts the creation in prefs first, then creates in the selected folder, or in the
     * LocalPrivate root when no folder is selected.
     */
    fun createDrawing(create: Boolean, name: String, path: ImportPath? = null) {
        AppLogs.i("createDrawing: $path, $create, $name")
        userPrefs.drawingCreated()

        val folder = _selectedFolder.value?.folder
        folder?.let { createDrawing(folder.source, folder.id, path, create, name) }
            ?: createDrawing(ProjectSource.LocalPrivate, GalleryId(ProjectSource.LocalPrivate), path, create, name)
    }

    fun createFolder(name: String, description: String) {
        AppLogs.i("createFolder: $name $description")
        currentFolder().let { createFolder(it.source, it.id, name, description) }
    }

    /**
     * Both the target project source and the drawing's source must be idle.
     */
    fun createProjectAndMoveDrawing(projectSource: ProjectSource, projectName: String, drawing: MoveItemSource.Concepts) {
        AppLogs.i("createProjectAndMoveDrawing: $projectSource -> $drawing")
        if (!sourcesBusy(projectSource, drawing.source)) {
            viewModelScope.launchWithStackTrace {

                // The project is created at the top level of projectSource with an empty
                // description; its returned id is the move target.
                val destId = galleryRepo.createFolder(projectSource, GalleryId(projectSource), projectName, "")
                val result = galleryRepo.moveDrawing(
                    drawing.source,
                    drawing.parentId,
                    drawing.elementId,
                    projectSource,
                    destId,
                    true
                )
                handleMoveResult(result, AnalyticsEvent.DRAWING_MOVED)
            }
        }
    }

    /**
     * Popups are dismissed even when the delete is skipped because Trash is busy.
     */
    override fun deleteDrawing(source: ProjectSource, parent: GalleryId, id: GalleryId) {
        _events.add(Event.DismissPopups)
        if (!sourcesBusy(ProjectSource.Trash)) {
            viewModelScope.launchWithStackTrace { deleteDrawingConfirmed(source, parent, id) }
        }
    }

    override fun deleteFolder(source: ProjectSource, id: GalleryId) {
        _events.add(Event.DismissPopups)
        if (!sourcesBusy(ProjectSource.Trash)) {
            viewModelScope.launchWithStackTrace { deleteFolderConfirmed(source, id) }
        }
    }

    /**
     * With createNewDrawing set, a drawing with the default name starts right away and nothing
     * else is done.
     */
    fun drawingClosed(resources: Resources, evt: FragmentsViewModel.Event.DrawingClosed) {
        if (evt.createNewDrawing) {
            val name = resources.getString(R.string.default_name_drawing)
            createDrawing(true, name)
        }
        else {
            _events.add(Event.CheckForGalleryInterstitialOnDrawingClose)
            // Example: closing a LocalPrivate drawing while a LocalPrivate folder is shown queues
            // a scroll to it; a drawing from another source queues nothing.
            if (currentFolder().source == evt.projectSource) {
                queuedScrollToDrawing = evt.drawingId
            }

            viewModelScope.launchWithStackTrace {

                // Backup happens only when a backup view model was supplied and the repository
                // finds the drawing.
                backupViewModel?.let { bvm ->
                    val di = galleryRepo.getDrawingForBackup(evt.projectSource, evt.drawingId)
                    di?.let { bvm.backupDrawing(it) }

                }
            }
        }
    }
}
