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

import com.dalvavel.concepts.viewmodel.moveToFolder as moveToFolderAction
import com.dalvavel.concepts.viewmodel.onSearchResultTapped as onSearchResultTappedAction
import com.dalvavel.concepts.viewmodel.onFolderUpdated as onFolderUpdatedAction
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
import androidx.lifecycle.AndroidViewModel
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.extensions.windowSizeDp
import com.dalvavel.concepts.extensions.isVeryLargeScreenWidth
import com.dalvavel.concepts.gallery.SidePanelFolder
import com.dalvavel.concepts.gallery.SidePanelSection
import com.dalvavel.concepts.gallery.SidePanelThumbnail
import com.dalvavel.concepts.gallery.TopLevelFolder
import com.dalvavel.concepts.gallery.model.SearchState
import com.dalvavel.concepts.gallery.ModelsKt
import com.dalvavel.concepts.gallery.view.ScreenSize
import com.dalvavel.concepts.storage.model.GalleryDrawing
import com.dalvavel.concepts.storage.model.GalleryFolder
import com.dalvavel.concepts.storage.model.GalleryItem
import com.dalvavel.concepts.utility.supportsAllFilesAccess
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import com.dalvavel.concepts.gallery.search.SearchResults
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import com.dalvavel.concepts.backup.R as BackupR
import com.dalvavel.concepts.gallery.R as GalleryR
import com.dalvavel.concepts.backup.BackupFileVersion
import com.dalvavel.concepts.controller.withLoading
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.GalleryRepository.DeleteFolderResult
import com.dalvavel.concepts.gallery.GalleryRepository.DrawingProperties
import com.dalvavel.concepts.gallery.GalleryRepository.GalleryMoveResult
import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.storage.model.DrawingBackupState
import kotlin.time.Duration
import androidx.annotation.StringRes
import com.dalvavel.concepts.gallery.MoveItemSource
import com.dalvavel.concepts.gallery.SidePanelIndex
import com.dalvavel.concepts.storage.db.SyncStatus
import java.util.concurrent.CancellationException
import com.dalvavel.concepts.gallery.DatePeriods
import com.dalvavel.concepts.gallery.GalleryItemGroupingComparator
import com.dalvavel.concepts.gallery.SidePanelSourceAvailability
import com.dalvavel.concepts.gallery.DatePeriodsKt
import com.dalvavel.concepts.storage.GalleryItemComparator
import com.dalvavel.concepts.storage.model.GroupingMode
import com.dalvavel.concepts.storage.view.GroupId
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import android.content.ClipData
import android.content.ClipDescription
import androidx.core.content.FileProvider
import com.dalvavel.concepts.App
import java.io.File
import kotlinx.coroutines.withContext
import android.content.res.Resources
import com.dalvavel.concepts.gallery.FolderAdapter
import com.dalvavel.concepts.storage.filesystem.FileXKt.validateFileName
import com.dalvavel.concepts.core.ResourceType
import com.dalvavel.concepts.gallery.GalleryRepository.CreateDrawingResult
import com.dalvavel.concepts.gallery.dragdrop.GalleryDropTarget
import com.dalvavel.concepts.importsupport.MediaImportController
import com.dalvavel.concepts.backup.ProviderAuthStatus
import com.dalvavel.concepts.common.view.GallerySearchEvent
import com.dalvavel.concepts.gallery.view.SearchResultsPanel
import com.dalvavel.concepts.storage.model.FolderGrouping
import com.dalvavel.concepts.dialog.SyncConflictView
import com.dalvavel.concepts.storage.DbSidePanelState
import com.dalvavel.concepts.extensions.dpToPx
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlin.math.roundToInt
import java.util.UUID
import javax.inject.Inject
import kotlin.math.min
import androidx.annotation.IdRes
import com.dalvavel.concepts.gallery.ParentFolder

/**
 * The defaulted parameters let callers pass only the collaborators, and the dispatcher can be
 * replaced instead of always using Dispatchers.IO.
 */
