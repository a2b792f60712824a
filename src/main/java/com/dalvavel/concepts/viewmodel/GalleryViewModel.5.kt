/*
 * Loads and publishes the gallery's selected folder and turns user actions into one-off UI events.
 * Selecting a folder starts a single cancellable coroutine that scans the source, builds the
 * folder and its children, then pushes a SelectedFolder into a state flow and saves the choice to
 * prefs. A pending restore pair waits until its source calls restoreFolderIfPending, then goes
 * through the same selection path. sortContent turns a SelectedFolder into panel content: a flat
 * sorted list, one group per child folder, or date-period groups. Long-press events are dropped
 * while the affected source's file system is busy.
 */
package com.dalvavel.concepts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.DatePeriods
import com.dalvavel.concepts.gallery.GalleryItemGroupingComparator
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.SidePanelSourceAvailability
import com.dalvavel.concepts.gallery.stripIsoDate
import com.dalvavel.concepts.gallery.toFolderInfo
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.storage.GalleryItemComparator
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryDrawing
import com.dalvavel.concepts.storage.model.GalleryFolder
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.GroupingMode
import com.dalvavel.concepts.storage.view.GroupId
import com.dalvavel.concepts.utility.DateGetter
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class GalleryViewModel(
    internal val galleryRepo: GalleryRepository,
    private val userPrefs: SharedPrefs,
    internal val analytics: Analytics,
    private val dateGetter: DateGetter
) : ViewModel(), DrawingOptionsPopupView.DrawingOptionsListener, GalleryElements.Listener {

    /**
     * Queue of one-off events such as OpenDrawing and ShowGroupedFolderOptions, kept apart from
     * the folder state below.
     */
    internal val _events = MutableEventFlow<Event>()
    /**
     * Holds the folder shown in the gallery. It stays null until the first setFolderActive run
     * reaches its update.
     */
    internal var _selectedFolder: MutableStateFlow<SelectedFolder?> = MutableStateFlow(null)

    /**
     * Only one folder load runs at a time. Each setFolderActive cancels the previous job so an
     * older, slower load cannot overwrite a newer selection.
     */
    private var selectionJob: Job? = null

    /**
     * A source and folder id waiting to be reopened. Any direct setFolderActive clears it, so an
     * explicit selection wins over a pending restore.
     */
    private var pendingFolderRestore: Pair<ProjectSource, GalleryId>? = null
    // If this is set, one of the folders is in the process of being
    // navigated to.
    var navigatingToFolder: GalleryId? = null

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

    private fun openDrawing(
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
                ProjectSource.LOCAL -> SidePanelSourceAvailability.Initialising
                ProjectSource.EXTERNAL -> SidePanelSourceAvailability.AllFilesPermission
                ProjectSource.PROTO -> SidePanelSourceAvailability.ConnectService
                ProjectSource.CLOUD -> SidePanelSourceAvailability.Initialising
            }
        }

    /**
     * Sorting always comes from folder.sorting. The grouping mode decides the layout. None returns
     * every child in one flat list. The other modes put items into groups, and the groups are
     * ordered by GalleryItemGroupingComparator.
     */
    private fun sortContent(folder: SelectedFolder): GalleryRepository.MainPanelContent {
        val info = folder.galleryFolder.toFolderInfo()
        val sortingComparator = GalleryItemComparator(folder.sorting)

        return when (folder.group.mode) {
            GroupingMode.None -> {
                GalleryRepository.MainPanelContent(
                    info,
                    folder.children.sortedWith(sortingComparator)
                )
            }
            GroupingMode.CustomFoldersOnly -> {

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
                            .stripIsoDate()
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

}
