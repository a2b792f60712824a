/*
 * Turns gallery UI callbacks (drawing popup actions, gallery element taps, folder adapter events)
 * into repository work launched in viewModelScope, and reports the outcomes as one-shot Event
 * values rather than return values. Results of repository calls arrive asynchronously inside those
 * coroutines, so the UI learns about errors, menus to show and popups to dismiss only through
 * _events. Sorting and grouping requests read _selectedFolder, so a folder must be selected before
 * those taps arrive. Successful duplications are also logged to analytics.
 */
package com.dalvavel.concepts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.FolderAdapter
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.MoveItemSource
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.validateFileName
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.AngleRoute
import unnamed.AppLogs

class GalleryViewModel  : ViewModel(),
                          DrawingOptionsPopupView.DrawingOptionsListener,
                          GalleryElements.Listener {

    var inMultiwindowMode: Boolean = false
    private val galleryRepo: GalleryRepository
    /**
     * When null, drawing renames still go to the repository; only the backup notification after a
     * rename is skipped.
     */
    private val backupViewModel: BackupViewModel?
    private val analytics: Analytics
    /**
     * Every handler sends errors, menu requests and popup dismissals through this.
     */
    private val _events: MutableEventFlow<Event>
    /**
     * getZoomLevel reads this value synchronously without suspending.
     */
    private val _zoomLevel: MutableStateFlow<Int>
    val sidePanelVisibility: StateFlow<*>
    val drawingsCountFlow: StateFlow<Int>
    val longPressedElement: StateFlow<*>
    /**
     * The sort and group handlers dereference this with !!, so they need a non-null selection when
     * their coroutine runs.
     */
    private val _selectedFolder: MutableStateFlow<SelectedFolder?>
    val selectedFolder: Flow<*>
    val addButtonEnabled: Flow<Boolean>
    val searchDataFlow: Flow<*>
    val events: Flow<Event>
    val headerBarState: Flow<*>
    val fileSystemReady: Flow<Boolean>
    val sidePanelData: Flow<*>
    val mainPaneProjects: Flow<*>
    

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
        AppLogs.i("enablePublicFolder")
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


    suspend fun handOffDrag(data: MoveItemSource.Concepts) : AngleRoute? {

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
        AppLogs.i("folderEvent $concepts")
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
    

    



}
