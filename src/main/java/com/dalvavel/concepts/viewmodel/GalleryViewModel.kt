/*
 * Holds the gallery screen's state as a view model and turns user actions into gallery repository
 * calls run on viewModelScope. It receives drawing-options popup and gallery element callbacks
 * through the two listener interfaces it implements. Pending navigation, deletion and startup
 * state live in private mutable fields, while UI state is kept in flows, mostly as a mutable
 * backing flow paired with a read-only view. The creation helpers launch one coroutine per
 * request, so they return at once and their outcome shows up later as an event or an openDrawing
 * call.
 */
package com.dalvavel.concepts.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.backup.CloudAuthenticator
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.controller.LoadingManager
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.analytics.GallerySearchAnalytics
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.importsupport.ImportExport
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.SidePanelDao
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.Order
import com.dalvavel.concepts.storage.model.Sorting
import com.dalvavel.concepts.utility.DateGetter
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.AngleRoute

/**
 * The defaulted parameters let callers pass only the collaborators, and the dispatcher can be
 * replaced instead of always using Dispatchers.IO.
 */
class GalleryViewModel(
        application: Application,
        private val galleryRepo: GalleryRepository,
        private val userPrefs: SharedPrefs,
        private val sidePanelWidth: SidePanelWidth,
        private val sidePanelDao: SidePanelDao,
        private val backupViewModel: BackupViewModel,
        private val cloudAuthenticator: CloudAuthenticator,
        private val importExport: ImportExport,
        private val analytics: Analytics,
        private val gallerySearchAnalytics: GallerySearchAnalytics,
        private val loadingManager: LoadingManager,
        private val dateGetter: DateGetter = DateGetter(),
        private val autoOpenFetchRetryDelay: Long = 100,
        private val googleDriveOptionEnabled: Boolean = true,
        private val enableAppStorage: Boolean = false,
        private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), DrawingOptionsPopupView.DrawingOptionsListener, GalleryElements.Listener {

    /**
     * One-off events such as creation errors are added here rather than held as state, so each
     * failure is emitted as its own event.
     */
    private val _events = MutableEventFlow<Event>()
    private val defaultColumnsScreenLarge: Int
    private val defaultColumnsScreenSmall: Int

    private val minWidthForOpenSidepanel: Int
    private val minWidthForNonOverlappingSidePanel: Int

    private val driveAutoOpenTimeout: Long

    private var inMultiwindowMode = false

    private var pendingStartupAction: StartupEvent? = null

    private var pendingFolderRestore: AngleRoute? = null

    private var autoOpenDrawing: AngleRoute? = null

    private var queuedScrollToDrawing: GalleryId? = null

    private var navigatingToFolder: GalleryId? = null

    private var lastDrawingDeleted: LastDrawingDeleted? = null

    private var lastFolderDeleted: LastFolderDeleted? = null

    private var showSearchStateModal = false

    private var engineGalleryElements: GalleryElements? = null

    /**
     * References to launched coroutines are stored in fields so they outlive the call that started
     * them.
     */
    private var selectionJob: Job? = null
    private var syncConflictJob: Job? = null
    private var downloadJob: Job? = null

    /**
     * Underscored flows are the writable copies, and the unprefixed ones expose the same data
     * read-only.
     */
    private val _uiEnabled: MutableStateFlow<Boolean>
    private val _zoomLevel: MutableStateFlow<Int>
    private val _screenSize: MutableStateFlow<*>
    private val _sidePanelVisibility: MutableStateFlow<Boolean>
    private val sidePanelVisibility: StateFlow<Boolean>
    private val drawingsCount: MutableStateFlow<Int>
    private val drawingsCountFlow: StateFlow<Int>
    private var _longPressedElement: MutableStateFlow<GalleryId?>
    private val longPressedElement: StateFlow<GalleryId?>
    private val _selectedFolder: MutableStateFlow<GalleryId?>
    private val selectedFolder: Flow<*>
    private val _searchEnabled: MutableStateFlow<Boolean>
    private val _addButtonDisabled: MutableStateFlow<Boolean>
    private val addButtonEnabled: Flow<Boolean>
    private val _selectedFolderWithBackupState: Flow<*>
    private val _mainPanelData: Flow<*>
    private val _searchData: MutableStateFlow<*>
    private val searchDataFlow: Flow<*>
    private val events: Flow<Event>
    private val headerBarState: Flow<*>
    private val _topLevelFolderData: MutableStateFlow<*>
    private val fileSystemReady: Flow<*>
    private val sidePanelData: Flow<*>
    private val mainPaneProjects: Flow<*>

    /**
     * Maps a sorting mode to the id of its option view. The when has no else branch, so adding a
     * mode to Sorting.Mode stops compilation until it is mapped here.
     */
    private fun Sorting.Mode.toId(): Int {
        return when (this) {
            Sorting.Mode.ALPHABETICAL -> R.id.sortingOptionAlphabetical
            Sorting.Mode.DATE_MODIFIED -> R.id.sortingOptionDateModified
            Sorting.Mode.DATE_CREATED -> R.id.sortingOptionDateCreated
        }
    }

    /**
     * Does the same for sort order. For example, Order.DESCENDING yields R.id.optionDescending.
     */
    private fun Order.toId() : Int {
        return when (this) {
            Order.ASCENDING -> R.id.optionAscending
            Order.DESCENDING -> R.id.optionDescending
        }
    }

    /**
     * Fire-and-forget: the caller gets no result, and modifiedTime is passed on as the string it
     * was given.
     */
    private fun createFolder(
            source: ProjectSource,
            folderId: GalleryId,
            modifiedTime: String,
            folderName: String
    ) {
        viewModelScope.launchWithStackTrace {
            galleryRepo.createFolder(source, folderId, modifiedTime, folderName)
        }
    }

    private fun createDrawing(
            inFolderSource: ProjectSource,
            inFolderId: GalleryId,
            importPath: ImportPath?,
            autoOpen: Boolean,
            name: String
    ) {
        // The repository reports its outcome as a sealed result, and each case is handled on its
        // own branch.
        viewModelScope.launchWithStackTrace {
            when (val result = galleryRepo.createDrawing(inFolderSource, inFolderId, name)) {
                is GalleryRepository.CreateDrawingResult.CreatedDrawing -> {
                    // When autoOpen is false the drawing is still created but stays closed. The
                    // folder id, drawing id and name come from the result rather than from the
                    // inputs, so the opened drawing is exactly the one the repository created.
                    if (autoOpen) {
                        openDrawing(true, true, inFolderSource, result.folderId, result.drawingId, result.drawingName, importPath = importPath)
                    }
                }
                is GalleryRepository.CreateDrawingResult.ErrorLowDiskSpace -> {
                    // Low disk space gets its own event type, which lets the UI treat it apart
                    // from other failures.
                    _events.add(Event.ErrorLowDiskSpace)
                }
                is GalleryRepository.CreateDrawingResult.ErrorUnknown -> {
                    // Every other failure becomes a generic error that carries the create-new-file
                    // message resource.
                    _events.add(Event.Error(R.string.error_failed_create_new_file))
                }
            }
        }
    }
}
