/*
 * Backs the gallery screen by forwarding user actions to GalleryRepository and holding screen
 * state in state flows: the long-pressed element, whether the add button is disabled, and side
 * panel data per source. One-off events such as low disk space go out through an event flow. Drags
 * export the drawing to a file and wrap it, behind a FileProvider URI, in clip data together with
 * a thumbnail. Actions check their preconditions first: disk space before auto-opening, and a busy
 * trash source before permanent deletes, which then run in viewModelScope.
 */
package com.dalvavel.concepts.viewmodel

import android.app.Application
import android.content.ClipData
import android.content.ClipDescription

import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.dalvavel.concepts.App
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.analytics.GallerySearchAnalytics
import com.dalvavel.concepts.gallery.model.SearchState
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.importsupport.ImportExport
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.GroupingMode
import com.dalvavel.concepts.utility.MutableEventFlow

import java.io.File

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import unnamed.AngleRoute
import unnamed.AppLogs

class GalleryViewModel(
    application: Application,
    private val galleryRepo: GalleryRepository,
    private val importExport: ImportExport,
    private val gallerySearchAnalytics: GallerySearchAnalytics,
    private val ioDispatcher: CoroutineDispatcher
) : AndroidViewModel(application), DrawingOptionsPopupView.DrawingOptionsListener, GalleryElements.Listener {

    /**
     * One-shot events for the UI, such as ErrorLowDiskSpace raised by validateDiskSpaceRemaining.
     */
    private val _events = MutableEventFlow<Event>()

    private var _longPressedElement = MutableStateFlow<LongPressedElement?>(null)

    private val _addButtonDisabled = MutableStateFlow(false)

    /**
     * Side panel data keyed by project source; it starts empty and gains or replaces one entry
     * each time updateSidePanelData runs for a source.
     */
    private val _topLevelFolderData = MutableStateFlow<Map<ProjectSource, Any?>>(emptyMap())

    private suspend fun startDrawingSystemDrag(
        source: ProjectSource,
        selectedDrawingId: GalleryId
    ): AngleRoute {
        // A drawing with no stored name falls back to the localized default name, which is then
        // used for both the export file and the clip label.
        val drawingName = galleryRepo.fetchDrawingName(selectedDrawingId) ?: getApplication<App>().getString(R.string.default_name_drawing)
        // The export path is built on the IO dispatcher; the repository then writes the drag
        // export there and returns the thumbnail paired with the clip.
        val exportPath = withContext(ioDispatcher) { importExport.createExportPathName(drawingName, "concepts") }
        val thumbnail = galleryRepo.prepareDragExport(exportPath, source, selectedDrawingId)
        AppLogs.logger.debug("drag export file path $exportPath (thumbnail ${thumbnail.width}x${thumbnail.height})")
        // The file is shared through the FileProvider authority and offered as a single clip item
        // with the custom MIME type.
        val exportUri = FileProvider.getUriForFile(getApplication(), "com.dalvavel.concepts", File(exportPath))
        val mime = ClipDescription(drawingName, arrayOf("application/concepts"))
        val clipData = ClipData(mime, ClipData.Item(exportUri))
        return AngleRoute(thumbnail, clipData)
    }

    // Sorting option for the date the gallery is not grouped by
    private fun GroupingMode.toAlternateDateSortingModeId() = when (this) {
        // For example, grouping by DATE_MODIFIED offers sorting by date created; FOLDER and NONE
        // have no alternate date, so callers get null.
        GroupingMode.DATE_MODIFIED -> R.id.sortingOptionDateCreated
        GroupingMode.DATE_CREATED -> R.id.sortingOptionDateModified
        GroupingMode.FOLDER -> null
        GroupingMode.NONE -> null
    }

    private fun GroupingMode.toId() = when (this) {
        GroupingMode.DATE_MODIFIED -> R.id.groupingOptionDateModified
        GroupingMode.DATE_CREATED -> R.id.groupingOptionDateCreated
        GroupingMode.FOLDER -> R.id.groupingOptionFolder
        GroupingMode.NONE -> R.id.groupingOptionNone
    }

    /**
     * Only finished results are reported, with the query and the size of sourceResults; None,
     * Focused and Searching send nothing.
     */
    private fun updateSearchAnalytics(state: SearchState) {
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
    private suspend fun updateSidePanelData(source: ProjectSource) = _topLevelFolderData.update { it + (source to galleryRepo.updateSidePanelData(source)) }

    /**
     * Returns the availability flag unchanged; on false it also emits ErrorLowDiskSpace, so
     * callers only need to return.
     */
    private fun validateDiskSpaceRemaining(source: ProjectSource) = galleryRepo.checkMinDiskSpaceIsAvailable(source).also { available ->
        if (!available) _events.add(Event.ErrorLowDiskSpace)
    }

    private var autoOpenDrawing: AngleRoute? = null

    /**
     * Drawing the gallery is waiting to scroll to; clearQueuedDrawingScroll resets it.
     */
    private var queuedScrollToDrawing: GalleryId? = null

    fun actionsDismissed() {
        _addButtonDisabled.update { false }
    }

    suspend fun autoOpenDrawing(source: ProjectSource, id: GalleryId) {
        AppLogs.logger.info("autoOpenDrawing: $source, $id")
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
                    openDrawing(false, isAutoOpen = true, source = source, folderId = properties.folderId, drawingId = properties.drawingId, drawingName = properties.drawingName, timeout = 10.milliseconds)
                }
            } catch (e: Exception) {
                // Failures are logged rather than thrown to the caller.
                AppLogs.logger.error(e)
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
        viewModelScope.launchWithStackTrace { galleryRepo.deleteFolderPermanently(id) }
    }
}
