/*
 * Turns gallery gestures (taps, long presses and drops onto a side-panel destination) into
 * repository calls, analytics logs and one-shot UI events. The long-pressed element, the selected
 * folder and a UI-enabled flag are kept in MutableStateFlows, and dialogs and errors are queued on
 * an event flow. A move branches on where the item comes from and where it goes: dropping onto
 * Trash deletes, moving out of Trash restores, and anything else is a repository move whose result
 * becomes either an analytics event or an error event. A drawing tap outside Trash runs in a
 * viewModelScope coroutine that turns the UI off while it works and always turns it back on in
 * finally.
 */
package com.dalvavel.concepts.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.MoveItemSource
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.SidePanelIndex
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AngleRoute
import unnamed.AppLogs

/**
 * Handles callbacks from the drawing options popup and the gallery elements, and shares the state
 * flows below between the gesture handlers.
 */
class GalleryViewModel(
    private val galleryRepo: GalleryRepository,
    private val analytics: Analytics
) : ViewModel(),
    DrawingOptionsPopupView.DrawingOptionsListener, GalleryElements.Listener {

    /**
     * Holds the currently long pressed element, or null if there is none.
     */
    private val _longPressedElement = MutableStateFlow<LongPressedElement?>(null)

    /**
     * Null while no folder is selected. isSelectedFolderWithin reads it to decide whether a folder
     * move must re-select, and the drawing-tap error path reads it to refresh that folder.
     */
    private val _selectedFolder = MutableStateFlow<SelectedFolder?>(null)

    /**
     * Starts true. It is false only while a non-trash drawing tap is being processed.
     */
    private val _uiEnabled = MutableStateFlow(true)

    /**
     * Each non-trash drawing tap replaces this with its new coroutine, so it holds only the latest
     * open attempt.
     */
    private var downloadJob: Job? = null

    /**
     * Queue of one-shot events for the UI: errors, option menus and dialogs.
     */
    private val _events = MutableEventFlow<Event>()

    /**
     * Analytics are logged only on Success. Error and NoPermission log nothing and each queue an
     * Error event with its own message, so a failed move shows a message but is never counted.
     */
    private fun handleMoveResult(moveResult: GalleryRepository.GalleryMoveResult, analyticsEvent: AnalyticsEvent) {
        when (moveResult) {
            is GalleryRepository.GalleryMoveResult.Success -> {
                analytics.logEvent(analyticsEvent)
            }
            GalleryRepository.GalleryMoveResult.Error -> _events.add(
                Event.Error(
                    R.string.error_failed_to_move
                )
            )
            GalleryRepository.GalleryMoveResult.NoPermission -> _events.add(
                Event.Error(
                    R.string.error_failed_to_move_no_permission
                )
            )
        }
    }


    /**
     * The destination is checked before the origin. A drawing dropped on Trash is deleted even if
     * it already comes from Trash, and a drawing leaving Trash is restored rather than moved.
     */
    private suspend fun moveDrawing(item: MoveItemSource.Concepts, destination: SidePanelIndex) {
        AppLogs.logger.i("moveDrawing: $item -> $destination")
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
     * Returns true only when a folder is selected and its id is among the ids from
     * collectAllChildFolderIds(source, id). With no selection, the let yields null and the
     * comparison with true gives false.
     */
    private fun isSelectedFolderWithin(source: ProjectSource, id: GalleryId): Boolean {
        val localSelectedFolder = _selectedFolder.value
        // check our selected folder is within this node
        return localSelectedFolder?.let {
            galleryRepo.collectAllChildFolderIds(source, id)
                .any { folderId -> localSelectedFolder.folder.id == folderId }
        } == true
    }

    /**
     * The checks run in order. A folder dropped on itself (same source and id) is ignored before
     * any delete or move can happen, then a Trash destination deletes, a Trash origin restores,
     * and everything else goes through moveFolderExternal.
     */
    private suspend fun moveFolder(item: MoveItemSource.Concepts, destination: SidePanelIndex) {
        //we never allow moving a folder into itself
        AppLogs.logger.i("moveFolder: $item -> $destination")
        when {
            item.source == destination.source && item.elementId == destination.folderId -> {
                // do nothing
            }
            destination.source == ProjectSource.Trash -> deleteFolderConfirmed(item.source, item.elementId)
            item.source == ProjectSource.Trash -> galleryRepo.restoreTrashFolder(
                item.elementId,
                AngleRoute(destination.source, destination.folderId)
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
        AppLogs.logger.d("onDrawingTapped $source id:$drawingId name:$drawingName")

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
                                        isTrash = false,
                                        isDrawingRestored = false,
                                        source = source,
                                        parentFolderId = drawing.folderId,
                                        drawingId = drawingId,
                                        drawingName = drawing.drawingName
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
                            onFolderUpdated(folder.source, folder.id)
                        }
                        // something else happened
                        AppLogs.logger.e(e)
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
                ProjectSource.Local, ProjectSource.Other, ProjectSource.GDrive -> _events.add(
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
            AppLogs.logger.d("drawingLongTapped: $folderId $drawingId")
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
    sealed class Event {
        /**
         * Carries a string resource id, not text, so the UI resolves the message.
         */
        class Error(@StringRes val errorMessageId: Int) : Event()
        /**
         * parentId receives the folderId given by the drawing long-press handler.
         */
        class ShowDrawingOptions(
            val source: ProjectSource,
            val parentId: GalleryId,
            val drawingId: GalleryId
        ) : Event()

        /**
         * Queued for a long press on a folder item in the list.
         */
        class ShowFolderOptions(val source: ProjectSource, val id: GalleryId) : Event()
        /**
         * Queued for a long press on the heading of the folder being shown.
         */
        class ShowCurrentFolderOptions(val source: ProjectSource, val id: GalleryId) : Event()
        /**
         * Takes priority over opening when the stored drawing is in SYNC_CONFLICT.
         */
        class ShowSyncConflictDialog(
            val drawingId: GalleryId,
            val drawingName: String
        ) : Event()

        /**
         * Queued only for taps on Trash drawings.
         */
        class RestoreOrDeleteDrawing(
            val id: GalleryId,
            val name: String
        ) : Event()

        /**
         * Queued only for taps on Trash folders.
         */
        class RestoreOrDeleteTrashFolder(
            val id: GalleryId,
            val name: String
        ) : Event()
    }

    /**
     * Exists to store the currently long pressed element.
     */
    sealed class LongPressedElement {
        /**
         * Recorded by the drawing long-press handler for any source, Trash included.
         */
        class Drawing(
            val source: ProjectSource,
            val parentFolderId: GalleryId,
            val drawingId: GalleryId
        ) : LongPressedElement()

        /**
         * parentId is the folder that contains folderId, as passed to the folder long-press
         * handler.
         */
        class Folder(
            val source: ProjectSource,
            val parentId: GalleryId,
            val folderId: GalleryId
        ) : LongPressedElement()
    }

    /**
     * Holds the active selected folder.
     */
    class SelectedFolder(val folder: Folder, val projectSource: ProjectSource)
}
