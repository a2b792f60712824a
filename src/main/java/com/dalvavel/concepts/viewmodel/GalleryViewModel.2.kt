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
package com.dalvavel.concepts.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.R
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.backup.CloudAuthenticator
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.controller.LoadingManager
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.extensions.windowSizeDp
import com.dalvavel.concepts.extensions.isVeryLargeScreenWidth
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.SidePanelFolder
import com.dalvavel.concepts.gallery.SidePanelSection
import com.dalvavel.concepts.gallery.SidePanelThumbnail
import com.dalvavel.concepts.gallery.TopLevelFolder
import com.dalvavel.concepts.gallery.analytics.GallerySearchAnalytics
import com.dalvavel.concepts.gallery.model.SearchState
import com.dalvavel.concepts.gallery.toFolderInfo
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.gallery.view.ScreenSize
import com.dalvavel.concepts.importsupport.ImportExport
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.SidePanelDao
import com.dalvavel.concepts.storage.model.GalleryDrawing
import com.dalvavel.concepts.storage.model.GalleryFolder
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.GalleryItem
import com.dalvavel.concepts.storage.model.Sorting
import com.dalvavel.concepts.utility.supportsAllFilesAccess
import com.dalvavel.concepts.utility.DateGetter
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import com.dalvavel.concepts.backup.R as BackupR
import com.dalvavel.concepts.gallery.R as GalleryR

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

    /**
     * Window widths in dp; at 600 or more the panel starts expanded unless a saved preference says
     * otherwise, and below 800 it is marked as overlapping the content.
     */
    private val minWidthForOpenSidepanel = 600
    private val minWidthForNonOverlappingSidePanel = 800
    private val driveAutoOpenTimeout = 10.seconds
    private val autoOpenFetchRetryDelay = 250.milliseconds

    /**
     * The public on-device section exists only when the platform check passes and the caller
     * requested app storage; if either is false the side panel omits it.
     */
    private val enableAppStorage: Boolean = supportsAllFilesAccess() && appStorageRequested

    private val _uiEnabled = MutableStateFlow(true)
    private val _events = MutableEventFlow<Event>()
    /**
     * Starts at 1 but is replaced in init by the stored or screen-dependent column count before
     * any collector is likely to see it.
     */
    private val _zoomLevel = MutableStateFlow(1)
    private val _screenSize = MutableStateFlow(ScreenSize.default())
    private val _sidePanelVisibility = MutableStateFlow(SidePanelVisibility.default())

    /**
     * Default zoom level for very large screen widths, and the default for all other widths below.
     */
    private val defaultColumnsScreenLarge = 4
    private val defaultColumnsScreenSmall = 2

    val sidePanelVisibility: StateFlow<SidePanelVisibility> = _sidePanelVisibility.asStateFlow()
    private val drawingsCount = MutableStateFlow(0)
    val drawingsCountFlow: StateFlow<Int> = drawingsCount.asStateFlow()
    private var _longPressedElement = MutableStateFlow<GalleryItem?>(null)
    val longPressedElement: StateFlow<GalleryItem?> = _longPressedElement.asStateFlow()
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
    private val addButtonEnabled: Flow<Boolean> = combine(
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
            GalleryRepository.MainPanelContent(selectedFolder.galleryFolder.toFolderInfo(), emptyList(), emptyList())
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
     * Emits Unit whenever UI enablement, the selected folder, add button state or search
     * enablement changes; it carries no values and waits for a folder to be selected.
     */
    private val headerBarState = combine(
        _uiEnabled,
        _selectedFolder.filterNotNull().map { it.folder },
        addButtonEnabled,
        _searchEnabled
    ) { _, _, _, _ -> }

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
    private val sidePanelData: Flow<SidePanelData> = combine(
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
            R.drawable.ic_sidepanel_onthisdevice,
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
                R.drawable.ic_sidepanel_onthisdevice,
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
                R.drawable.ic_sidepanel_gdrive,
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
            R.drawable.ic_sidepanel_extras,
            ProjectSource.Trash,
            listOf(
                SidePanelFolder(
                    GalleryId(ProjectSource.Trash),
                    application.getString(GalleryR.string.recently_deleted),
                    ProjectSource.Trash,
                    SidePanelThumbnail.Icon(R.drawable.ic_trash)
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
     * changes reaches collectors as one final state.
     */
    private val mainPaneProjects = _mainPanelData.debounce(sidePanelStopTimeoutMs.milliseconds).map { it }

    init {
        // The with block brings launchWithStackTrace into scope as an extension on viewModelScope.
        with(CoroutineScopeExtensions) {
            viewModelScope.launchWithStackTrace {
                // Collected with an empty body; the collection lasts until viewModelScope is
                // cancelled when the view model is cleared.
                updateEventsToDispatch(galleryRepo.updateEvents, galleryRepo.fileSystemBusyStates)
                    .collect { }
            }

            viewModelScope.launchWithStackTrace {
                _selectedFolder
                    .mapNotNull { it?.folder }
                    .collect { }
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
                    .collect { state ->
                        _searchData.value = state
                    }
            }

            viewModelScope.launchWithStackTrace {
                galleryRepo.availabilities
                    .collect { }
            }
        }

        // Runs synchronously in the constructor, after the coroutines are launched. The stored
        // level takes precedence; without one the default is 4 columns on very large widths and 2
        // otherwise.
        _zoomLevel.update {
            userPrefs.loadInt(
                KEY_ZOOM_LEVEL,
                if (application.resources.isVeryLargeScreenWidth) {
                    defaultColumnsScreenLarge
                } else {
                    defaultColumnsScreenSmall
                }
            )
        }
    }

}
