/*
 * Holds the gallery screen's state as StateFlows and sends one-off UI events, turning taps, drags,
 * menu choices and search input into calls on GalleryRepository. Most work runs in viewModelScope
 * through launchWithStackTrace, and the Drive connect and disconnect work runs on the injected
 * ioDispatcher. The grouping and group-visibility handlers dereference the selected folder with
 * !!, so a folder must already be selected before they are called. Engine gallery elements report
 * changes through the GalleryElements.Listener callback, which passes the current search element
 * on to the repository; onCleared removes that listener.
 */
package com.dalvavel.concepts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.backup.CloudAuthenticator
import com.dalvavel.concepts.backup.ProviderAuthStatus
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.common.view.GallerySearchEvent
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.MoveItemSource
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.dragdrop.GalleryDropTarget
import com.dalvavel.concepts.gallery.model.SearchState
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.gallery.view.SearchResultsPanel
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.FolderGrouping
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.GroupingMode
import com.dalvavel.concepts.storage.model.Order
import com.dalvavel.concepts.storage.view.GroupId
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.Logger

/**
 * If cloudAuthenticator is null, connecting to Google Drive never marks Drive as in use. If
 * googleDriveOptionEnabled is false, the disconnect flow does nothing.
 */
class GalleryViewModel(
        private val galleryRepo: GalleryRepository,
        private val userPrefs: SharedPrefs,
        private val cloudAuthenticator: CloudAuthenticator?,
        private val googleDriveOptionEnabled: Boolean,
        private val ioDispatcher: CoroutineDispatcher
) : ViewModel(), DrawingOptionsPopupView.DrawingOptionsListener,
        GalleryElements.Listener {

    /**
     * One-off commands for the view. They are added to _events rather than kept in a StateFlow, so
     * each one is sent as a separate occurrence instead of as lasting state.
     */
    sealed class Event {
        object DismissPopups : Event()

        class OpenActionsMenu(
                val createAsFavorite: Boolean
        ) : Event()

        /**
         * Carries the tapped menu id together with the order id taken from the grouping the
         * repository returns.
         */
        class UpdateGroupingMenu(
                val groupingOptionId: Int,
                val orderOptionId: Int?
        ) : Event()

        class UnavailableSourceTapped(
                val source: ProjectSource
        ) : Event()

        class ShowSidePanelFolderOptions(
                val source: ProjectSource,
                val folderId: GalleryId?
        ) : Event()

        /**
         * Built from the repository's count of unsynced Drive drawings and the value read from
         * userPrefs.usingDrive().
         */
        class ConfirmDisconnectDriveGallery(
                val drawingsCount: Int,
                val signedInAs: Int
        ) : Event()
    }

    data class SelectedFolder(
            val folder: FolderData,
            val grouping: FolderGrouping
    )

    /**
     * Stored in _longPressedElement after a side panel folder long press, just after the options
     * event is sent.
     */
    sealed class LongPressedElement {
        class SidePanelFolder(
                val source: ProjectSource,
                val folderId: GalleryId?
        ) : LongPressedElement()
    }

    /**
     * The initial value (false, true, false) means the panel is closed, still loading and not
     * overlapping.
     */
    data class SidePanelVisibility(
            val sidePanelOpen: Boolean,
            val loading: Boolean,
            val showOverlapping: Boolean
    )

    /**
     * Every use goes through ?., so while this is null onChanged sends a null search to the
     * repository and turns search off.
     */
    private var engineGalleryElements: GalleryElements? = null

    private val _events = MutableEventFlow<Event>()
    private val _sidePanelVisibility = MutableStateFlow(SidePanelVisibility(false, true, false))
    private var _longPressedElement = MutableStateFlow<LongPressedElement?>(null)
    private var _selectedFolder = MutableStateFlow<SelectedFolder?>(null)

    private val _searchEnabled = MutableStateFlow(false)
    private val _addButtonDisabled = MutableStateFlow(false)

    /**
     * Starts as None. A submitted query moves it to Focused or Searching(query), and closing the
     * search or tapping a result sets it back to None.
     */
    private val _searchData: MutableStateFlow<SearchState> = MutableStateFlow(SearchState.None)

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
        Logger.instance.d("sidePanelFolderLongTapped $folderId")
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
            _selectedFolder.update { it!!.copy(grouping = newGroupingData) }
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
        _events.add(Event.OpenActionsMenu(createAsFavorite = false))
    }

    fun moveToFolder(source: ProjectSource, folderId: GalleryId, concepts: MoveItemSource.Concepts) {
        Logger.instance.d("moveToFolder: $concepts -> $source [$folderId]")
        // Both the destination source and the source of the dragged concepts must be free; if
        // either is busy, nothing is moved.
        if (sourcesBusy(source, concepts.source)) {
            return
        }

        viewModelScope.launchWithStackTrace {
            moveToFolderAction(concepts, source, folderId, this@GalleryViewModel)
        }
    }

    fun onSearchResultTapped(event: SearchResultsPanel.Event) {
        // The search state is reset at once, before the coroutine handles the tapped result.
        _searchData.update { SearchState.None }
        viewModelScope.launchWithStackTrace {
            onSearchResultTappedAction(event, this@GalleryViewModel)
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
                it!!.copy(grouping = newGroupingData)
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
            onFolderUpdatedAction(source, id, add, this@GalleryViewModel)
        }
    }

    fun onSidePanelCreateFolder(source: ProjectSource, folderTitle: String, artistName: String) {
        Logger.instance.i("onSidePanelCreateFolder: $source")
        // The parent is GalleryId(source), built from the source alone with no folder id.
        createFolder(
                source = source,
                parentId = GalleryId(source),
                folderTitle = folderTitle,
                artistName = artistName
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
}
