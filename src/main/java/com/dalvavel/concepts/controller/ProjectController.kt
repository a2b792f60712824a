/*
 * Drives one project's drawing list in the gallery. The init block wires a popup, a scroll
 * listener, a move presenter and a drag helper to the list, and the callbacks then turn taps, long
 * taps, drags and dialog results into GalleryRepository calls followed by adapter refreshes.
 * Repository writes run in coroutineScope and mostly catch and log their exceptions, while reads
 * happen on the calling thread. Deleting a drawing takes two stages: a soft delete with an undo
 * Snackbar, then a permanent delete when that Snackbar is swiped away, times out or is replaced.
 * close() cancels the backup-state collection started in init.
 */
package com.dalvavel.concepts.controller

import android.app.AlertDialog
import android.graphics.Point
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dalvavel.concepts.R
import com.dalvavel.concepts.backup.BackupEnabledStateObserver
import com.dalvavel.concepts.backup.BackupService
import com.dalvavel.concepts.common.ThumbnailLoader
import com.dalvavel.concepts.contentprovider.createExportPathName
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ExportFormat
import com.dalvavel.concepts.data.MetadataLoader
import com.dalvavel.concepts.dialog.RenameDialog
import com.dalvavel.concepts.gallery.DrawingDragger
import com.dalvavel.concepts.gallery.ProjectAdapter
import com.dalvavel.concepts.gallery.ProjectPropertiesDialog
import com.dalvavel.concepts.gallery.view.DrawingList
import com.dalvavel.concepts.gallery.view.ProjectDrawingsListener
import com.dalvavel.concepts.model.DrawingMetaData
import com.dalvavel.concepts.model.Project
import com.dalvavel.concepts.settings.fileExtension
import com.dalvavel.concepts.storage.GalleryRepository
import com.dalvavel.concepts.storage.trimReservedFileSystemChars
import com.dalvavel.concepts.view.DrawingOptionsPopupView
import com.dalvavel.concepts.view.extensions.showDialogFragment
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements the listener interfaces itself, so the popup, dragger, adapter, properties dialog and
 * move presenter all call back into this one object; the MoveDrawing.View calls are passed on to
 * moveDrawingListener.
 */
