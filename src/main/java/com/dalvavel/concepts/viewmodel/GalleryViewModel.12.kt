/*
 * Turns gallery UI actions into repository calls and one-off events for the view. Taps on the side
 * panel, sorting menu, rename popups and undo actions either post Event values on _events or
 * launch coroutines in viewModelScope that call galleryRepo and then update the state flows for
 * the selected folder and the side panel. Sorting actions need _selectedFolder to already hold a
 * folder, because it is read with !!. Sync conflict work is kept in a Job field so only one
 * resolution runs at a time, and any download in progress is cancelled before a resolution starts.
 */
package com.dalvavel.concepts.viewmodel

import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.dialog.SyncConflictView
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.gallery.view.ScreenSize
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.storage.DbSidePanelState
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.SidePanelDao
import com.dalvavel.concepts.storage.filesystem.validateFileName
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.Order
import com.dalvavel.concepts.storage.model.Sorting
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import unnamed.BaseViewModel
import unnamed.DrawingRequest

class GalleryViewModel(
    internal val galleryRepo: GalleryRepository,
    private val userPrefs: SharedPrefs,
    private val sidePanelDao: SidePanelDao,
    private val backupViewModel: BackupViewModel?,
    internal val ioDispatcher: CoroutineDispatcher
) : BaseViewModel(),
    DrawingOptionsPopupView.DrawingOptionsListener, GalleryElements.Listener {

    /**
     * Cancelled in resolveSyncConflict before a new resolution is launched.
     */
    internal var downloadJob: Job? = null

    /**
     * Set only once, by the first setSearchElements call; later engines are ignored.
     */
    private var engineGalleryElements: GalleryElements? = null

    internal val _events = MutableEventFlow<Event>()
    internal var _selectedFolder: MutableStateFlow<SelectedFolder?>

    private val _sidePanelVisibility: MutableStateFlow<SidePanelVisibility>

    private var autoOpenDrawing: DrawingRequest? = null

    private var lastFolderDeleted: LastFolderDeleted? = null
    private var lastDrawingDeleted: LastDrawingDeleted? = null

    /**
     * While this job is active, further non-cancel resolutions are dropped instead of queued.
     */
    private var syncConflictJob: Job? = null

    private val _screenSize: MutableStateFlow<ScreenSize>

    private val _addButtonDisabled: MutableStateFlow<Boolean>

    fun onSidePanelItemSelected(projectSource: ProjectSource, folderId: GalleryId?) {
        Timber.i("onSidePanelItemSelected: $projectSource $folderId")

        // An unavailable source only emits UnavailableSourceTapped; the selection and the panel
        // stay unchanged.
        if (!galleryRepo.sourceAvailable(projectSource)) {
            _events.add(Event.UnavailableSourceTapped(projectSource))
            return
        }

        // A null folderId selects the source's root, which is built as GalleryId(projectSource).
        setFolderActive(projectSource, folderId ?: GalleryId(projectSource))

        // An overlapping side panel is closed once a folder has been picked
        _sidePanelVisibility.update {
            if (it.showOverlapping && it.sidePanelOpen) it.copy(sidePanelOpen = false) else it
        }
    }

    fun onSidePanelSectionExpandCollapse(source: ProjectSource) {
        _sidePanelVisibility.update {
            val mutable = it.sectionCollapsed.toMutableMap()
            // A source with no entry counts as expanded, so the first toggle gives null != true,
            // which is true, and collapses it.
            mutable[source] = mutable[source] != true
            // Persist the section's new collapsed state
            viewModelScope.launchWithStackTrace {
                // The value persisted is the same one written into the new state below.
                sidePanelDao.set(
                    DbSidePanelState(
                        source = source,
                        collapsed = mutable[source]!!
                    )
                )
            }

            it.copy(sectionCollapsed = mutable.toMap())
        }
    }

    fun onSortingActionClicked(id: Int) {

        // For a known id exactly one of sortingMode and order is non-null; for example,
        // sortingOptionAlphabetical gives Alphabetically with a null order. An unknown id passes
        // both as null.
        val sortingMode: Sorting.Mode? = when (id) {
            R.id.sortingOptionAlphabetical -> Sorting.Mode.Alphabetically
            R.id.sortingOptionDateModified -> Sorting.Mode.DateModified
            R.id.sortingOptionDateCreated -> Sorting.Mode.DateCreated
            else -> null
        }

        val order: Order? = when (id) {
            R.id.optionAscending -> Order.Ascending
            R.id.optionDescending -> Order.Descending
            else -> null
        }

        // The folder is captured before the launch, so the repository call and the side panel
        // refresh both use the folder that was selected at click time.
        val folder = _selectedFolder.value!!.folder
        viewModelScope.launchWithStackTrace {
            val sorting = galleryRepo.sortingChanged(
                source = folder.source,
                folderId = folder.id,
                mode = sortingMode,
                order = order
            )

            // Sends the clicked id together with the id of the order the repository returned, so
            // the menu shows the stored order.
            _events.add(Event.UpdateSortingMenu(id, sorting.order.toId()))

            _selectedFolder.update {
                it!!.copy(sorting = sorting)
            }

            // The side panel is refreshed only after the new sorting is stored, and the popups are
            // dismissed last.
            updateSidePanelData(folder.source)

            _events.add(Event.DismissPopups)
        }

    }

    fun onSortingDismissed() {
        _events.add(Event.DismissPopups)
    }

    fun openContextMenu() {
        // The add button stays disabled while the actions menu is open; popups are dismissed first
        // so only that menu shows.
        _addButtonDisabled.update { true }
        _events.add(Event.DismissPopups)
        _events.add(Event.OpenActionsMenu(true))
    }

    override fun renameDrawing(id: GalleryId) {
        _events.add(Event.DismissPopups)
        _events.add(Event.EditDrawingName(id))
    }

    fun renameFolder(source: ProjectSource, folderId: GalleryId, newName: String) {
        // The name is checked before any repository call, and an invalid name never reaches
        // galleryRepo.
        val result = newName.validateFileName()
        if (result.isValid) {
            viewModelScope.launchWithStackTrace {
                when (galleryRepo.renameFolder(source, folderId, newName)) {
                    is GalleryRepository.RenameFolderResult.FolderExists ->
                        _events.add(Event.Info(R.string.rename_folder_exists))

                    is GalleryRepository.RenameFolderResult.Error ->
                        _events.add(Event.Error(R.string.rename_folder_failed))

                    is GalleryRepository.RenameFolderResult.Success ->
                        backupViewModel?.backupFolderNameChanged(folderId, newName)
                }
            }
        } else {
            // The offending characters go with the error so the message can list them.
            _events.add(Event.Error(R.string.invalid_file_name, result.invalidChars))
        }
    }

    override fun renameFolderHeadingMainPanel() {
        _events.add(Event.DismissPopups)
        _events.add(Event.EditFolderNameMainHeading)
    }

    override fun renameFolderMainPanel(id: GalleryId) {
        _events.add(Event.DismissPopups)
        _events.add(Event.EditFolderNameMainPanel(id))
    }

    override fun renameFolderSidePanel(projectSource: ProjectSource, id: GalleryId) {
        _events.add(Event.DismissPopups)
        _events.add(Event.EditFolderNameSidePanel(id))
    }

    override fun renameGroupedFolderMainPanel(id: GalleryId) {
        _events.add(Event.DismissPopups)
        _events.add(Event.EditFolderNameGrouped(id))
    }

    fun resolveSyncConflict(currentDrawingId: GalleryId, resolution: SyncConflictView.Resolution) {
        // CANCEL does nothing at all, not even cancelling the download.
        if (resolution != SyncConflictView.Resolution.CANCEL) {
            val syncJob = syncConflictJob
            // True both when no job was ever started and when the previous one has finished.
            if (syncJob?.isActive != true) {

                downloadJob?.cancel()

                syncConflictJob = viewModelScope.launchWithStackTrace {
                    galleryRepo.resolveSyncConflict(currentDrawingId, resolution)
                }
            }
        }
    }

    fun restoreLastDeletedDrawing() {
        // Nothing happens unless the last deleted drawing has a trash id.
        lastDrawingDeleted?.trashedDrawingId?.let { confirmRestoreTrashDrawing(it) }
    }

    fun restoreLastDeletedFolder() {
        // An empty folder is recreated from its stored source, parent and name, a trashed folder
        // is restored from trash, and with no record nothing happens.
        when (val folder = lastFolderDeleted) {
            is LastFolderDeleted.Empty -> createFolder(
                folder.projectSource,
                folder.parentId,
                folder.folderName,
                ""
            )
            is LastFolderDeleted.TrashedFolder -> confirmRestoreTrashFolder(folder.trashedFolderId)
            null -> Unit
        }
    }

    fun screenChanged(size: ScreenSize) {
        _screenSize.update {
            size
        }
    }

    fun setAutoOpenDrawing(projectSource: ProjectSource, galleryId: GalleryId) {
        autoOpenDrawing = DrawingRequest(projectSource, galleryId)
    }

    fun setGDriveGalleryRoot(folderId: String) {
        // Runs on ioDispatcher; the preference flag is written before the repository root is set.
        viewModelScope.launchWithStackTrace(context = ioDispatcher) {
            userPrefs.usingDriveGallery(true)
            galleryRepo.setGDriveGalleryRoot(folderId)
        }
    }

    fun setSearchElements(engine: GalleryElements) {
        // Only the first engine is registered. onChanged is called right after adding the
        // listener, so the engine's current state is handled at once.
        if (engineGalleryElements == null) {
            engineGalleryElements = engine

            engine.addListener(this)

            onChanged()
        }
    }
}