class GalleryViewModel(
    application: Application,
    val galleryRepo: GalleryRepository,
    private val userPrefs: SharedPrefs,
    private val sidePanelWidth: SidePanelWidth,
    private val sidePanelDao: SidePanelDao,
    private val backupViewModel: BackupViewModel?,
    private val cloudAuthenticator: CloudAuthenticator?,
    private val importExport: ImportExport,
    val analytics: Analytics,
    val gallerySearchAnalytics: GallerySearchAnalytics,
    val loadingManager: LoadingManager,
    private val dateGetter: DateGetter,
    sidePanelStopTimeoutMs: Long,
    appStorageRequested: Boolean,
    private val googleDriveOptionEnabled: Boolean,
    val ioDispatcher: CoroutineDispatcher
) : AndroidViewModel(application), DrawingOptionsPopupView.DrawingOptionsListener, GalleryElements.Listener {

    /**
     * One-off events such as creation errors are added here rather than held as state, so each
     * failure is emitted as its own event.
     */
    val _events = MutableEventFlow<Event>()

    /**
     * Default zoom level for very large screen widths, and the default for all other widths below.
     */
    private val defaultColumnsScreenLarge = 4
    private val defaultColumnsScreenSmall = 2

    /**
     * Window widths in dp; at 600 or more the panel starts expanded unless a saved preference says
     * otherwise, and below 800 it is marked as overlapping the content.
     */
    private val minWidthForOpenSidepanel = 600
    private val minWidthForNonOverlappingSidePanel = 800
    internal val driveAutoOpenTimeout = 10.seconds
    internal val autoOpenFetchRetryDelay = 250.milliseconds

    /**
     * The public on-device section exists only when the platform check passes and the caller
     * requested app storage; if either is false the side panel omits it.
     */
    private val enableAppStorage: Boolean = supportsAllFilesAccess() && appStorageRequested

    var inMultiwindowMode = false

    private var pendingStartupAction: StartupEvent? = null

    private var pendingFolderRestore: Pair<ProjectSource, GalleryId>? = null

    private var autoOpenDrawing: Pair<ProjectSource, GalleryId>? = null

    internal var queuedScrollToDrawing: GalleryId? = null

    var navigatingToFolder: GalleryId? = null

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
    var downloadJob: Job? = null

    internal val _uiEnabled = MutableStateFlow(true)
    /**
     * Starts at 1 but is replaced in init by the stored or screen-dependent column count before
     * any collector is likely to see it.
     */
    private val _zoomLevel = MutableStateFlow(1)
    private val _screenSize = MutableStateFlow(ScreenSize.default())
    private val _sidePanelVisibility = MutableStateFlow(SidePanelVisibility.default())

    val sidePanelVisibility: StateFlow<SidePanelVisibility> = _sidePanelVisibility.asStateFlow()
    private val drawingsCount = MutableStateFlow(0)
    val drawingsCountFlow: StateFlow<Int> = drawingsCount.asStateFlow()
    private var _longPressedElement = MutableStateFlow<LongPressedElement?>(null)
    val longPressedElement: StateFlow<LongPressedElement?> = _longPressedElement.asStateFlow()
    /**
     * Null until a folder is chosen; the public selectedFolder and every stream built on it wait
     * for the first non-null value.
     */
    var _selectedFolder = MutableStateFlow<SelectedFolder?>(null)
    val selectedFolder: Flow<SelectedFolder> = _selectedFolder.asStateFlow().filterNotNull()
    private val _searchEnabled = MutableStateFlow(false)
    private val _addButtonDisabled = MutableStateFlow(false)
    /**
     * Enabled only when not explicitly disabled and the selected folder's source is not busy; a
     * source missing from busyStates counts as not busy, since only an explicit true disables.
     */
    val addButtonEnabled: Flow<Boolean> = combine(
        _addButtonDisabled,
        _selectedFolder.filterNotNull(),
        galleryRepo.fileSystemBusyStates
    ) { addButtonDisabled, selectedFolder, busyStates ->
        !addButtonDisabled && busyStates[selectedFolder.folder.source] != true
    }

    /**
     * When there is no BackupViewModel, a single Inactive emission stands in, so combine still
     * emits each time the selected folder changes.
     */
    private val _selectedFolderWithBackupState: Flow<SelectedFolder> = combine(
        _selectedFolder.filterNotNull(),
        backupViewModel?.state ?: flowOf(BackupViewModel.State.Inactive)
    ) { selectedFolder, state ->
        // Attaches the current backup state to every drawing in the folder tree
        suspend fun updateChildren(children: List<GalleryItem>): List<GalleryItem> = children.map { item ->
            when (item) {
                is GalleryDrawing -> item.copy(
                    backupState = drawingBackupState(state, item, selectedFolder.folder.source)
                )
                is GalleryFolder -> item.copy(children = updateChildren(item.children))
            }
        }
        selectedFolder.copy(
            galleryFolder = selectedFolder.galleryFolder.copy(children = updateChildren(selectedFolder.children))
        )
    }

    /**
     * Each emission is a full MainPaneState; a change in any of the four inputs rebuilds it,
     * including resorting the folder content.
     */
    private val _mainPanelData: Flow<MainPaneState> = combine(
        _selectedFolderWithBackupState,
        _screenSize,
        _zoomLevel,
        galleryRepo.availabilities
    ) { selectedFolder, screenSize, zoomLevel, availabilities ->
        val folderData = selectedFolder.folder
        // Uses != false so that a source absent from the availability map is treated as available;
        // only an explicit false empties the pane. For example, with availabilities empty, the
        // lookup gives null, null != false is true, and the content is sorted.
        val content = if (availabilities[folderData.source] != false) {
            sortContent(selectedFolder)
        } else {
            // the folder is shown without items while its source is unavailable
            GalleryRepository.MainPanelContent(ModelsKt.toFolderInfo(selectedFolder.galleryFolder), emptyList(), emptyList())
        }
        // The date-created flag is true only for Sorting.Mode.DateCreated; the sort label resource
        // comes from the same mode.
        MainPaneState(
            folderData.source,
            folderData.parent,
            content,
            stringResId(selectedFolder.sorting.mode),
            selectedFolder.sorting.mode == Sorting.Mode.DateCreated,
            screenSize,
            zoomLevel
        )
    }

    val _searchData: MutableStateFlow<SearchState> = MutableStateFlow(SearchState.None)
    /**
     * The indexing flag is ignored, but each change to it makes combine re-emit the current search
     * state, so collectors receive it again while indexing starts or stops.
     */
    val searchDataFlow: Flow<SearchState> = combine(
        _searchData.asStateFlow(),
        galleryRepo.indexingActiveFlow
    ) { state, _ ->
        state
    }

    val events = _events.flow

    /**
     * Emits the header state whenever UI enablement, the selected folder, add button state or
     * search enablement changes; it waits for a folder to be selected.
     */
    val headerBarState = combine(
        _uiEnabled,
        _selectedFolder.filterNotNull().map { it.folder },
        addButtonEnabled,
        _searchEnabled
    ) { uiEnabled, folder, addButtonEnabled, searchEnabled ->
        HeaderBarState(addButtonEnabled, uiEnabled, folder.name, searchEnabled)
    }

    /**
     * Top-level folders per project source; a source with no entry yields an empty folder list in
     * its section.
     */
    private val _topLevelFolderData = MutableStateFlow<Map<ProjectSource, List<TopLevelFolder>>>(emptyMap())
    val fileSystemReady = galleryRepo.fileSystemReady

    /**
     * Recomputed whenever folders, availabilities, the selection, visibility or busy states
     * change; unlike the main pane, a null selection is passed through instead of blocking
     * emission.
     */
    val sidePanelData: Flow<SidePanelData> = combine(
        _topLevelFolderData,
        galleryRepo.availabilities,
        _selectedFolder.map { it?.folder },
        _sidePanelVisibility,
        galleryRepo.fileSystemBusyStates
    ) { topLevelFolders, availabilities, folderData, visibility, busyStates ->
        val localPrivateFolders = topLevelFolders[ProjectSource.LocalPrivate]?.map { folder ->
            SidePanelFolder(
                folder.folderId,
                folder.name,
                ProjectSource.LocalPrivate,
                SidePanelThumbnail.Drawing(folder.firstDrawingId)
            )
        } ?: emptyList()
        // Here availability and busy lookups use == true, so a missing key means unavailable and
        // not busy, the opposite default from the main pane.
        val localPrivateSection = SidePanelSection(
            GalleryR.string.source_on_device_private,
            com.dalvavel.concepts.R.drawable.ic_sidepanel_onthisdevice,
            ProjectSource.LocalPrivate,
            localPrivateFolders,
            sidePanelAvailability(availabilities[ProjectSource.LocalPrivate] == true, ProjectSource.LocalPrivate),
            busyStates[ProjectSource.LocalPrivate] == true,
            availabilities[ProjectSource.LocalPrivate] == true,
            visibility.sectionCollapsed[ProjectSource.LocalPrivate] == true
        )
        // When app storage is disabled this is null, and listOfNotNull below drops the section.
        val localPublicSection = if (enableAppStorage) {
            val localPublicFolders = topLevelFolders[ProjectSource.LocalPublic]?.map { folder ->
                SidePanelFolder(
                    folder.folderId,
                    folder.name,
                    ProjectSource.LocalPublic,
                    SidePanelThumbnail.Drawing(folder.firstDrawingId)
                )
            } ?: emptyList()
            SidePanelSection(
                GalleryR.string.source_on_device_public,
                com.dalvavel.concepts.R.drawable.ic_sidepanel_onthisdevice,
                ProjectSource.LocalPublic,
                localPublicFolders,
                sidePanelAvailability(availabilities[ProjectSource.LocalPublic] == true, ProjectSource.LocalPublic),
                busyStates[ProjectSource.LocalPublic] == true,
                availabilities[ProjectSource.LocalPublic] == true,
                visibility.sectionCollapsed[ProjectSource.LocalPublic] == true
            )
        } else {
            null
        }
        // A disabled Drive option drops the section entirely; an enabled but unavailable Drive
        // still shows the section, with no folders.
        val driveSection = if (googleDriveOptionEnabled) {
            // Drive folders are only listed while Drive is available
            val driveFolders = if (availabilities[ProjectSource.GDrive] == true) {
                topLevelFolders[ProjectSource.GDrive]?.map { folder ->
                    SidePanelFolder(
                        folder.folderId,
                        folder.name,
                        ProjectSource.GDrive,
                        SidePanelThumbnail.Drawing(folder.firstDrawingId)
                    )
                } ?: emptyList()
            } else {
                emptyList()
            }
            SidePanelSection(
                BackupR.string.google_drive_title,
                com.dalvavel.concepts.R.drawable.ic_sidepanel_gdrive,
                ProjectSource.GDrive,
                driveFolders,
                sidePanelAvailability(availabilities[ProjectSource.GDrive] == true, ProjectSource.GDrive),
                busyStates[ProjectSource.GDrive] == true,
                availabilities[ProjectSource.GDrive] == true,
                visibility.sectionCollapsed[ProjectSource.GDrive] == true
            )
        } else {
            null
        }
        // A fixed section holding one Trash entry with an icon thumbnail; it passes false where
        // the other sections pass their availability flag.
        val extrasSection = SidePanelSection(
            GalleryR.string.source_extras,
            com.dalvavel.concepts.R.drawable.ic_sidepanel_extras,
            ProjectSource.Trash,
            listOf(
                SidePanelFolder(
                    GalleryId(ProjectSource.Trash),
                    application.getString(GalleryR.string.recently_deleted),
                    ProjectSource.Trash,
                    SidePanelThumbnail.Icon(com.dalvavel.concepts.R.drawable.ic_trash)
                )
            ),
            sidePanelAvailability(availabilities[ProjectSource.Trash] == true, ProjectSource.Trash),
            busyStates[ProjectSource.Trash] == true,
            false,
            visibility.sectionCollapsed[ProjectSource.Trash] == true
        )
        // Sections keep a fixed order: private, public, Drive, extras. The whole result is held
        // until no newer value arrives within sidePanelStopTimeoutMs, so only the last value of a
        // burst is emitted.
        SidePanelData(
            listOfNotNull(localPrivateSection, localPublicSection, driveSection, extrasSection),
            folderData,
            visibility,
            visibility.animateSidePanelChange
        )
    }.debounce(sidePanelStopTimeoutMs.milliseconds)

    /**
     * Debounced with the same timeout as the side panel, so a rapid series of folder, size or zoom
     * changes reaches collectors as one final state, paired with the drawing queued for scrolling.
     */
    val mainPaneProjects = _mainPanelData.debounce(sidePanelStopTimeoutMs.milliseconds).map { it to queuedScrollToDrawing }

    /**
     * Maps a sorting mode to the id of its option view. The when has no else branch, so adding a
     * mode to Sorting.Mode stops compilation until it is mapped here.
     */
    private fun Sorting.Mode.toId(): Int {
        return when (this) {
            Sorting.Mode.Alphabetically -> R.id.sortingOptionAlphabetical
            Sorting.Mode.DateModified -> R.id.sortingOptionDateModified
            Sorting.Mode.DateCreated -> R.id.sortingOptionDateCreated
        }
    }

    /**
     * Does the same for sort order. For example, Order.DESCENDING yields R.id.optionDescending.
     */
    private fun Order.toId() : Int {
        return when (this) {
            Order.Ascending -> R.id.optionAscending
            Order.Descending -> R.id.optionDescending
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
            name: String?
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


    /*
     * Builds the gallery screen's state for a Compose-free view layer by combining the selected
     * folder, backup state, screen size, zoom, source availabilities and busy flags into StateFlow and
     * Flow streams. The selected folder drives everything: it is decorated with per-drawing backup
     * state, sorted into main pane content, and marked in a side panel built from one section per
     * project source. Side panel and main pane streams are debounced by the same timeout, so a burst
     * of upstream changes yields one emission. The init block restores zoom and panel layout from
     * preferences and the side panel DAO, and keeps repository flows collected for the lifetime of
     * viewModelScope.
     */
    companion object {
        /**
         * Preference key under which the gallery zoom level is stored as an int.
         */
        private const val KEY_ZOOM_LEVEL = "KeyZoomLevel"
        /**
         * Preference key under which the user's choice to keep the projects side panel expanded is
         * stored.
         */
        private const val KEY_PROJECTS_PANEL_EXPANDED = "keyProjectsPanelExpanded"
    }

    init {
        // The with block brings launchWithStackTrace into scope as an extension on viewModelScope.
        with(CoroutineScopeExtensions) {
            viewModelScope.launchWithStackTrace {
                // The collection lasts until viewModelScope is cancelled when the view model is
                // cleared.
                galleryRepo.updateEvents.updateEventsToDispatch(galleryRepo.fileSystemBusyStates)
                    .collect(UpdateEventCollector(this@GalleryViewModel))
            }

            viewModelScope.launchWithStackTrace {
                _selectedFolder
                    .mapNotNull { it?.folder }
                    .collect(ActiveFolderCollector(this@GalleryViewModel))
            }

            // Set up initial panel state
            viewModelScope.launchWithStackTrace {
                // For a 700 dp window the default is expanded (700 ≥ 600) and overlapping (700 <
                // 800); at 900 dp it is expanded and not overlapping; at 500 dp it is collapsed
                // and overlapping. The stored preference is passed with the width test as its
                // default.
                _sidePanelVisibility.update {
                    // Only the x component, the width in dp, is used; height plays no part in the
                    // layout decision.
                    val windowWidth = windowSizeDp(application.resources).x
                    SidePanelVisibility(
                        userPrefs.loadBool(KEY_PROJECTS_PANEL_EXPANDED, windowWidth >= minWidthForOpenSidepanel),
                        sidePanelWidth.max,
                        windowWidth < minWidthForNonOverlappingSidePanel,
                        sidePanelDao.getAll().associateBy { it.source }.mapValues { it.value.collapsed }
                    )
                }
            }

            viewModelScope.launchWithStackTrace {
                // Mirrors every repository search state into _searchData, so searchDataFlow
                // follows the repository rather than only local writes.
                galleryRepo.searchFlow
                    .map { results -> SearchResults(results.flatMap { it.items }, results.sumOf { it.revision }) }
                    .collect(SearchResultsCollector(this@GalleryViewModel))
            }

            viewModelScope.launchWithStackTrace {
                galleryRepo.availabilities
                    .collect(SelectedFolderSourceCollector(this@GalleryViewModel))
            }
        }

        // Runs synchronously in the constructor, after the coroutines are launched. The stored
        // level takes precedence; without one the default is 4 columns on very large widths and 2
        // otherwise.
        _zoomLevel.update {
            userPrefs.loadInt(
                KEY_ZOOM_LEVEL,
                if (isVeryLargeScreenWidth(application.resources)) {
                    defaultColumnsScreenLarge
                } else {
                    defaultColumnsScreenSmall
                }
            )
        }
    }



    private fun autoOpenGDriveDrawing(drawingId: GalleryId) {
        // Launches only when the Drive option is enabled and the preferences report the Drive
        // gallery in use. Otherwise it just logs. Each launch overwrites the stored job reference.
        if (googleDriveOptionEnabled && userPrefs.usingDriveGallery()) {
            downloadJob =
                    with(CoroutineScopeExtensions) {
                        viewModelScope.launchWithStackTrace {
                            AutoOpenGDriveDrawingJob(this@GalleryViewModel, drawingId).run()
                        }
                    }
        } else {
            Timber.i("autoOpenGDriveDrawing: skipped, Drive gallery not connected")
        }
    }

    private fun currentFolder(): FolderData {
        return _selectedFolder.value?.folder ?: defaultFolder()
    }

    internal fun defaultFolder() =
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
                        ?: return Timber.e(DrawingOperationException("find folder name"))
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

                // newId is the trash file-system id; the repository remaps folderId to it, so the
                // undo record keeps folderId.
                lastFolderDeleted =
                        deleteResult.newId?.let { LastFolderDeleted.TrashedFolder(folderId) }
                                ?: LastFolderDeleted.Empty(source, parentId?.second ?: GalleryId(source), name)

                _events.add(Event.FolderDeleted(folderId))
                analytics.logEvent(AnalyticsEvent.FOLDER_TRASHED)
            }

            else -> {
                Timber.e(DrawingOperationException("delete folder"))
            }
        }
    }

    internal suspend fun downloadAndOpenGDriveDrawing(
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
                    DownloadAndOpenDrawingCollector(
                            this@GalleryViewModel,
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


    /**
     * The destination is checked before the origin. A drawing dropped on Trash is deleted even if
     * it already comes from Trash, and a drawing leaving Trash is restored rather than moved.
     */
    internal suspend fun moveDrawing(item: MoveItemSource.Concepts, destination: SidePanelIndex) {
        Timber.i("moveDrawing: $item -> $destination")
        val old = item
        val new = destination
        // For example, a Local drawing dropped on Trash calls deleteDrawingConfirmed(Local,
        // parentId, elementId). A Trash drawing dropped on a GDrive folder calls
        // restoreTrashDrawing(elementId, folderId), and only the folder id of the destination is
        // passed.
        when (new.source) {
            ProjectSource.Trash -> deleteDrawingConfirmed(
                old.source,
                old.parentId,
                old.elementId
            )
            else -> {
                when (old.source) {
                    // The restore result is not inspected, so this branch neither logs analytics
                    // nor queues an error.
                    ProjectSource.Trash -> galleryRepo.restoreTrashDrawing(
                        old.elementId,
                        new.folderId
                    )
                    else -> handleMoveResult(
                        galleryRepo.moveDrawing(
                            old.source,
                            old.parentId,
                            old.elementId,
                            new.source,
                            new.folderId,
                            true
                        ), AnalyticsEvent.DRAWING_MOVED
                    )
                }
            }
        }
    }

    /**
     * The checks run in order. A folder dropped on itself (same source and id) is ignored before
     * any delete or move can happen, then a Trash destination deletes, a Trash origin restores,
     * and everything else goes through moveFolderExternal.
     */
    internal suspend fun moveFolder(item: MoveItemSource.Concepts, destination: SidePanelIndex) {
        //we never allow moving a folder into itself
        Timber.i("moveFolder: $item -> $destination")
        when {
            item.source == destination.source && item.elementId == destination.folderId -> {
                // do nothing
            }
            destination.source == ProjectSource.Trash -> deleteFolderConfirmed(item.source, item.elementId)
            item.source == ProjectSource.Trash -> galleryRepo.restoreTrashFolder(
                item.elementId,
                Pair(destination.source, destination.folderId)
            )
            else -> {
                // This is computed before the move call, so it reflects the tree as it was when
                // the drop happened.
                val folderWasMoved = isSelectedFolderWithin(item.source, item.elementId)
                when (val moveResult =
                    galleryRepo.moveFolderExternal(item.source, item.elementId, destination.source, destination.folderId)) {
                    is GalleryRepository.FolderMoveResult.Success -> {
                        // As with drawings, the analytics event is logged only after a successful
                        // move.
                        analytics.logEvent(AnalyticsEvent.FOLDER_MOVED)
                        // The success result carries newFolderId, and it is re-activated under the
                        // destination source, because the old id of the selection no longer
                        // applies.
                        if (folderWasMoved) {
                            // the selected folder is now a different folder id
                            setFolderActive(destination.source, moveResult.newFolderId)
                        }
                    }
                    GalleryRepository.FolderMoveResult.Error -> _events.add(Event.Error(R.string.error_failed_to_move))
                    GalleryRepository.FolderMoveResult.NoPermission -> _events.add(
                        Event.Error(
                            R.string.error_failed_to_move_no_permission
                        )
                    )
                }
            }
        }
    }

    /**
     * Tapping an element will do one of the following:
     * Trash - Show restore/permanent delete dialog
     * GDrive: download and open
     * Other sources: open
     * A drawing in sync conflict shows the sync conflict dialog instead.
     */
    private fun onDrawingTapped(
        source: ProjectSource,
        drawingId: GalleryId,
        drawingName: String
    ) {
        // Trash taps only queue a dialog request. Every other source opens the drawing
        // asynchronously.
        Timber.d("onDrawingTapped $source id:$drawingId name:$drawingName")

        when (source) {
            ProjectSource.Trash -> {

                // When Trash is busy the tap is dropped silently and no event is queued.
                if (!sourcesBusy(ProjectSource.Trash)) {
                    _events.add(
                        Event.RestoreOrDeleteDrawing(
                            drawingId, drawingName
                        )
                    )
                }
            }
            else -> {
                // Runs in viewModelScope, so clearing the view model cancels an open that is still
                // in progress.
                downloadJob = viewModelScope.launchWithStackTrace {
                    // This check happens before the UI is disabled, so returning here leaves the
                    // UI enabled without needing the finally block.
                    if (!validateDiskSpaceRemaining(source)) {
                        return@launchWithStackTrace
                    }
                    _uiEnabled.update { false }
                    // CancellationException is caught and rethrown before the general Exception
                    // handler. On the JVM, coroutine cancellation uses
                    // java.util.concurrent.CancellationException, so catching Exception alone
                    // would swallow cancellation.
                    try {
                        // When no properties are found, nothing is opened and no event is queued.
                        // The finally block still re-enables the UI.
                        galleryRepo.fetchDrawingProperties(drawingId)?.let { drawing ->
                            if (drawing.syncStatus == SyncStatus.SYNC_CONFLICT) {
                                // A drawing in sync conflict is never opened here, whatever its
                                // source. Only the dialog event is queued.
                                _events.add(
                                    Event.ShowSyncConflictDialog(
                                        drawingId,
                                        drawingName
                                    )
                                )
                            } else {
                                // Only GDrive goes through download first. Other sources open
                                // directly, using the folder id and name from the stored
                                // properties rather than the tapped name.
                                if (source == ProjectSource.GDrive) {
                                    downloadAndOpenGDriveDrawing(
                                        source,
                                        drawing,
                                        drawingId
                                    )
                                } else {
                                    openDrawing(
                                        isNew = false,
                                        autoOpened = false,
                                        source = source,
                                        folderId = drawing.folderId,
                                        drawingId = drawingId,
                                        name = drawing.drawingName
                                    )
                                }
                            }
                        }
                    } catch (ce: CancellationException) {
                        // open was cancelled, let it propagate upwards
                        throw ce
                    } catch (e: Exception) {
                        // correct mgr to reflect actual state.
                        _selectedFolder.value?.run {
                            // If opening fails, the selected folder, if any, is refreshed through
                            // onFolderUpdated with its own source and id.
                            onFolderUpdated(folder.source, folder.id, true)
                        }
                        // something else happened
                        Timber.e(e)
                    } finally {
                        // This runs on success, failure and cancellation alike, so the UI is never
                        // left disabled after the coroutine ends.
                        _uiEnabled.update { true }
                    }
                }
            }
        }
    }

    /**
     * Lets us know that this user wishes for extra folder options.
     */
    private fun onFolderHeadingLongTapped(source: ProjectSource, id: GalleryId) {
        // A long press on the current folder heading asks for options of that folder. It does not
        // record a long-pressed element.
        if (!sourcesBusy(source)) {
            _events.add(Event.ShowCurrentFolderOptions(source, id))
        }
    }

    /**
     * Lets us know that this user wishes for extra folder options.
     */
    private fun onFolderLongTapped(source: ProjectSource, parentId: GalleryId, folderId: GalleryId) {
        // The long-pressed element is stored before the event is queued, so it is in place when
        // the options UI appears. Trash folders are stored too but get no options event.
        if (!sourcesBusy(source)) {
            _longPressedElement.update {
                LongPressedElement.Folder(
                    source,
                    parentId,
                    folderId
                )
            }
            // Local, Other and GDrive are listed explicitly here, unlike the drawing handler,
            // which uses else for every non-trash source.
            when (source) {
                ProjectSource.LocalPrivate, ProjectSource.LocalPublic, ProjectSource.GDrive -> _events.add(
                    Event.ShowFolderOptions(source, folderId)
                )
                ProjectSource.Trash -> {
                }
            }
        }
    }

    /**
     * Lets us know that this user wishes for extra drawing options.
     */
    private fun onDrawingLongTapped(source: ProjectSource, folderId: GalleryId, drawingId: GalleryId) {
        // Like the folder handler, this records the element even in Trash but shows options only
        // outside Trash.
        if (!sourcesBusy(source)) {
            _longPressedElement.update {
                LongPressedElement.Drawing(
                    source,
                    folderId,
                    drawingId
                )
            }
            Timber.d("drawingLongTapped: $folderId $drawingId")
            when (source) {
                ProjectSource.Trash -> {
                }
                else -> _events.add(
                    Event.ShowDrawingOptions(
                        source,
                        folderId,
                        drawingId
                    )
                )
            }
        }
    }

    /**
     * Taps a folder: in the trash this offers restore or delete, otherwise the folder becomes active.
     */
    private fun onFolderTapped(
        source: ProjectSource,
        folderId: GalleryId,
        folderName: String
    ) {
        // Trash folders only offer restore or delete, and only when Trash is not busy. Any other
        // source activates the folder at once, with no busy check.
        when (source) {
            ProjectSource.Trash -> {

                if (!sourcesBusy(ProjectSource.Trash)) {
                    _events.add(
                        Event.RestoreOrDeleteTrashFolder(
                            folderId, folderName
                        )
                    )
                }
            }
            else -> {
                setFolderActive(source, folderId)
            }
        }
    }

    /**
     * Contain all events that we need to send to our fragment.
     */
    sealed class Event(val isBreadcrumb: Boolean = true) {
        /**
         * Carries a string resource id, not text, so the UI resolves the message.
         */
    data class Error(val msgResId: Int, val extra: String? = null) : Event()
        /**
         * parentId receives the folderId given by the drawing long-press handler.
         */
        data class ShowDrawingOptions(
            val projectSource: ProjectSource,
            val folderId: GalleryId,
            val drawingId: GalleryId
        ): Event()

        /**
         * Queued for a long press on a folder item in the list.
         */
        data class ShowFolderOptions(
            val projectSource: ProjectSource,
            val folderId: GalleryId,
        ) : Event()
        /**
         * Queued for a long press on the heading of the folder being shown.
         */
        data class ShowCurrentFolderOptions(val projectSource: ProjectSource, val folderId: GalleryId): Event()
        /**
         * Takes priority over opening when the stored drawing is in SYNC_CONFLICT.
         */
        data class ShowSyncConflictDialog(
            val drawingId: GalleryId,
            val drawingName: String,
        ) : Event()

        /**
         * Queued only for taps on Trash drawings.
         */
        data class RestoreOrDeleteDrawing(
            val drawingId :GalleryId,
            val drawingName :String,
        ) :Event()

        /**
         * Queued only for taps on Trash folders.
         */
        data class RestoreOrDeleteTrashFolder(
            val folderId :GalleryId,
            val folderName :String,
        ) :Event()
    

    data object DismissPopups : Event()

        data class OpenActionsMenu(val anchoredToFab :Boolean): Event()

        /**
         * Carries the tapped menu id together with the order id taken from the grouping the
         * repository returns.
         */
        data class UpdateGroupingMenu(
            @IdRes val selectedModeId: Int,
            @IdRes val selectedOrderId: Int,
        ) : Event()

        data class UnavailableSourceTapped(
            val projectSource: ProjectSource,
        ) : Event()
    

        data class ShowSidePanelFolderOptions(
            val projectSource: ProjectSource,
            val folderId: GalleryId,
        ) : Event()

        /**
         * Built from the repository's count of unsynced Drive drawings and the value read from
         * userPrefs.usingDrive().
         */
    data class ConfirmDisconnectDriveGallery(
      val unsyncedCount: Int,
      val backupEnabled: Boolean
    ) : Event()
    

    data class EditDrawingName(val drawingId: GalleryId) : Event()
    data class EditFolderNameMainPanel(val folderId: GalleryId) : Event()
    data object EditFolderNameMainHeading : Event()
    data class EditFolderNameGrouped(val folderId: GalleryId) : Event()
    data class EditFolderNameSidePanel(val folderId: GalleryId) : Event()
    data object DrawingDeleted : Event()
    data class ErrorMsg(val msg: String) : Event()

    data object ErrorLowDiskSpace : Event()
    data object CheckForGalleryInterstitialOnDrawingClose : Event()
    data class AutoOpenDrawing(val autoOpenDrawing: Pair<ProjectSource, GalleryId>) : Event()
  

        data class Info(val msgResId: Int): Event()
        data class FileDroppedFailed(val errorMsgResId :Int): Event()

        /**
         * The url defaults to null and the delay to zero, so callers pass them only when an open
         * needs a link or must wait.
         */
        data class OpenDrawing(
            val projectSource: ProjectSource,
            val folderId: GalleryId,
            val drawingId: GalleryId,
            val drawingName: String,
            val importPath: ImportPath?,
            val isNew: Boolean,
            val autoOpened: Boolean,
            val url: String? = null,
            val delay: Duration = 0.milliseconds
        ): Event()

        data class FolderDeleted(val folderId: GalleryId): Event()
        data class ShareDrawing(
            val exportFilePath :String,
            val drawingName :String,
        ):Event()
        /**
         * As a data object it has one instance and no payload, and its toString prints its name.
         */
        data object GalleryLoaded: Event()
    


        /**
         * Both ids are Android resource ids, marking which mode item and which order item should
         * appear checked.
         */
        data class ShowGroupingMenu(
            @IdRes val selectedModeId: Int,
            @IdRes val selectedOrderId: Int,
        ) : Event()

        /**
         * Only selectedGroupingId is nullable, so a sorting menu can be shown with no grouping
         * item checked.
         */
        data class ShowSortingMenu(
            @IdRes val selectedModeId: Int,
            @IdRes val selectedOrderId: Int,
            @IdRes val selectedGroupingId: Int?,
        ) : Event()

        data class UpdateSortingMenu(
            @IdRes val selectedModeId: Int,
            @IdRes val selectedOrderId: Int,
        ) : Event()

        data class ShowGroupedFolderOptions(
            val projectSource: ProjectSource,
            val folderId: GalleryId
        ) : Event()}

    /**
     * Exists to store the currently long pressed element.
     */
	sealed class LongPressedElement {
		/**
		 * Each subclass maps elementId to its own folderId or drawingId, so code can treat any
		 * long-pressed element by this one id.
		 */
		abstract val elementId: GalleryId
		abstract val parentId: GalleryId
		abstract val source: ProjectSource

		data class Folder(
			override val source: ProjectSource,
			override val parentId: GalleryId,
			val folderId: GalleryId
		) : LongPressedElement() {
			override val elementId: GalleryId
				get() = folderId
		}

		data class Drawing(
			override val source: ProjectSource,
			override val parentId: GalleryId,
			val drawingId: GalleryId
		) : LongPressedElement() {
			override val elementId: GalleryId
				get() = drawingId
		}

		data class SidePanelFolder(
			override val source: ProjectSource,
			val folderId: GalleryId
		) : LongPressedElement() {
			override val elementId: GalleryId
				get() = folderId
			/**
			 * A side panel folder takes no parent argument, so its parentId is a GalleryId built
			 * from the source alone.
			 */
			override val parentId = GalleryId(source)
		}
	}

    /**
     * Holds the active selected folder.
     */
    data class SelectedFolder(
        val folder: FolderData,
        val galleryFolder: GalleryFolder,
        val sorting: Sorting,
        val group: FolderGrouping,
    ) {
        /**
         * Read from galleryFolder once at construction; being declared in the body, it is left out
         * of equals, hashCode and copy.
         */
        val children = galleryFolder.children
    }


    ////////////////// Listeners ///////////////////////////////////
    private fun onFolderUpTapped(source: ProjectSource, folderId: GalleryId) {
        onFolderTapped(source, folderId, "")
    }
    private fun onGroupedFolderLongTapped(source: ProjectSource, groupId: GalleryId) {
        // The long-press is ignored while this source's file system is flagged busy.
        if (!sourcesBusy(source)) {
            _events.add(Event.ShowGroupedFolderOptions(source, groupId))
        }
    }

    internal fun openDrawing(
        isNew: Boolean,
        autoOpened: Boolean,
        source: ProjectSource,
        folderId: GalleryId,
        drawingId: GalleryId,
        name: String,
        url: String? = null,
        importPath: ImportPath? = null,
        afterDelay: Duration = 0.milliseconds
    ) {
        // The analytics event is logged right away, outside the coroutine, so it is recorded even
        // if the event below is never added. afterDelay travels inside the event and is not waited
        // on here.
        analytics.logEvent(if (isNew) AnalyticsEvent.DRAWING_NEW else AnalyticsEvent.DRAWING_EDIT)
        with(CoroutineScopeExtensions) {
            viewModelScope.launchWithStackTrace {
                _events.add(
                    Event.OpenDrawing(
                        source,
                        folderId,
                        drawingId,
                        name,
                        importPath,
                        isNew,
                        autoOpened,
                        url,
                        afterDelay
                    )
                )
            }
        }
    }

    ///////////// Internal /////////////////////////////////////////

    internal fun restoreFolderIfPending(source: ProjectSource) {
        // Only a restore for this same source is used. A pending restore for another source is
        // left for that source's later call.
        val pending = pendingFolderRestore?.takeIf { it.first == source }
        pending?.let { (source, id) ->
            Timber.i("restoreFolderIfPending: $source $id")
            pendingFolderRestore = null
            setFolderActive(
                source,
                id
            )
        }
    }

    internal fun setFolderActive(source: ProjectSource, folderId: GalleryId) {
        Timber.d("activeProjectIdChanged $source $folderId")
        pendingFolderRestore = null
        // Cancelling the previous job makes its ensureActive check throw, so its results are
        // discarded.
        selectionJob?.cancel()
        selectionJob = with(CoroutineScopeExtensions) {
            viewModelScope.launchWithStackTrace {
                // Set for the duration of the load. The last statement of the job clears it again.
                navigatingToFolder = folderId

                // Scan the folder
                galleryRepo.scanSource(source, folderId, 2)

                // Build a folder object and an item list
                val folderData = galleryRepo.buildSelectedFolderData(source, folderId)
                val children = galleryRepo.buildFolderContents(source, folderData.id)

                // The repository calls above may suspend. If a newer selection cancelled this job
                // in the meantime, the job stops here, before updating state or saving prefs.
                ensureActive()
                _selectedFolder.update {
                    SelectedFolder(
                        folderData,
                        children,
                        galleryRepo.getSorting(folderData.source, folderData.id),
                        galleryRepo.getGrouping(folderData.source, folderData.id)
                    )
                }

                // Save the user prefs
                userPrefs.saveSourceId(source.ordinal)
                // The source is saved as its enum ordinal. Reordering ProjectSource would
                // therefore change which source a saved value refers to.
                userPrefs.saveProjectId(folderId.stringValue)
                navigatingToFolder = null
            }
        }
    }

    /**
     * Unavailable sources map to the reason shown in the side panel. LOCAL and CLOUD are still
     * initialising, EXTERNAL needs the all-files permission, and PROTO needs its service
     * connected. Because the when is exhaustive, adding a ProjectSource value forces a new branch
     * here.
     */
    private fun sidePanelAvailability(available: Boolean, source: ProjectSource) =
        if (available) {
            SidePanelSourceAvailability.Available
        } else {
            when (source) {
                ProjectSource.LocalPrivate -> SidePanelSourceAvailability.Initialising
                ProjectSource.LocalPublic -> SidePanelSourceAvailability.AllFilesPermission
                ProjectSource.GDrive -> SidePanelSourceAvailability.ConnectService
                ProjectSource.Trash -> SidePanelSourceAvailability.Initialising
            }
        }

    /**
     * Sorting always comes from folder.sorting. The grouping mode decides the layout. None returns
     * every child in one flat list. The other modes put items into groups, and the groups are
     * ordered by GalleryItemGroupingComparator.
     */
    private fun sortContent(folder: SelectedFolder): GalleryRepository.MainPanelContent {
        val info = ModelsKt.toFolderInfo(folder.galleryFolder)
        val sortingComparator = GalleryItemComparator(folder.sorting)

        return when (folder.group.mode) {
            GroupingMode.None -> {
                GalleryRepository.MainPanelContent(
                    info,
                    folder.children.sortedWith(sortingComparator)
                )
            }
            GroupingMode.Folder -> {

                // Drawings stay ungrouped at the top level. Each child folder becomes a group of
                // its own children, keyed by GroupId.FolderId, so its collapsed or visible state
                // comes from folder.group.
                val drawings = folder.children.filterIsInstance<GalleryDrawing>().sortedWith(sortingComparator)

                val customFolders = folder.children.filterIsInstance<GalleryFolder>().map { galleryFolder ->

                    val customFolderId = GroupId.FolderId(galleryFolder.id)
                    GalleryRepository.MainPanelContent.Group(
                        GalleryRepository.MainPanelContent.Group.Label.Text(galleryFolder.name),
                        folder.group.visibility(customFolderId),
                        galleryFolder.children.sortedWith(sortingComparator),
                        customFolderId
                    )
                }
                val groupingComparator = GalleryItemGroupingComparator(folder.group)
                GalleryRepository.MainPanelContent(
                    info,
                    drawings,
                    customFolders.sortedWith(groupingComparator)
                )
            }
            GroupingMode.DateCreated, GroupingMode.DateModified -> {

                val dateSorting = folder.group.mode

                val today = dateGetter.now()
                // Periods are built from today plus the chosen date of every child, the created
                // date or the modified date depending on the mode.
                val datePeriods = DatePeriods(today, folder.children.map {
                    if (dateSorting==GroupingMode.DateCreated) {
                        it.createdDate
                    } else {
                        it.modifiedDate
                    }
                })
                // Each child's date is passed through stripIsoDate and looked up in datePeriods,
                // and children with the same period share one group. For example, in DateModified
                // mode two drawings whose modified dates fall in the same period form a single
                // group keyed by GroupId.Time(period.id), with the items sorted inside it.
                val datedGroups = folder.children.groupBy {
                    datePeriods.findPeriod(
                        (if (dateSorting == GroupingMode.DateCreated)
                            it.createdDate
                        else
                            it.modifiedDate
                                )
                            .let(DatePeriodsKt::stripIsoDate)
                    )
                }.map { (period, children) ->

                    val groupId = GroupId.Time(period.id)
                    GalleryRepository.MainPanelContent.Group(
                        GalleryRepository.MainPanelContent.Group.Label.Date(period),
                        folder.group.visibility(groupId),
                        children.sortedWith(sortingComparator),
                        groupId
                    )
                }
                val groupingComparator = GalleryItemGroupingComparator(folder.group)
                // The top-level list is empty, because in date modes every child belongs to some
                // group.
                GalleryRepository.MainPanelContent(info, listOf(), datedGroups.sortedWith(groupingComparator))
            }
        }
    }

    /**
     * Returns true if any of the given sources is flagged busy. A source with no entry in the map
     * counts as not busy.
     */
    private fun sourcesBusy(vararg sources: ProjectSource) =
        sources.any {
            galleryRepo.fileSystemBusyStates.value[it] ?: false
        }



    private suspend fun startDrawingSystemDrag(
        source: ProjectSource,
        selectedDrawingId: GalleryId
    ): Pair<android.graphics.Bitmap, ClipData> {
        // A drawing with no stored name falls back to the localized default name, which is then
        // used for both the export file and the clip label.
        val drawingName = galleryRepo.fetchDrawingName(selectedDrawingId) ?: getApplication<App>().getString(R.string.default_name_drawing)
        // The export path is built on the IO dispatcher; the repository then writes the drag
        // export there and returns the thumbnail paired with the clip.
        val exportPath = withContext(ioDispatcher) { importExport.createExportPathName(drawingName, "concepts") }
        val thumbnail = galleryRepo.prepareDragExport(exportPath, source, selectedDrawingId)
        Timber.d("drag export file path $exportPath (thumbnail ${thumbnail.width}x${thumbnail.height})")
        // The file is shared through the FileProvider authority and offered as a single clip item
        // with the custom MIME type.
        val exportUri = FileProvider.getUriForFile(getApplication(), "com.dalvavel.concepts", File(exportPath))
        val mime = ClipDescription(drawingName, arrayOf("application/concepts"))
        val clipData = ClipData(mime, ClipData.Item(exportUri))
        return Pair(thumbnail, clipData)
    }

    // Sorting option for the date the gallery is not grouped by
    private fun GroupingMode.toAlternateDateSortingModeId() = when (this) {
        // For example, grouping by DATE_MODIFIED offers sorting by date created; FOLDER and NONE
        // have no alternate date, so callers get null.
        GroupingMode.DateModified -> R.id.sortingOptionDateCreated
        GroupingMode.DateCreated -> R.id.sortingOptionDateModified
        GroupingMode.Folder -> null
        GroupingMode.None -> null
    }

    private fun GroupingMode.toId() = when (this) {
        GroupingMode.DateModified -> R.id.groupingOptionDateModified
        GroupingMode.DateCreated -> R.id.groupingOptionDateCreated
        GroupingMode.Folder -> R.id.groupingOptionFolder
        GroupingMode.None -> R.id.groupingOptionNone
    }

    /**
     * Only finished results are reported, with the query and the size of sourceResults; None,
     * Focused and Searching send nothing.
     */
    internal fun updateSearchAnalytics(state: SearchState) {
        when (state) {
            SearchState.None -> {}
            SearchState.Focused -> {}
            is SearchState.Searching -> {}
            is SearchState.Results -> gallerySearchAnalytics.searchUpdated(state.query, state.sourceResults.size)
        }
    }

    /**
     * Adds or replaces the entry for this source and keeps the others; update can rerun its lambda
     * under contention, so the repository call may run more than once.
     */
    internal suspend fun updateSidePanelData(source: ProjectSource) = _topLevelFolderData.update { it + (source to galleryRepo.updateSidePanelData(source)) }

    /**
     * Returns the availability flag unchanged; on false it also emits ErrorLowDiskSpace, so
     * callers only need to return.
     */
    internal fun validateDiskSpaceRemaining(source: ProjectSource) = galleryRepo.checkMinDiskSpaceIsAvailable(source).also { available ->
        if (!available) _events.add(Event.ErrorLowDiskSpace)
    }

    fun actionsDismissed() {
        _addButtonDisabled.update { false }
    }

    suspend fun autoOpenDrawing(source: ProjectSource, id: GalleryId) {
        Timber.i("autoOpenDrawing: $source, $id")
        // Any pending auto-open route is dropped before the disk check, so a failed check still
        // leaves it cleared.
        autoOpenDrawing = null
        if (!validateDiskSpaceRemaining(source)) return
        // GDrive drawings take their own path; other sources look up properties by id and open
        // with a 10 ms timeout, and an unknown id opens nothing.
        if (source == ProjectSource.GDrive) {
            autoOpenGDriveDrawing(id)
        } else {
            try {
                val properties = galleryRepo.fetchDrawingProperties(id)
                if (properties != null) {
                    openDrawing(false, autoOpened = true, source = source, folderId = properties.folderId, drawingId = properties.drawingId, name = properties.drawingName, afterDelay = 10.milliseconds)
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                // Failures are logged rather than thrown to the caller.
                Timber.e(e)
            }
        }
    }

    fun clearLongPressedElement() {
        _longPressedElement.update { null }
    }

    fun clearQueuedDrawingScroll() {
        queuedScrollToDrawing = null
    }

    /**
     * Does nothing while the trash source is busy; otherwise forgetLastDeleted runs first and the
     * permanent delete is launched asynchronously, so this returns before deletion finishes.
     */
    fun confirmDeleteTrashDrawing(id: GalleryId) {
        val perm = sourcesBusy(ProjectSource.Trash)
        if (perm) return
        forgetLastDeleted(id)
        viewModelScope.launchWithStackTrace { galleryRepo.deleteDrawingPermanently(id) }
    }

    /**
     * Same order as for drawings: a busy check, then forgetLastDeleted, then the folder delete
     * launched in viewModelScope.
     */
    fun confirmDeleteTrashFolder(id: GalleryId) {
        val perm = sourcesBusy(ProjectSource.Trash)
        if (perm) return
        forgetLastDeleted(id)
        viewModelScope.launchWithStackTrace { galleryRepo.deleteFolderPermanently(id, ProjectSource.Trash) }
    }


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
        Timber.d("confirmRestoreTrashFolder $id")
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
        Timber.i("createDrawing: $path, $create, $name")
        userPrefs.drawingCreated()

        val folder = _selectedFolder.value?.folder
        folder?.let { createDrawing(folder.source, folder.id, path, create, name) }
            ?: createDrawing(ProjectSource.LocalPrivate, GalleryId(ProjectSource.LocalPrivate), path, create, name)
    }

    fun createFolder(name: String, description: String) {
        Timber.i("createFolder: $name $description")
        currentFolder().let { createFolder(it.source, it.id, name, description) }
    }

    /**
     * Both the target project source and the drawing's source must be idle.
     */
    fun createProjectAndMoveDrawing(projectSource: ProjectSource, projectName: String, drawing: MoveItemSource.Concepts) {
        Timber.i("createProjectAndMoveDrawing: $projectSource -> $drawing")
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

    

    /*
     * 
     * 
     * 
     * 
     * EVENTS
     * 
     * 
     * 
     * 
     */
    

    override fun duplicateDrawing(source: ProjectSource, drawingItemFolderId: GalleryId, drawingId: GalleryId) {
        // Popups are dismissed at once, before the coroutine starts, so closing them never waits
        // for the copy to finish.
        _events.add(Event.DismissPopups)
        viewModelScope.launchWithStackTrace {
            // The repository call suspends here, and its result is then matched against three
            // known outcomes.
            val result = galleryRepo.duplicateDrawing(source, drawingItemFolderId, drawingId)

            // Low disk space gets its own event and logs no analytics.
            if (result == GalleryRepository.DuplicateDrawingResult.ErrorLowDiskSpace) {
                _events.add(Event.ErrorLowDiskSpace)
            } else if (result == GalleryRepository.DuplicateDrawingResult.DuplicatedDrawing) {
                // Analytics is logged only for a successful duplicate; errors are not counted.
                analytics.logEvent(AnalyticsEvent.DRAWING_DUPLICATE)
            } else if (result == GalleryRepository.DuplicateDrawingResult.ErrorUnknown) {
                _events.add(Event.Error(R.string.error_failed_to_duplicate_drawing))
            } else {
                // A result that is none of the three known outcomes throws inside the coroutine.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    fun enablePublicFolder() {
        Timber.i("enablePublicFolder")
        viewModelScope.launchWithStackTrace {
            // Both calls run in sequence in one coroutine, so the scan of the public local source
            // starts only after refreshAvailabilities returns.
            galleryRepo.refreshAvailabilities()
            galleryRepo.scanSource(ProjectSource.LocalPublic)
        }
    }


    fun getZoomLevel(): Int {
        return _zoomLevel.value
    }
    
    

    /*
     * 
     * 
     * 
     * 
     * DRAG AND DROP
     * 
     * 
     * 
     * 
     */


    suspend fun handOffDrag(data: MoveItemSource.Concepts) : Pair<android.graphics.Bitmap, android.content.ClipData>? {

        // Only a drawing whose source supports drag-to-export is handed off; a folder, or a
        // drawing from any other source, gets null.
        if (!data.isFolder &&
            data.source.supportsDragToExport) {
            return startDrawingSystemDrag(data.source, data.elementId)

        } else {
            return null
        }
    }


    /*
     * 
     * 
     * 
     * 
     * ITEM LISTENER
     * 
     * 
     * 
     * 
     */

    fun handleFolderEvent(concepts: FolderAdapter.Event) {
        // Each event is logged before it is dispatched, and every branch returns right after
        // handling its event.
        Timber.i("folderEvent $concepts")
        if (concepts is FolderAdapter.Event.FolderTapped) {
            onFolderTapped(concepts.source, concepts.folderId, concepts.folderName)
            return
        } else if (concepts is FolderAdapter.Event.FolderUpTapped) {
            onFolderUpTapped(concepts.source, concepts.goToFolderId)
            return
        } else if (concepts is FolderAdapter.Event.FolderLongTapped) {
            onFolderLongTapped(concepts.source, concepts.parentId, concepts.folderId)
            return
        } else if (concepts is FolderAdapter.Event.GroupedFolderHeadingLongTapped) {
            onGroupedFolderLongTapped(concepts.source, concepts.folderId)
            return
        } else if (concepts is FolderAdapter.Event.FolderHeadingLongTapped) {
            onFolderHeadingLongTapped(concepts.source, concepts.folderId)
            return
        } else if (concepts == FolderAdapter.Event.FolderSortTapped) {
            viewModelScope.launchWithStackTrace {
                // Sorting and grouping are read separately for the same folder, because the menu
                // shows the grouping mode as its alternate date sorting choice.
                val folder = _selectedFolder.value!!.folder
                val sorting = galleryRepo.getSorting(folder.source, folder.id)
                val sortedByAlternateMode = galleryRepo.getGrouping(folder.source, folder.id).mode
                _events.add(Event.ShowSortingMenu(sorting.mode.toId(), sorting.order.toId(), sortedByAlternateMode.toAlternateDateSortingModeId()))
            }
            return
        } else if (concepts == FolderAdapter.Event.GroupTapped) {
            viewModelScope.launchWithStackTrace {
                // The menu is built from the grouping's mode and order ids.
                val orderMode = galleryRepo.getGrouping(_selectedFolder.value!!.folder.source, _selectedFolder.value!!.folder.id)
                _events.add(Event.ShowGroupingMenu(orderMode.mode.toId(), orderMode.order.toId()))
            }
            return
        } else if (concepts is FolderAdapter.Event.FolderNameChanged) {
            renameFolder(concepts.source, concepts.folderId, concepts.newName)
            return
        } else if (concepts is FolderAdapter.Event.FolderNotesChanged) {
            viewModelScope.launchWithStackTrace {
                galleryRepo.updateFolderNotes(concepts.source, concepts.folderId, concepts.newNotes)
            }
            return
        } else if (concepts is FolderAdapter.Event.DrawingTapped) {
            onDrawingTapped(concepts.source, concepts.drawingId, concepts.drawingName)
            return
        } else if (concepts is FolderAdapter.Event.DrawingLongTapped) {
            onDrawingLongTapped(concepts.source, concepts.folderId, concepts.drawingId)
            return
        } else if (concepts is FolderAdapter.Event.DrawingNameChanged) {
            // The new name is checked synchronously, so an invalid name never starts a coroutine
            // or reaches the repository.
            val fileNameValidationResult = validateFileName(concepts.newDrawingName)
            if (fileNameValidationResult.isValid) {
                viewModelScope.launchWithStackTrace {
                    galleryRepo.renameDrawing(concepts.source, concepts.folderId, concepts.drawingId, concepts.newDrawingName)
                    // The backup is told about the new name only after renameDrawing returns.
                    backupViewModel?.backupDrawingNameChanged(concepts.drawingId, concepts.newDrawingName)
                }
            } else {
                // The error carries the rejected characters along with the message id.
                _events.add(Event.Error(R.string.invalid_file_name, fileNameValidationResult.invalidChars))
            }
            return
        } else if (concepts is FolderAdapter.Event.GroupVisibilityTapped) {
            onGroupVisibilityToggled(concepts.folderId, concepts.groupId)
            return
        }
        else {
            // Any event type not matched above throws.
            throw NoWhenBranchMatchedException()
        }
    }
    

    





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


    fun initialDataScan() {
        with(CoroutineScopeExtensions) {
            this@GalleryViewModel.viewModelScope.launchWithStackTrace {
                galleryRepo.createRoots()
                galleryRepo.fullScan()
                // Restore last folder
                val sourceId = ProjectSource.entries[userPrefs.loadSourceId()]
                // If the saved source is unavailable, the saved source and project are kept in
                // pendingFolderRestore, and startup opens the default folder's top-level folder
                // instead.
                val startUp = if (!galleryRepo.sourceAvailable(sourceId)) {
                    // Remember the saved folder and fall back to the default folder for now
                    pendingFolderRestore = Pair(sourceId, GalleryId(userPrefs.loadProjectId()))
                    val default = defaultFolder()
                    Timber.d("$sourceId not available, changing to ${default.source}")
                    Pair(default.source, default.topLevelFolderId)
                } else {
                    Pair(sourceId, GalleryId(userPrefs.loadProjectId()))
                }
                val startUpSourceId = startUp.first
                val startUpProject = startUp.second
                Timber.i("initialDataScan: $startUpSourceId $startUpProject")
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


    /**
     * The initial value (false, true, false) means the panel is closed, still loading and not
     * overlapping.
     */
    data class SidePanelVisibility(
        val sidePanelOpen: Boolean,
        val sidePanelMaxWidth: Int,
        val showOverlapping: Boolean,
        val sectionCollapsed: Map<ProjectSource, Boolean>,
        val animateSidePanelChange: Boolean = false,
    ) {
        companion object {
            // Side panel open, no width limit yet, no collapsed sections
            fun default(): SidePanelVisibility = SidePanelVisibility(true, 0, false, emptyMap(), false)
        }
    }

    fun initialize() {
        galleryRepo.refreshAvailabilities()
    }

    suspend fun isValidMoveLocation(folder: GalleryDropTarget.Folder, source: ProjectSource, itemId: GalleryId): Boolean =
            galleryRepo.isValidMoveLocation(folder.projectSource, folder.folderId, source, itemId)

    /**
     * Search stays enabled only while the engine elements supply a search element; the same value,
     * even null, is passed to the repository first.
     */
    override fun onChanged() {
        val search = engineGalleryElements?.searchElement()
        galleryRepo.setEngineSearch(search)
        _searchEnabled.update { search != null }
    }

    /**
     * Drops the listener and the reference so the engine no longer calls back into a cleared view
     * model.
     */
    public override fun onCleared() {
        super.onCleared()
        engineGalleryElements?.removeListener(this)
        engineGalleryElements = null
    }

    fun onConnectGoogleDrive() {
        viewModelScope.launchWithStackTrace(ioDispatcher) {
            // The result is false when the authenticator is null or returns any status other than
            // Authenticated, and the preference is only written on success.
            val authenticated = cloudAuthenticator?.authenticate() is ProviderAuthStatus.Authenticated
            if (authenticated) {
                userPrefs.usingDriveGallery(true)
            }
        }
    }

    fun onSidePanelFolderLongTapped(source: ProjectSource, folderId: GalleryId) {
        Timber.d("sidePanelFolderLongTapped $folderId")
        // When sourcesBusy reports the source as busy, this returns early, so neither the options
        // event nor the long-pressed state is recorded.
        if (sourcesBusy(source)) {
            return
        }

        _events.add(Event.ShowSidePanelFolderOptions(source, folderId))

        _longPressedElement.update { LongPressedElement.SidePanelFolder(source, folderId) }
    }

    fun onGroupVisibilityToggled(parentFolderId: GalleryId, groupId: GroupId) {
        viewModelScope.launchWithStackTrace {
            // The source is read when the coroutine runs, and the !! throws if no folder is
            // selected at that moment.
            val source = _selectedFolder.value!!.folder.source
            val newGroupingData = galleryRepo.toggleGroupVisibility(source, parentFolderId, groupId)
            _selectedFolder.update { it!!.copy(group = newGroupingData) }
        }
    }

    fun mainPanelTapped() {
        val currentVisibility = _sidePanelVisibility.value
        // Only an open panel that overlaps the main panel is closed. A panel shown alongside the
        // main panel stays open when the main panel is tapped.
        if (!currentVisibility.sidePanelOpen || !currentVisibility.showOverlapping) {
            return
        }

        _sidePanelVisibility.update { it.copy(sidePanelOpen = false) }
    }

    fun menuButtonTapped() {
        val selectedFolder = currentFolder().source
        if (sourcesBusy(selectedFolder)) {
            return
        }

        // The add button is disabled before the actions menu event is sent.
        _addButtonDisabled.update { true }
        _events.add(Event.OpenActionsMenu(anchoredToFab = false))
    }

    fun moveToFolder(source: ProjectSource, folderId: GalleryId, concepts: MoveItemSource.Concepts) {
        Timber.d("moveToFolder: $concepts -> $source [$folderId]")
        // Both the destination source and the source of the dragged concepts must be free; if
        // either is busy, nothing is moved.
        if (sourcesBusy(source, concepts.source)) {
            return
        }

        viewModelScope.launchWithStackTrace {
            moveToFolderAction(concepts, source, folderId)
        }
    }

    fun onSearchResultTapped(event: SearchResultsPanel.Event) {
        // The search state is reset at once, before the coroutine handles the tapped result.
        _searchData.update { SearchState.None }
        viewModelScope.launchWithStackTrace {
            onSearchResultTappedAction(event)
        }
    }

    fun onOpenAllFilesPermission() {
        _events.add(Event.UnavailableSourceTapped(ProjectSource.LocalPublic))
    }

    fun onGroupActionClicked(selectedId: Int) {
        // A menu id normally matches only one of these two lookups, so one of mode and order is
        // null. For example, R.id.optionAscending gives a null mode and an Ascending order.
        fun selectedOrder(): Order? = when (selectedId) {
            R.id.optionAscending -> Order.Ascending
            R.id.optionDescending -> Order.Descending
            else -> null
        }

        fun selectedGroupingMode(): GroupingMode? = when (selectedId) {
            R.id.groupingOptionNone -> GroupingMode.None
            R.id.groupingOptionFolder -> GroupingMode.Folder
            R.id.groupingOptionDateCreated -> GroupingMode.DateCreated
            R.id.groupingOptionDateModified -> GroupingMode.DateModified
            else -> null
        }

        val mode = selectedGroupingMode()
        val order = selectedOrder()

        // The folder is captured before launching, so the repository call and the side panel
        // refresh use this snapshot. The !! throws when no folder is selected.
        val selectedFolder = _selectedFolder.value!!
        viewModelScope.launchWithStackTrace {
            val newGroupingData = galleryRepo.groupingChanged(
                    selectedFolder.folder.source,
                    selectedFolder.folder.id,
                    mode,
                    order
            )
            // Order matters here: the menu is updated, then the folder state, then the side panel
            // data, and the popups are dismissed last.
            _events.add(Event.UpdateGroupingMenu(selectedId, newGroupingData.order.toId()))
            _selectedFolder.update {
                it!!.copy(group = newGroupingData)
            }
            updateSidePanelData(selectedFolder.folder.source)
            _events.add(Event.DismissPopups)
        }
    }

    fun onGallerySearchEvent(searchEvent: GallerySearchEvent) {
        when (searchEvent) {
            GallerySearchEvent.Closed -> {
                _searchData.update { SearchState.None }
                galleryRepo.clearSearch()
            }
            is GallerySearchEvent.Submitted -> {
                // Queries shorter than two characters only keep the search field focused
                if (searchEvent.query.length >= 2) {
                    // A query such as "ab" starts a search, and "a" only moves to Focused.
                    // Searching is set inside the coroutine, just before the repository search
                    // runs.
                    viewModelScope.launchWithStackTrace {
                        _searchData.update { SearchState.Searching(searchEvent.query) }
                        galleryRepo.search(searchEvent.query)
                    }
                } else {
                    _searchData.update { SearchState.Focused }
                    galleryRepo.clearSearch()
                }
            }
        }
    }

    fun onFolderUpdated(source: ProjectSource, id: GalleryId, add: Boolean) {
        viewModelScope.launchWithStackTrace {
            onFolderUpdatedAction(source, id, add)
        }
    }

    fun onSidePanelCreateFolder(source: ProjectSource, folderTitle: String, artistName: String) {
        Timber.i("onSidePanelCreateFolder: $source")
        // The parent is GalleryId(source), built from the source alone with no folder id.
        createFolder(
                source,
                GalleryId(source),
                folderTitle,
                artistName
        )
    }

    fun onDisconnectDriveGallery() {
        // When the Drive option is disabled, this returns before any counting or event.
        if (!googleDriveOptionEnabled) return

        viewModelScope.launchWithStackTrace(ioDispatcher) {
            // Both the count and the preference read run on ioDispatcher before the confirmation
            // event is sent.
            val count = galleryRepo.countUnsyncedGDriveDrawings()
            val email = userPrefs.usingDrive()
            _events.add(Event.ConfirmDisconnectDriveGallery(count, email))
        }
    }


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
        val result = validateFileName(newName)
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
                    resolveSyncConflictAction(resolution, currentDrawingId)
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
        autoOpenDrawing = Pair(projectSource, galleryId)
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


  // region Listeners
  override fun shareDrawing(source: ProjectSource, id: GalleryId) {
    // Popups are dismissed at once, before the export work starts in the coroutine.
    _events.add(Event.DismissPopups)

    viewModelScope.launchWithStackTrace {
      // A drawing with no name ends the share silently, with no event emitted.
      val name = galleryRepo.fetchDrawingName(id) ?: return@launchWithStackTrace
      val dstPath = importExport.createExportPathName(name, "concepts")
      val filename = "$name.concepts"

      // Any file left at the export path is removed first, so the copy writes a fresh file.
      File(dstPath).delete()
      galleryRepo.copyFile(source, id, dstPath)
      // The view receives both the full path and a display filename of the form name.concepts.
      _events.add(Event.ShareDrawing(dstPath, filename))
    }
  }

  /**
   * The flag is only stored here and is not pushed into any flow.
   */
  fun showSearchStateModal(showModal: Boolean) {
    showSearchStateModal = showModal
  }

  /**
   * Being a when expression over Sorting.Mode, it must stay exhaustive, so a new mode needs its
   * own string branch.
   */
  fun stringResId(mode: Sorting.Mode) = when (mode) {
    Sorting.Mode.Alphabetically -> R.string.sorting_option_alphabetical
    Sorting.Mode.DateModified -> R.string.sorting_option_date_modified
    Sorting.Mode.DateCreated -> R.string.sorting_option_date_created
  }

  fun toggleSidebarTapped() {
    // The new open flag is the negation of getCurrentSidebarState(), and triggeredManually marks
    // the change as coming from the user.
    _sidePanelVisibility.update {
      it.copy(
          sidePanelOpen = !currentSidebarState.sidePanelOpen,
          animateSidePanelChange = true)
    }
  }

  // region SidePanelWidth
  fun windowWidthChanged(widthPx: Int, inMultiwindowMode: Boolean) {
    // The new width should be the LOWER of...
    //  - 80% width of width of container view
    //  - the maximum of SidePanelWidth
    val toolbarWidth = (widthPx * 0.8f).roundToInt().dpToPx()

    // For example, widthPx 1000 gives 800 after rounding, which goes through dpToPx and is then
    // capped at sidePanelWidth.max.
    val newSidePanelWidth = min(sidePanelWidth.max, toolbarWidth)
    this.inMultiwindowMode = inMultiwindowMode
    // The open flag is reloaded from prefs on each resize, defaulting to closed. The panel
    // overlays the main panel whenever the width is below minWidthForNonOverlappingSidePanel.
    _sidePanelVisibility.update {
      it.copy(
          sidePanelOpen = userPrefs.loadBool("keyProjectsPanelExpanded", false),
          sidePanelMaxWidth = newSidePanelWidth,
          showOverlapping = widthPx < minWidthForNonOverlappingSidePanel)
    }
  }

  // endregion

  // region Zoom Level

  fun zoomLevelChanged(newLevel: Int, fromUiEvent: Boolean) {
    // The flow always takes the new level.
    _zoomLevel.update { newLevel }
    // Only UI-originated changes are saved, so levels set in code are not written back to prefs.
    if (fromUiEvent) userPrefs.saveInt("KeyZoomLevel", newLevel)
  }

  // endregion


    /**
     * This holds the header's values without changing them; a change means building a new
     * instance, for example with copy(searchEnabled = false).
     */
    data class HeaderBarState(
        val addButtonEnabled: Boolean,
        val headerEnabled: Boolean,
        val headerTitle: String,
        val searchEnabled: Boolean
    )



    /*
     * Holds the value types that GalleryViewModel uses to describe gallery screen state and user
     * actions. ImportPath exposes each file path under one shared property. LongPressedElement gives
     * every long-pressed item a common id, parent and source. MainPaneState derives its thumbnail mode
     * from screen size and zoom.
     */
	/**
	 * filePath repeats the subclass's own path, so callers can read it without matching on the
	 * kind.
	 */
	sealed class ImportPath(val filePath: String) {
		data class Pdf(val pdfPath: String): ImportPath(pdfPath)

		data class Image(val imagePath: String): ImportPath(imagePath)

		data class Object(val objectPath: String): ImportPath(objectPath)
	}

	data class MainPaneState(
		val source: ProjectSource?,
		val parentFolder: ParentFolder?,
		val content: GalleryRepository.MainPanelContent,
		val sortingLabelResId: Int,
		val useDateCreated: Boolean,
		val screenSize: ScreenSize,
		val zoomLevel: Int,
	) {
		/**
		 * Computed once when the state is built. For example, width 1080, density 2.7 and
		 * zoomLevel 3 give 1080 / 2.7 / 3 ≈ 133, which is below 150, so thumbnails are minimal.
		 */
		val minimalThumbnails =
			screenSize.width / screenSize.density / zoomLevel < 150f
	}

	/**
	 * Empty keeps source, parent and name rather than an id, while TrashedFolder keeps only the
	 * trashed id.
	 */
	sealed class LastFolderDeleted {
		data class Empty(
			val projectSource: ProjectSource,
			val parentId: GalleryId,
			val folderName: String
		) : LastFolderDeleted()

		data class TrashedFolder(val trashedFolderId: GalleryId) : LastFolderDeleted()
	}

	data class LastDrawingDeleted(val trashedDrawingId: GalleryId)
	// endregion


    data class SidePanelData(
        val sections: List<SidePanelSection>,
        val activeFolder: FolderData?,
        val sidePanelVisibility: SidePanelVisibility,
        val animateSidePanel: Boolean = true,
    ) {
        /**
         * Copied from sidePanelVisibility when constructed, so both values stay in step with it
         * but take no part in equality.
         */
        val sidePanelOpen = sidePanelVisibility.sidePanelOpen
        val sidePanelMaxWidth = sidePanelVisibility.sidePanelMaxWidth
    }

    sealed class StartupEvent {
        /**
         * Carries a successful import read together with an autoOpen flag as one event.
         */
        data class Import(
            val importReadSuccess: MediaImportController.Event.ImportReadSuccess,
            val autoOpen: Boolean,
        ) : StartupEvent()
    }
}