class ProjectController(
    private val activity: FragmentActivity,
    private val drawingLauncher: DrawingLauncher,
    private val projectId: String,
    private val coroutineScope: CoroutineScope,
    private val galleryRepo: GalleryRepository,
    private val backupService: BackupService,
    backupEnabledStateObserver: BackupEnabledStateObserver,
    private val metadataLoader: MetadataLoader,
    private val container: FrameLayout,
    private val drawingList: DrawingList,
    private val projectAdapter: ProjectAdapter,
    private val thumbnailLoader: ThumbnailLoader,
    private val moveDrawingListener: MoveDrawing.View,
    private val analytics: Analytics,
    private val projectChangeListener: ProjectChangeListener,
    private val shareDrawing: (String) -> Unit
) : ProjectDrawingsListener, DrawingOptionsPopupView.DrawingOptionsListener,
    DrawingDragger.MoveListener, ProjectAdapter.ProjectDetailsListener, MoveDrawing.View,
    ProjectPropertiesDialog.Listener {

    /**
     * Callbacks to the owner of this controller, each keyed by project id; onProjectDeleted also
     * receives the drawing ids, which are read before the project is removed.
     */
    interface ProjectChangeListener {
        fun onProjectDrawingUpdate(projectId: String)
        fun onProjectDeleted(projectId: String, drawingIds: List<String>)
        fun onProjectsListChanged()
        fun onProjectDetailsChanged(projectId: String)
    }

    /**
     * Collector of the backup-enabled state started in init; it runs until close() cancels it or
     * coroutineScope itself ends.
     */
    private var backupStatusJob: Job? = null

    private val drawingOptionsPopup = DrawingOptionsPopupView(activity)

    private val moveDrawingPresenter: MoveDrawing.Presenter
    private val drawingDragger: DrawingDragger

    /**
     * Set while an AlertDialog built here is showing and cleared by that dialog's dismiss
     * listener; noDialogActive reads it to allow one dialog at a time.
     */
    private var currentAlertDialog: AlertDialog? = null

    /**
     * Set by drawingLongTapped and cleared by itemMoveEnded; onDrawingMoveStarted only passes the
     * move on while it is non-null, so a drag is reported only after a long tap chose a drawing.
     */
    private var draggedDrawingId: String? = null

    /**
     * Holds the undo Snackbar of the latest soft delete until it is dismissed; deleteProject
     * closes it before removing the project.
     */
    internal var undoDeleteDrawingSnackbar: Snackbar? = null

    init {
        drawingOptionsPopup.setListener(this)
        // The popup is stretched over the whole container, and show() later places its content at
        // a computed Point.
        container.addView(
                drawingOptionsPopup,
                FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                )
        )

        drawingList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll hides the popup, because its position was computed for where the cell
                // was before the scroll.
                closePopup()
            }
        })

        // The same presenter instance goes to the list and to the dragger, with this controller as
        // its view.
        moveDrawingPresenter = MoveDrawingPresenter(projectId).also { it.setView(this) }
        drawingList.setPresenter(moveDrawingPresenter)

        projectAdapter.setProjectDetailsListener(this)

        drawingDragger = DrawingDragger(this, moveDrawingPresenter)
        // ItemTouchHelper turns the user's drag gestures on the list into the dragger's callbacks,
        // which reach itemMoved and itemMoveEnded here.
        val touchHelper = ItemTouchHelper(drawingDragger)
        touchHelper.attachToRecyclerView(drawingList)

        // Each emitted backup state redraws the drawings with that state; when the repository has
        // no drawing data for this project, the emission is skipped.
        backupStatusJob = coroutineScope.launch {
            backupEnabledStateObserver.backupState.collect { state ->
                galleryRepo.drawingDataOrNull(projectId)?.let {
                    projectAdapter.updateDrawings(it, state)
                }
            }
        }
    }

    private fun deleteProject(projectId: String) {
        Timber.i("Deleting project index ${galleryRepo.projectIndex(projectId)} of ${galleryRepo.projectsSize()} projects")
        undoDeleteDrawingSnackbar?.dismiss()

        // The ids are read before the asynchronous delete, so the listener still gets them after
        // the repository has dropped the project.
        val drawingIds = galleryRepo.drawingIds(projectId)
        coroutineScope.launch {
            try {
                galleryRepo.deleteProjectAsync(projectId)
                // The adapter stops reporting detail edits to this controller once its project is
                // gone; this only happens if the delete did not throw.
                projectAdapter.setProjectDetailsListener(null)

                projectChangeListener.onProjectDeleted(projectId, drawingIds)
            } catch (e: Exception) {
                Timber.e(e, "Deleting project with id: $projectId")
            }
        }
    }

    private fun getString(resId: Int): String {
        return activity.resources.getString(resId)
    }

    /**
     * True only when no AlertDialog from this class is showing and no fragment tagged with this
     * class's simple name exists; the rename dialog and the properties dialog are both shown with
     * that tag.
     */
    private fun noDialogActive(): Boolean {
        return currentAlertDialog == null && activity.supportFragmentManager
                .findFragmentByTag(javaClass.simpleName) == null
    }

    /**
     * Starts a smooth scroll and lets the list run scrollEndedAction after scrolling ends, using
     * the given delay.
     */
    private fun scrollToPosition(index: Int, delay: Long, scrollEndedAction: () -> Unit) {
        drawingList.smoothScrollToPosition(index)
        drawingList.doActionOnScrollEnd(delay, { scrollEndedAction() })
    }

    fun close() {
        backupStatusJob?.cancel()
    }

    fun closePopup() {
        drawingOptionsPopup.hide()
    }

    /**
     * Asks for confirmation, then soft-deletes the drawing and offers an undo for five seconds
     * before the permanent delete.
     */
    override fun deleteDrawing(drawingId: String) {
        closePopup()

        // While any dialog is up, a further delete request is ignored.
        if (noDialogActive()) {
            currentAlertDialog = AlertDialog.Builder(activity, R.style.dialog_style)
                    .setTitle(R.string.delete_drawing_confirm_title)
                    .setOnDismissListener { currentAlertDialog = null }
                    .setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                        galleryRepo.deleteDrawingSoft(projectId, drawingId)
                        // Refreshing after the soft delete removes the drawing from the list right
                        // away, while the repository can still restore it.
                        updateProjectAdapter()
                        undoDeleteDrawingSnackbar = Snackbar.make(
                                drawingList,
                                R.string.drawing_deleted,
                                5000
                        ).also {
                            it.setAction(R.string.undo) {
                                // Undo restores the soft-deleted drawing and refreshes; the
                                // dismiss that follows an action is not one of the events that
                                // lead to a permanent delete.
                                galleryRepo.restoreDrawing(drawingId)
                                updateProjectAdapter()
                            }
                            it.addCallback(object : Snackbar.Callback() {
                                override fun onDismissed(snackbar: Snackbar, event: Int) {
                                    undoDeleteDrawingSnackbar = null
                                    // Delete permanently the drawing only if the user didn't undo the deletion
                                    if (event == DISMISS_EVENT_SWIPE ||
                                        event == DISMISS_EVENT_TIMEOUT ||
                                        event == DISMISS_EVENT_CONSECUTIVE)
                                        // After a permanent delete the thumbnail and metadata
                                        // caches drop the id, so neither can still return data for
                                        // the removed drawing.
                                        coroutineScope.launch {
                                            try {
                                                galleryRepo.deleteDrawingAsync(projectId, drawingId)
                                                thumbnailLoader.clearCacheEntry(drawingId)
                                                metadataLoader.clearCacheEntry(drawingId)
                                            } catch (e: Exception) {
                                                Timber.e(e, "Deleting drawing")
                                            }
                                        }
                                }
                            })
                            it.show()
                        }
                    }
                    .setNegativeButton(getString(android.R.string.cancel)) { _, _ ->
                        // nothing to do after cancelling dialog
                    }
                    .create()
            currentAlertDialog?.show()
        }
    }

    /**
     * Scrolls to a newly added drawing, refreshes the drawings and runs [scrollEndedAction]
     * once scrolling has ended.
     */
    fun drawingAdded(index: Int, delay: Long, scrollEndedAction: () -> Unit) {
        // List positions are the drawing index plus one, so a drawing at index 2 is at position 3.
        // The adapter is refreshed only after the first scroll ends, then the list scrolls to the
        // same position again, and scrollEndedAction runs only after that second scroll.
        scrollToPosition(index = index + 1, delay = delay) {
            projectAdapter.updateDrawings(galleryRepo.drawingData(projectId))
            scrollToPosition(index = index + 1, delay = delay) {
                scrollEndedAction()
            }
        }
    }

    /**
     * Called when the user has double-tapped a drawing. The drawing file is copied to an export
     * path and shared.
     */
    override fun drawingDoubleTapped(drawingId: String) {
        coroutineScope.launch {
            // The export file name comes from the drawing's display name with reserved file-system
            // characters removed and whitespace trimmed, plus the Concepts format extension.
            val sourceFileName = galleryRepo.drawing(projectId, drawingId)
            val targetFileName = createExportPathName(
                activity,
                ExportFormat.Concepts.fileExtension(),
                sourceFileName.name.trimReservedFileSystemChars().trim()
            )
            try {
                // copyTo with overwrite set replaces an earlier export of the same name; only
                // IOException is caught and shown as a Snackbar, so shareDrawing runs only after a
                // successful copy.
                File(galleryRepo.makeFilePathDrawing(projectId, drawingId)).copyTo(File(targetFileName), true)
                shareDrawing(targetFileName)
            } catch (e: IOException) {
                Snackbar.make(
                    container,
                    R.string.error_failed_to_export,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Called when the user has long-tapped a drawing. Shows the [.drawingOptionsPopup] for the
     * specified drawing.
     */
    override fun drawingLongTapped(drawingId: String, atPosition: Point?) {
        // A negative index means the drawing is not in this project, and the long tap is then
        // ignored.
        val index = galleryRepo.drawingIndex(projectId, drawingId)
        if (index >= 0) {
            val id = galleryRepo.drawing(projectId, index).id
            draggedDrawingId = id
            // The drawing is marked active in the presenter and the list before the popup is
            // placed.
            moveDrawingPresenter.gotActiveDrawing(draggedDrawingId!!)
            drawingList.drawingActive(draggedDrawingId!!)

            // Without a touch point the position comes from the cell. With one, the point itself
            // is shifted by the cell origin minus half the popup width: touch (40,10), cell
            // (300,500) and width 200 give (240,510). If the cell has no position, the touch point
            // is used unchanged.
            var position: Point?
            if (atPosition == null) {
                // the list position is offset by one from the drawing index
                position = drawingList.cellPopupPosition(
                    index + 1,
                    drawingOptionsPopup.popupWidth()
                )
            } else {
                position = atPosition
                drawingList.cellPosition(index + 1)?.let { cell ->
                    atPosition.offset(cell.x - drawingOptionsPopup.popupWidth() / 2, cell.y)
                }
            }

            // When no position could be found, the popup stays hidden and the index, item count
            // and measured width are logged instead.
            position?.also {
                drawingOptionsPopup.show(
                    drawingId = galleryRepo.drawingData(projectId)[index].id,
                    isItemAtLeftmostPosition = false,
                    popUpPosition = it
                )
            } ?: Timber.e(
                IllegalStateException("popUpPosition is null"),
                "position:$index, size:${projectAdapter.itemCount}, measuredWidth:${drawingOptionsPopup.measuredWidth}"
            )
        }
    }

    /**
     * Displays a rename dialog for the specified drawing and passes the user's changes to the
     * [GalleryRepository].
     */
    override fun drawingNameTapped(drawingId: String) {
        if (noDialogActive()) {
            val drawingMetaData: DrawingMetaData = galleryRepo.drawing(projectId, drawingId)
            val dialog = RenameDialog.newInstance(getString(R.string.rename_drawing),
                    drawingMetaData.name)
            dialog.setListener { newDrawingName: String ->
                closePopup()
                coroutineScope.launch {
                    try {
                        // The repository rename returns JSON, which is passed to the backup
                        // service only after the rename succeeded.
                        val json = galleryRepo.renameDrawingAsync(projectId, drawingMetaData.id, newDrawingName, false)
                        updateProjectAdapter()

                        backupService.backupDrawingNameChange(drawingId, json)
                    } catch (e: Exception) {
                        Timber.e(e, "Renaming drawing")
                    }
                }
            }
            // Showing with this tag makes noDialogActive report a dialog until the fragment is
            // removed.
            dialog.show(activity.supportFragmentManager, javaClass.simpleName)
        }
    }

    /**
     * Called when the user has tapped a drawing. Opens the specified drawing through the
     * [DrawingLauncher].
     */
    override fun drawingTapped(drawingId: String) {
        closePopup()
        Timber.i("drawingTapped ${drawingId}")
        // A tap made while a dialog is up does not open the drawing.
        if (noDialogActive()) {
            drawingLauncher.openExistingDrawing(projectId, drawingId)
        }
    }

    /**
     * Duplicates the specified drawing through the [GalleryRepository] and scrolls to the copy.
     */
    override fun duplicateDrawing(drawingId: String) {
        closePopup()
        val drawingToDuplicate = galleryRepo.drawing(projectId, drawingId)

        coroutineScope.launch {
            try {
                // The copy gets the same name as the source drawing.
                val drawingMetaData = galleryRepo.duplicateDrawingAsync(projectId, drawingToDuplicate, drawingToDuplicate.name)
                analytics.logEvent(AnalyticsEvent.DRAWING_DUPLICATE)

                // The copy's index is looked up after duplication, and drawingAdded scrolls to it
                // with a 200 ms delay and no further action.
                val newDrawingIndex = galleryRepo.drawingIndex(projectId, drawingMetaData.id)
                drawingAdded(index = newDrawingIndex, delay = 200) {
                }
            } catch (e: Exception) {
                Timber.e(e, "Duplicating drawing")
            }
        }
    }

    /**
     * Cells have already been swapped one step at a time by itemMoved; the new order is saved only
     * when reordering was allowed. A missing project throws here, outside the coroutine's try.
     */
    override fun itemMoveEnded(dragToReorderAllowed: Boolean) {
        if (dragToReorderAllowed) {
            val project = galleryRepo.projectData(projectId) ?: throw IllegalStateException("Failed to find project id $projectId")

            coroutineScope.launch {
                try {
                    // drawingIds now returns the order left by the swaps, which is the order
                    // saved.
                    galleryRepo.saveDrawingsOrderAsync(project, galleryRepo.drawingIds(projectId))
                    projectChangeListener.onProjectsListChanged()
                    analytics.logEvent(AnalyticsEvent.DRAWING_REORDERED)
                } catch (e: Exception) {
                    Timber.e(e, "Saving drawings order for project")
                }
            }
        }

        // Cleared in both cases, so the next drag needs a new long tap.
        draggedDrawingId = null
    }

    /**
     * The repository and the adapter are swapped with the same indices so that they stay in the
     * same order.
     */
    override fun itemMoved(from: Int, to: Int) {
        galleryRepo.swapDrawings(projectId, from, to)
        projectAdapter.swap(from, to)
    }

    override fun onDrawingMoveEnded(projectId: String, drawingId: String?) {
        moveDrawingListener.onDrawingMoveEnded(projectId, drawingId)
    }

    override fun onDrawingMovePositionChanged(x: Int, centerY: Int) {
        moveDrawingListener.onDrawingMovePositionChanged(x, centerY)
    }

    override fun onDrawingMoveStarted(projectId: String) {
        closePopup()
        if (draggedDrawingId != null) {
            moveDrawingListener.onDrawingMoveStarted(projectId)
        }
    }

    /**
     * A delete request is ignored when there is only one project, so the last project can never be
     * deleted here.
     */
    override fun onProjectDeleteRequested(projectId: String) {
        if (galleryRepo.projectsSize() > 1) {
            // If there are no drawings in this project and it has the default name,
            // just delete it - we don't need to confirm with the user.
            val drawingIds = galleryRepo.drawingIds(projectId)

            // An empty project that still has the default name is deleted without asking; the
            // project is expected to exist.
            if (drawingIds.isEmpty() &&
                galleryRepo.projectData(projectId)!!.name == activity.getString(R.string.default_name_project)) {
                deleteProject(projectId)
            } else {
                currentAlertDialog = AlertDialog.Builder(activity, R.style.dialog_style)
                        .setTitle(R.string.confirm_project_deletion_title)
                        .setOnDismissListener {
                            currentAlertDialog = null
                        }
                        .setMessage(R.string.confirm_project_deletion_message)
                        .setPositiveButton(activity.getString(android.R.string.ok)) { _, _ ->
                            deleteProject(projectId)
                        }
                        .setNegativeButton(activity.getString(android.R.string.cancel)) { _, _ ->
                            // no-op
                        }
                        .create()
                currentAlertDialog?.show()
            }
        }
    }

    /**
     * The name is saved before the description, so if saving the name throws, the description is
     * not saved and the adapter is not updated.
     */
    override fun onProjectDetailsChanged(name: String, notes: String) {
        coroutineScope.launch {
            try {
                galleryRepo.saveProjectNameAsync(projectId, name)
                galleryRepo.saveProjectDescriptionAsync(projectId, notes)

                projectAdapter.updateProject(
                    galleryRepo.projectData(projectId)
                        ?: throw IllegalStateException("Failed to find project id $projectId, got ${galleryRepo.projects().size} projects")
                )
                projectChangeListener.onProjectDetailsChanged(projectId)
            } catch (e: Exception) {
                Timber.e(e, "Saving project name")
            }
        }
    }

    override fun projectDetailsEdit(projectId: String) {
        // Also blocked while the launcher is opening a drawing; the dialog receives whether more
        // than one project exists, the same check onProjectDeleteRequested uses.
        if (noDialogActive() && !drawingLauncher.isOpening()) {
            galleryRepo.projectData(projectId)?.let {
                val dialog = ProjectPropertiesDialog.newInstance(
                    activity.resources, it,
                    galleryRepo.projectsSize() > 1,
                    R.style.AppTheme
                ).apply {
                    setListener(this@ProjectController)
                }
                activity.showDialogFragment(dialog, javaClass.simpleName)
            }
        }
    }

    fun sortingMode(sorting: Project.Sorting) {
        // Drag-to-reorder is only allowed in Manual sorting mode.
        drawingDragger.allowDragToReorder(sorting.mode == Project.Sorting.Mode.Manual)
    }

    /**
     * Replaces all adapter data with the repository's current project and drawings, then notifies
     * the listener; throws IllegalStateException if the project cannot be found.
     */
    fun updateProjectAdapter() {
        val project = galleryRepo.projectData(projectId)
                ?: throw IllegalStateException("Failed to find project id ${projectId}, got ${galleryRepo.projects().size} projects")
        projectAdapter.setAllData(project, galleryRepo.drawingData(projectId))

        projectChangeListener.onProjectDrawingUpdate(projectId)
    }
}
