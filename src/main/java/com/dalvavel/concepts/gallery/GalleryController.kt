/*
 * Connects the gallery's pager, add button, actions and sorting menus and the project side panel
 * to the gallery repository and the gallery adapter, and tracks which project page is current. The
 * constructor builds the adapters and main-thread handlers and queues the first data load.
 * setViews must run before anything that touches the lateinit views, because it attaches the
 * listeners, restores the saved project index and panel state, and forces the first
 * updateCurrentPage. Creating, sorting, moving and importing launch coroutines in viewModel's
 * scope that update the repository first and then push the change to the gallery adapter and side
 * panel adapter. The add button's enabled flag works as a guard against repeat taps: each create
 * or menu flow turns it off and turns it back on when the flow finishes or is dismissed.
 */
package com.dalvavel.concepts.gallery

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.markodevcic.peko.Peko
import com.markodevcic.peko.PermissionResult
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.PinchZoomTouchHandler
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.backup.BackupEnabledStateObserver
import com.dalvavel.concepts.backup.BackupLog
import com.dalvavel.concepts.backup.BackupService
import com.dalvavel.concepts.common.ThumbnailLoader
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.view.NoChangeItemAnimator
import com.dalvavel.concepts.controller.DrawingLauncher
import com.dalvavel.concepts.controller.ImportImageGuard
import com.dalvavel.concepts.controller.ImportPdfGuard
import com.dalvavel.concepts.controller.MoveDrawing
import com.dalvavel.concepts.controller.ProjectController
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.AppClipboard
import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.data.MetadataLoader
import com.dalvavel.concepts.dialog.NewsletterSignupDialog
import com.dalvavel.concepts.dialog.UserRatingPrompts
import com.dalvavel.concepts.effects.BlurBackground
import com.dalvavel.concepts.extensions.isPdfFile
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.windowSizeDp
import com.dalvavel.concepts.gallery.view.ActionsView
import com.dalvavel.concepts.gallery.view.GalleryPager
import com.dalvavel.concepts.gallery.view.SortingView
import com.dalvavel.concepts.importsupport.DroppedData
import com.dalvavel.concepts.importsupport.DroppedFile
import com.dalvavel.concepts.importsupport.FileImporter
import com.dalvavel.concepts.importsupport.gotClipboardData
import com.dalvavel.concepts.importsupport.processClipData
import com.dalvavel.concepts.model.DrawingMetaData
import com.dalvavel.concepts.model.Project
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.prefs.UserRating
import com.dalvavel.concepts.settings.ImportFormat
import com.dalvavel.concepts.storage.GalleryRepository
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.decodeImage
import com.dalvavel.concepts.utility.downloadImage
import com.dalvavel.concepts.view.GalleryTransition
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.ProjectListSidePanelAdapter
import com.dalvavel.concepts.view.extensions.animateTransitionCustom
import com.dalvavel.concepts.view.extensions.clearLeftRight
import com.dalvavel.concepts.view.extensions.containsY
import com.dalvavel.concepts.view.extensions.showDialogFragment
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.view.isDarkMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.ArrayList
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.ranges.ClosedRange

/**
 * Controls the gallery:
 *  ~ manages the side panel project list
 *  ~ reacts to gallery actions such as create drawing, project, tapping page tab, etc
 *  ~ creates drawings & projects
 *  ~ handles dropped files & paste (which is effectively import)
 */
class GalleryController(
    private val activity: FragmentActivity,
    private val appViewModel: AppViewModel,
    private val engine: Engine,
    val galleryRepo: GalleryRepository,
    private val backupService: BackupService,
    backupLog: BackupLog,
    backupEnabledStateObserver: BackupEnabledStateObserver,
    private val headerBar: HeaderBar,
    private val accountRepository: AccountRepository,
    private val span: Int,
    private val spanRange: ClosedRange<Float>,
    private val userPreferences: UserPreferences,
    val viewModel: FragmentsViewModel,
    private val thumbnailLoader: ThumbnailLoader,
    val metadataLoader: MetadataLoader,
    private val analytics: Analytics,
    private val appClipboard: AppClipboard,
    val userRating: UserRating,
    private val userSupport: UserSupport,
    val drawingLauncher: DrawingLauncher,
    onShareDrawing: (String) -> Unit
) : ViewPager.OnPageChangeListener,
    ActionsView.Listener,
    SortingView.Listener,
    MoveDrawing.View,
    ProjectController.ProjectChangeListener,
    NewsletterSignupDialog.NewsletterListener {

    /**
     * Set only in setViews, as are the other lateinit views below. Any method that reads them
     * before setViews has run fails with Kotlin's uninitialized property exception.
     */
    private lateinit var pagerView: GalleryPager
    private lateinit var containerView: ConstraintLayout
    private lateinit var sidePanelContainer: ViewGroup
    /**
     * True while the side panel is docked on the left. showProjectsPanel and hideProjectsPanel set
     * it, and drawing-move callbacks only adjust clipping and drop targets while it is true.
     */
    private var isPanelOpen = false
    private lateinit var sidePanelLayoutManager: LinearLayoutManager
    private lateinit var sidePanel: RecyclerView
    /**
     * Recomputed in windowSizeChanged. While it is true, projectNameTapped shows a notification
     * instead of toggling the panel.
     */
    private var tooNarrowForProjectsPanel = false // app window forces panel hidden
    /**
     * Nullable and public. Its isEnabled flag is switched off while a drawing or project is being
     * created or a menu is open, so a second tap can't start a second flow.
     */
    var addButton: FloatingActionButton? = null
    private var actionsView: ActionsView? = null
    var sortingView: SortingView? = null
    /**
     * Built on the first link download in onFilesDropped and reused for every later download.
     */
    private val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Animates a drawing that the repository already holds into the current project's page. The
     * callback given to drawingAdded runs after the 200 ms insertion and re-enables the add button
     * before any open request.
     */
    fun drawingImported(importedDrawing: FragmentsViewModel.Event.DrawingImport) {
        // get rid of FAB immediately to stop the user accidentally tapping another drawing
        addButton?.isEnabled = false
        // The current page is used as the target because onFilesDropped passes currentPage to
        // FileImporter.import, so the imported drawing is stored in that project.
        val project = galleryRepo.projectData(currentPage)
        // add drawing - this will anim it into its correct position in the adapter
        galleryAdapter.drawingAdded(
            project.id,
            galleryRepo.drawingIndex(project.id, importedDrawing.drawingMetaData.id),
            200L
        ) {
            // turn the add button back
            addButton?.isEnabled = true
            // onFilesDropped sets openOnLoad only when there was a single import result and the
            // activity is not in multi-window mode.
            if (importedDrawing.openOnLoad) {
                drawingLauncher.onDrawingCreated {
                    openDrawing(project.id, importedDrawing.drawingMetaData.id)
                }
            }
        }
    }

    /**
     * Toggles the side panel. An explicit close saves the collapsed state, so the panel stays
     * closed on the next launch. A narrow window only gets a notification, and the stored
     * preference is left as it is.
     */
    fun projectNameTapped() {
        if (tooNarrowForProjectsPanel) {
            appViewModel.showNotification(
                AppViewModel.NotificationEvent.Show(
                    buttonText = null,
                    message = activity.getString(R.string.too_narrow_for_projects_panel),
                    emphasise = true
                )
            )
        } else {
            if (isPanelOpen) {
                hideProjectsPanel(saveToPrefs = true)
            } else {
                // Opening also saves the expanded state, because showProjectsPanel always writes
                // the preference.
                showProjectsPanel(currentPage)
            }
        }
    }

    /**
     * Read from preferences without range checking. setViews clamps the saved value to a valid
     * project index and forces an update before the pager is used.
     */
    private var currentPage: Int = userPreferences.loadInt("keyActiveProjectIndex")
    /**
     * This value and the handlers and side panel adapter below are assigned in init, which runs
     * after this currentPage initializer because Kotlin runs initializers in declaration order.
     */
    val galleryAdapter: GalleryAdapter
    val openOnCreateHandler: Handler
    /**
     * Each kind of delayed main-thread work has its own Handler, so
     * removeCallbacksAndMessages(null) cancels one kind without touching the others. onShutdown
     * clears the open-on-create, new-project and dialog handlers.
     */
    private val newProjectHandler: Handler
    private val closeDrawingHandler: Handler
    private val dialogHandler: Handler
    private val sidePanelAdapter: ProjectListSidePanelAdapter

    /**
     * A pasted file goes through the same permission and import path as a drag-and-drop of one
     * file.
     */
    fun pasteFile(pastedFile: DroppedFile) {
        onFilesDropped(listOf(pastedFile))
    }

    fun showNewsletterDialog() {
        // Posted to dialogHandler with a 500 ms delay, so onShutdown can cancel the dialog if the
        // gallery goes away first.
        dialogHandler.postDelayed({
            // The single-event flag under this key is cleared when the dialog is actually shown,
            // not when it is scheduled.
            userPreferences.clearSingleEvent("KeyShowNewsletterSignup")
            val dialog = NewsletterSignupDialog.newInstance(activity.isDarkMode())
            // The controller registers itself, so the dialog's results arrive in onSignup and
            // onCancelled.
            dialog.setNewsletterCallback(this)
            activity.showDialogFragment(dialog)
        }, 500L)
    }

    init {

        // The window size in dp is captured once here for the adapter. Later size changes reach
        // the adapter through the pager's size callback set in setViews.
        val dimens = activity.resources.windowSizeDp()

        galleryAdapter = GalleryAdapter(
            activity, drawingLauncher, galleryRepo, appViewModel.viewModelScope,
            backupService, backupLog, backupEnabledStateObserver,
            thumbnailLoader, metadataLoader, this, analytics, dimens, this, onShareDrawing
        )
        // Every handler uses the main looper, so posted work runs on the UI thread, where views
        // and adapters may be touched.
        openOnCreateHandler = Handler(Looper.getMainLooper())
        newProjectHandler = Handler(Looper.getMainLooper())
        closeDrawingHandler = Handler(Looper.getMainLooper())
        dialogHandler = Handler(Looper.getMainLooper())
        sidePanelAdapter = ProjectListSidePanelAdapter(activity, thumbnailLoader)
        sidePanelAdapter.setProjectClickListener(object : ProjectListSidePanelAdapter.ProjectClickListener {
            override fun onProjectClicked(projectId: String) {
                // The tapped project id is converted to its position in the repository order. That
                // position is the same index the pager and side panel use.
                val selectedIndex = galleryRepo.projectIndex(projectId)
                // Tapping the already-active project does nothing. Otherwise the smooth pager
                // scroll leads to onPageSelected, which updates currentPage and the saved index
                // through updateCurrentPage.
                if (selectedIndex != currentPage) {
                    sidePanelAdapter.setSelectedProject(selectedIndex)
                    pagerView.setCurrentItem(selectedIndex, true)
                }
            }
        })
        // Clearing first leaves at most one pending initial load on this handler.
        closeDrawingHandler.removeCallbacksAndMessages(null)
        // Posting delays the load to a later main-thread message. The repository lists its data
        // before the adapter lists its own, because the adapter reads from the repository.
        closeDrawingHandler.post {
            viewModel.viewModelScope.launch {
                galleryRepo.listData()
                galleryAdapter.listData()
            }
        }

        // Any header bar interaction tells the actions and sorting views that another control has
        // started, so they can react while they are open.
        headerBar.setHeaderBarInteraction { controlActionStarted() }
    }

    fun onShutdown() {
        // Drops the pending delayed work of three handlers before the adapter is shut down, so no
        // posted callback runs against a shut-down adapter.
        openOnCreateHandler.removeCallbacksAndMessages(null)
        newProjectHandler.removeCallbacksAndMessages(null)
        dialogHandler.removeCallbacksAndMessages(null)
        galleryAdapter.shutdown()
    }

    override fun onSignup(emailAddress: String) {
        // The launch uses a new Main-dispatcher scope rather than viewModel's scope, so clearing
        // the view model does not cancel the sign-up call.
        CoroutineScope(Dispatchers.Main).launch {
            accountRepository.signUpToNewsletter(emailAddress)
        }
    }

    override fun onProjectDeleted(projectId: String, drawingIds: List<String>) {
        sidePanelAdapter.notifyItemChanged(currentPage + 1)
        // Passing -1 keeps the index but forces a full refresh. The project that now sits at that
        // index is reported as active, saved and selected. For example, after the project at index
        // 2 of 5 is deleted, index 2 then holds the project that used to be at index 3.
        updateCurrentPage(-1, true)
        // Rebuilt after the page refresh, so the summaries and the selected row match the
        // repository's order after the deletion.
        sidePanelAdapter.setProjects(buildProjectSummaries(), currentPage)
    }

    override fun onProjectDetailsChanged(projectId: String) {
        // Forced because the changed project is often already the current page, and an unforced
        // call with an unchanged index would skip the refresh of the name shown in the view model.
        updateCurrentPage(galleryRepo.projectIndex(projectId), true)
        sidePanelAdapter.setProjects(buildProjectSummaries(), currentPage)
    }

    override fun onProjectDrawingUpdate(projectId: String) {
        // Rebuilt so the row's thumbnail follows the project's first drawing, which may have
        // changed.
        sidePanelAdapter.setProjects(buildProjectSummaries(), currentPage)
    }

    override fun onProjectsListChanged() {
        sidePanelAdapter.setProjects(buildProjectSummaries(), currentPage)
    }

    override fun onDrawingMoveStarted(projectId: String) {
        // Clipping is turned off on the pager and container so the dragged drawing can be drawn
        // outside the pager, over the side panel. Other project pages are hidden for the length of
        // the drag.
        if (isPanelOpen) {
            pagerView.clipChildren = false
            containerView.clipChildren = false
            pagerView.makeNonActiveProjectsInvisible(projectId)
        }
    }

    override fun onDrawingMovePositionChanged(x: Int, centerY: Int) {
        if (x < 0) { // dragged to the left of the gallery, over the side panel
            // The drawing's vertical centre selects the side panel row. When it lies between or
            // beyond the rows, -1 is passed on.
            val hoveringIndex = findProjectIndexAt(centerY)
            sidePanelAdapter.drawingHoveringOverIndex(hoveringIndex)
        } else {
            sidePanelAdapter.clearHoveredDrawing()
        }
    }

    override fun onDrawingMoveEnded(projectId: String, drawingId: String?) {
        if (isPanelOpen) {
            // Clipping is restored whenever the panel is open, whether or not the drawing was
            // dropped on a project.
            pagerView.clipChildren = true
            containerView.clipChildren = true
            // only need to do work if a drawing has actually been dropped in a different project
            if (drawingId != null && sidePanelAdapter.hasProjectDropTarget()) {
                // The drop target is the project index recorded by the side panel adapter during
                // hovering. It is turned back into project data so it can be compared by id.
                val targetProject = galleryRepo.projectData(sidePanelAdapter.droppedInProjectIndex())
                // Dropping on the drawing's own project moves nothing. Only the highlight and page
                // visibility reset below happen.
                if (targetProject.id != projectId) {
                    val destinationProject = targetProject
                    viewModel.viewModelScope.launch {
                        // Awaited before the analytics event and UI updates, so the side panel
                        // summaries are rebuilt from the repository after the drawing has moved.
                        galleryRepo.moveDrawingAsync(galleryRepo.drawing(projectId, drawingId), projectId, destinationProject.id)
                        analytics.logEvent(AnalyticsEvent.DRAWING_MOVED)
                        // The source project's page is refreshed 200 ms later on the main thread.
                        // The side panel updates below run at once.
                        Handler(Looper.getMainLooper()).postDelayed({
                            galleryAdapter.updateProjectAdapter(galleryRepo.projectData(projectId)!!)
                        }, 200L)
                        val sourceFrom = galleryRepo.projectIndex(projectId)
                        // The source project stays selected. Both the source and destination rows
                        // are notified, because either one's first-drawing thumbnail may have
                        // changed.
                        sidePanelAdapter.setProjects(buildProjectSummaries(), sourceFrom)
                        sidePanelAdapter.notifyItemChanged(galleryRepo.projectIndex(destinationProject.id))
                        sidePanelAdapter.notifyItemChanged(sourceFrom)
                        Snackbar.make(
                            containerView,
                            activity.getString(R.string.drawing_moved_notification, destinationProject.name),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // reset the side panel highlighting & clear any visibility changes to project pages
            sidePanelAdapter.clearHoveredDrawing()
            // Runs synchronously, before the launched move finishes, so the other pages reappear
            // as soon as the drag ends.
            pagerView.resetNonActiveProjectsVisibility()
        }
    }

    fun windowSizeChanged(windowSizeDp: Point) {
        val minSidePanelWidth =
            activity.resources.getDimensionPixelSize(R.dimen.project_drop_sidebar_width_min)
        val maxSidePanelWidth =
            activity.resources.getDimensionPixelSize(R.dimen.project_drop_sidebar_width_max)
        // the side panel covers at most a fixed proportion of the window width
        val proportionSidePanelWidth = (windowSizeDp.x / 2.5f).roundToInt().dpToPx()
        // Below the minimum the panel cannot be shown at all. It is hidden without saving, so a
        // stored expanded preference reopens it once the window is wide enough again.
        tooNarrowForProjectsPanel = proportionSidePanelWidth < minSidePanelWidth

        if (tooNarrowForProjectsPanel) {
            if (isPanelOpen) {
                hideProjectsPanel(saveToPrefs = false)
            }
        } else {
            // The panel is reopened automatically only when it is closed now and the user last
            // left it expanded.
            if (!isPanelOpen && userPreferences.loadBool("keyProjectsPanelExpanded")) {
                showProjectsPanel(currentPage)
            }
        }

        // set side panel width within the max defined
        val sidePanelWidth = min(maxSidePanelWidth, proportionSidePanelWidth)
        sidePanelContainer.layoutParams.width = sidePanelWidth
    }

    /**
     * Always saves the expanded state and refreshes the project list with projectIndex selected.
     * The transition is started before the new constraints are applied, and animate=false applies
     * them instantly, as setViews does on restore.
     */
    private fun showProjectsPanel(projectIndex: Int, animationDelay: Long = 0, animate: Boolean = true) {
        isPanelOpen = true
        userPreferences.saveBool("keyProjectsPanelExpanded", true)
        sidePanelAdapter.setProjects(buildProjectSummaries(), projectIndex)
        if (animate) {
            containerView.animateTransitionCustom(
                duration = 200L,
                startDelay = animationDelay
            )
        }

        // dock the side panel to the left & place the gallery to its right
        val constraints = ConstraintSet()
        // Cloning keeps every other constraint in the container. clearLeftRight drops the panel's
        // and gallery's old horizontal links, so links from the hidden layout don't stay behind
        // next to the new ones.
        constraints.clone(containerView)
        constraints.clearLeftRight(R.id.sidePanelContainer, R.id.galleryList)
        constraints.connect(
            R.id.sidePanelContainer, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT
        )
        constraints.connect(
            R.id.galleryList, ConstraintSet.LEFT, R.id.sidePanelContainer, ConstraintSet.RIGHT
        )
        constraints.connect(
            R.id.galleryList, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT
        )
        constraints.applyTo(containerView)
    }

    /**
     * saveToPrefs is false when the hide comes from a narrow window or from setViews restoring
     * state, so only an explicit close changes the stored preference.
     */
    private fun hideProjectsPanel(animationDelay: Long = 0, animate: Boolean = true, saveToPrefs: Boolean) {
        if (saveToPrefs) {
            userPreferences.saveBool("keyProjectsPanelExpanded", false)
        }
        isPanelOpen = false
        // Hover highlighting is cleared when the closing animation ends, or at once when there is
        // no animation, so no row is left highlighted in the hidden panel.
        if (animate) {
            containerView.animateTransitionCustom(
                duration = 200L,
                startDelay = animationDelay,
                endAction = { sidePanelAdapter.clearHoveredDrawing() }
            )
        } else {
            sidePanelAdapter.clearHoveredDrawing()
        }

        // move the side panel off the left-hand side & let the gallery fill the container
        val constraints = ConstraintSet()
        constraints.clone(containerView)
        constraints.clearLeftRight(R.id.sidePanelContainer, R.id.galleryList)
        // Anchoring the panel's right edge to the parent's left edge places it fully off-screen to
        // the left, while the gallery spans the whole parent.
        constraints.connect(
            R.id.sidePanelContainer, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT
        )
        constraints.connect(
            R.id.galleryList, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT
        )
        constraints.connect(
            R.id.galleryList, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT
        )
        constraints.applyTo(containerView)
    }

    /**
     * Builds one summary per project in repository order, so list positions match the indices used
     * by currentPage and the pager. The thumbnail comes from the project's first drawing; for a
     * project with no drawings, getOrNull gives null for the drawing id and timestamp.
     */
    private fun buildProjectSummaries(): List<ProjectListSidePanelAdapter.ProjectSummary> {
        return ArrayList<ProjectListSidePanelAdapter.ProjectSummary>().apply {
            galleryRepo.projects().forEach {
                val drawingMetaData: DrawingMetaData? = galleryRepo.drawingData(it.id).getOrNull(0)
                add(
                    ProjectListSidePanelAdapter.ProjectSummary(
                        it.id,
                        it.name,
                        drawingId = drawingMetaData?.id,
                        thumbnailTimestamp = drawingMetaData?.modifiedDate
                    )
                )
            }
        }
    }

    // finds the visible side panel project under the given y position, or -1
    private fun findProjectIndexAt(y: Int): Int {
        // Only rows that are laid out can be under the pointer, so the scan covers just the first
        // to last visible positions and checks each row's item view with containsY.
        val firstProjectShowing = sidePanelLayoutManager.findFirstVisibleItemPosition()
        val lastProjectShowing = sidePanelLayoutManager.findLastVisibleItemPosition()
        for (index in firstProjectShowing..lastProjectShowing) {
            val viewHolder = sidePanel.findViewHolderForLayoutPosition(index)
            if (viewHolder != null && viewHolder.itemView.containsY(y)) {
                return index
            }
        }
        return -1
    }

    fun pasteFromClipboard() {
        val clipboardManager =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Without a primary clip the paste does nothing, so the !! below only runs after this
        // check has passed.
        if (clipboardManager.hasPrimaryClip()) {
            val result = clipboardManager.primaryClip!!.processClipData(activity)
            Timber.d("pasteFromClipboard $result")
            if (result.droppedFiles.isNotEmpty()) {
                // Concepts data takes priority over any other pasted files
                if (result.droppedFiles.any { it.type == ImportFormat.CONCEPTS_DATA }) {
                    onFilesDropped(result.droppedFiles.filter { it.type == ImportFormat.CONCEPTS_DATA })
                } else {
                    onFilesDropped(result.droppedFiles)
                }
            } else {
                // When nothing importable was found, a message is shown only if processClipData
                // reported an error. Otherwise the paste ends silently.
                result.error?.let { error ->
                    appViewModel.notificationEvent(
                        AppViewModel.NotificationEvent.Show(
                            buttonText = null,
                            message = activity.getString(error.errorResId),
                            emphasise = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Must be called once before the gallery is used, because it fills the lateinit views. The
     * adapter and page listener are attached before the saved page is restored, so the later calls
     * act on a ready pager.
     */
    fun setViews(
        pagerView: GalleryPager,
        addButton: FloatingActionButton,
        actionsView: ActionsView,
        sortingView: SortingView,
        sidePanelContainer: ViewGroup,
        containerView: ConstraintLayout,
        sidePanel: RecyclerView,
        sidePanelNewProject: View
    ) {
        this.sortingView = sortingView
        this.actionsView = actionsView
        this.containerView = containerView
        this.sidePanelContainer = sidePanelContainer
        this.pagerView = pagerView
        this.addButton = addButton

        // One hover listener instance is shared by the side panel's new-project view and the add
        // button.
        val handHover = HandHover(activity)
        sidePanelNewProject.let {
            it.setOnClickListener { createProject() }
            it.setOnHoverListener(handHover)
        }

        sidePanelLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        sidePanel.adapter = sidePanelAdapter
        sidePanel.layoutManager = sidePanelLayoutManager
        sidePanel.itemAnimator = NoChangeItemAnimator()
        sidePanel.isFocusable = false
        this.sidePanel = sidePanel
        val drawable = ContextCompat.getDrawable(activity, R.drawable.project_sidebar_list_divider)
        // The divider is added only if the drawable resolves. Otherwise the list has no dividers.
        if (drawable != null) {
            val itemDecorator = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            itemDecorator.setDrawable(drawable)
            sidePanel.addItemDecoration(itemDecorator)
        }

        // The controller is the listener, so taps and dismissals arrive in onActionClicked and
        // onActionsDismissed.
        this.actionsView?.setOptions(
            createActionsList(),
            this
        )

        // options etc set for sortingview
        this.sortingView?.setOptions(
            listOf(
                SortingView.SortingAction(R.id.sortingOptionManual, R.string.sorting_option_manual, R.drawable.ic_sort_manually),
                SortingView.SortingAction(R.id.sortingOptionDateCreated, R.string.sorting_option_date_created, R.drawable.ic_sort_date),
                SortingView.SortingAction(R.id.sortingOptionDateModified, R.string.sorting_option_date_modified, R.drawable.ic_sort_date),
                SortingView.SortingAction(R.id.sortingOptionAlphabetical, R.string.sorting_option_alphabetical, R.drawable.ic_sort_alphabetically)
            ), this
        )

        pagerView.addOnPageChangeListener(this)
        pagerView.adapter = galleryAdapter
        // The pinch handler reports spans as floats, which are truncated to Int. The first
        // callback applies them through updateSpan, and the second stores them through
        // saveProjectZoom.
        pagerView.setPinchZoomHandler(
            PinchZoomTouchHandler(
                activity,
                { updateSpan(it.toInt()) },
                { saveProjectZoom(it.toInt()) },
                1f..4f,
                spanRange,
                span = span
            )
        )
        // Pager size changes are forwarded to the adapter as a Point of width and height in
        // pixels.
        pagerView.setSizeChanged { width, height -> galleryAdapter.sizeChanged(Point(width, height)) }
        // Clamps the saved index to the project range. For example, a saved 7 with 3 projects
        // gives 2, and a list with no projects gives max(0, -1) = 0.
        val loadedIndex =
            max(0, min(userPreferences.loadInt("keyActiveProjectIndex"), galleryRepo.projects().size - 1))
        // Set without animation so the gallery opens directly on the saved project.
        pagerView.setCurrentItem(loadedIndex, false)
        // The saved panel state is restored without animation and without rewriting the
        // preference.
        if (userPreferences.loadBool("keyProjectsPanelExpanded")) {
            showProjectsPanel(loadedIndex, animate = false)
        } else {
            hideProjectsPanel(animate = false, saveToPrefs = false)
        }
        // Forced because setCurrentItem may leave the index unchanged or skip onPageSelected, and
        // the pinch scale, view model, preference and selection all still need the first update.
        updateCurrentPage(loadedIndex, true)

        addButton.setOnClickListener { createDrawing(autoOpen = true) }
        // Returning true consumes the long press, so Android doesn't also deliver the click that
        // would create a drawing.
        addButton.setOnLongClickListener {
            openActionsMenu(true)
            true
        }
        addButton.setOnHoverListener(handHover)
    }

    /**
     * The span is saved together with the pager's current pixel width for the project that is
     * current when the coroutine runs. Any failure is only logged.
     */
    private fun saveProjectZoom(span: Int) {
        Timber.d("saveProjectZoom $span in ${pagerView.width}")
        viewModel.viewModelScope.launch {
            try {
                galleryRepo.saveProjectZoomAsync(
                    galleryRepo.projectData(currentPage).id, span, pagerView.width
                )
                Timber.d("- saved")
            } catch (e: Exception) {
                Timber.e("saving project zoom")
            }
        }
    }

    /**
     * The ids here are the ones onActionClicked switches on, and openActionsMenu hides the paste
     * entry when the clipboard has no data.
     */
    private fun createActionsList(): List<ActionsView.GalleryAction> {
        return listOf(
            ActionsView.GalleryAction(
                R.id.actionCreateDrawing,
                R.string.create_drawing,
                R.drawable.ic_baseline_add_32px
            ),
            ActionsView.GalleryAction(
                R.id.actionCreateProject,
                R.string.create_project,
                R.drawable.ic_baseline_crop_square_32px
            ),
            ActionsView.GalleryAction(
                R.id.actionImportFile,
                R.string.import_files_title,
                R.drawable.ic_baseline_arrow_downward_32px
            ),
            ActionsView.GalleryAction(
                R.id.actionPasteFromClipboard,
                R.string.paste_from_clipboard,
                R.drawable.ic_buttons_light_ui_btn_clipboard
            ),
            ActionsView.GalleryAction(
                R.id.actionTakePicture,
                R.string.take_picture,
                R.drawable.ic_baseline_photo_camera_32px
            )
        )
    }

    /**
     * imagePath is passed through to openNewDrawing, and null creates a blank drawing. With
     * autoOpen, the add button and header buttons are disabled until the new drawing opens. On
     * that success path the button stays disabled, and onResume turns it back on.
     */
    fun createDrawing(imagePath: String? = null, autoOpen: Boolean) {
        if (autoOpen) {
            // stop the user from firing off two creates by getting rid of FAB until we get a reply
            addButton?.let { it.isEnabled = false }
            headerBar.enableButtons(false)
        }
        // The project is captured before the coroutine starts, so the drawing goes into the
        // project that was current at the tap even if the page changes during creation.
        val project = galleryRepo.projectData(currentPage)
        val pId = project.id
        viewModel.viewModelScope.launch {
            try {
                val drawing = galleryRepo.createDrawingAsync(
                    pId, activity.getString(R.string.default_name_drawing)
                )
                userPreferences.drawingCreated()
                // The index is looked up after creation, so the insertion animation targets the
                // position the new drawing takes under the project's sorting.
                galleryAdapter.drawingAdded(pId, galleryRepo.drawingIndex(pId, drawing.id), 200L) {
                    // make sure the FAB can be used if we're not opening a new drawing
                    if (!autoOpen) {
                        addButton?.let { fab -> fab.isEnabled = true }
                    } else {
                        // The header buttons are re-enabled only inside the open request passed to
                        // drawingLauncher.onDrawingCreated.
                        drawingLauncher.onDrawingCreated {
                            drawingLauncher.openNewDrawing(drawing.id, drawing.name, pId, project.name, imagePath, null)
                            headerBar.enableButtons(true)
                        }
                    }
                }
            } catch (e: Exception) {
                // On failure both controls are re-enabled, but the header buttons only when this
                // call disabled them.
                Timber.e(e)
                // the drawing wasn't set up, so make the FAB usable again
                addButton?.let { fab -> fab.isEnabled = true }
                if (autoOpen) headerBar.enableButtons(true)
            }
        }
    }

    override fun onActionClicked(id: Int) {
        // Every branch is followed by actionsDismissed with the tapped id, so the menu always
        // closes.
        when (id) {
            R.id.actionCreateDrawing -> createDrawing(autoOpen = true)
            R.id.actionCreateProject -> createProject()
            R.id.actionImportFile -> {
                // launches the file picker
                appViewModel.importFileFromPicker()
            }
            R.id.actionTakePicture -> {
                appViewModel.takePicture()
            }
            R.id.actionPasteFromClipboard -> pasteFromClipboard()
        }
        // Passing the id keeps the add button disabled after create drawing, because createDrawing
        // controls it from then on.
        actionsDismissed(id)
    }

    override fun onActionsDismissed() {
        // 0 is never R.id.actionCreateDrawing, so a plain dismissal always re-enables the add
        // button.
        actionsDismissed(0)
    }

    override fun onSortingDismissed() {
        // Closing the sorting view without a choice restores the add button that openSortingMenu
        // disabled.
        sortingView?.hide()
        addButton?.isEnabled = true
    }

    // This is called when a sorting option is clicked *or* the sorting view is dismissed
    // so the behaviour in the 2 cases has to be different.
    override fun onSortingActionClicked(projectId: String, id: Int) {
        // Runs as a later message on the sorting view's handler. If the view is not attached,
        // View.getHandler returns null and nothing runs.
        sortingView?.handler?.post {
            // if we have a projectId we know its a tap and so update the repo
            if (projectId.isNotBlank()) {
                // A non-blank id that no longer matches a project throws, because sorting a
                // missing project has no meaning.
                val project = galleryRepo.projectData(projectId)
                    ?: throw IllegalStateException("Failed to find project with id $projectId when sorting options dismissed")

                // Choosing the mode that is already active flips that mode's direction, and
                // choosing another mode keeps that mode's stored direction. For example,
                // DateCreated ascending tapped again becomes descending. Alphabetically tapped
                // while DateCreated is active switches mode and keeps ascAlphabetical.
                val updatedSorting = when (id) {
                    R.id.sortingOptionManual -> {
                        if (project.sorting.mode != Project.Sorting.Mode.Manual) {
                            project.sorting.copy(mode = Project.Sorting.Mode.Manual)
                        } else {
                            // tapping manual again leaves the sorting unchanged
                            null
                        }
                    }
                    R.id.sortingOptionDateCreated -> {
                        project.sorting.copy(mode = Project.Sorting.Mode.DateCreated, ascDateCreated =
                            if (project.sorting.mode == Project.Sorting.Mode.DateCreated) !project.sorting.ascDateCreated // reverse
                            else project.sorting.ascDateCreated)
                    }
                    R.id.sortingOptionDateModified -> {
                        project.sorting.copy(mode = Project.Sorting.Mode.DateModified, ascDateModified =
                            if (project.sorting.mode == Project.Sorting.Mode.DateModified) !project.sorting.ascDateModified // reverse
                            else project.sorting.ascDateModified)
                    }
                    R.id.sortingOptionAlphabetical -> {
                        project.sorting.copy(mode = Project.Sorting.Mode.Alphabetically, ascAlphabetical =
                            if (project.sorting.mode == Project.Sorting.Mode.Alphabetically) !project.sorting.ascAlphabetical // reverse
                            else project.sorting.ascAlphabetical)
                    }
                    else -> {
                        // Unknown ids give no update, so nothing is written.
                        null
                    }
                }

                if (updatedSorting != null) {
                    // The repository is sorted first. Then the view's flags are refreshed, the
                    // page moves to the project's index if it differs, and the adapter receives
                    // the project read back after sorting.
                    viewModel.viewModelScope.launch {
                        // update the project sorting in the repo
                        galleryRepo.sortProjectAsync(projectId, updatedSorting)
                        // refresh the sorting flags shown in the sorting view
                        sortingView?.let {
                            it.updateSortingFlags(createSortingFlags(updatedSorting))
                        }
                        updateCurrentPage(galleryRepo.projectIndex(projectId))
                        galleryRepo.projectData(projectId)?.let { galleryAdapter.updateProject(it) }
                    }
                }
            }
        }
    }

    /**
     * Restores the add button's rotation from the 45 degrees set by openActionsMenu.
     */
    private fun actionsDismissed(actionId: Int) {
        actionsView?.hide()
        addButton?.apply {
            animate()
                .rotation(0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .start()
        }
        // The re-enable is posted to the actions view's handler, so it runs after the hide. If the
        // view is detached and has no handler, the button stays as it is.
        actionsView?.handler?.post {
            // make sure the FAB is usable if we're not opening a drawing
            if (actionId != R.id.actionCreateDrawing) {
                addButton?.let { it.isEnabled = true }
            }
        }
    }

    /*
     * Open as anchored to top-left or bottom
     */
    fun openActionsMenu(anchoredToFab: Boolean) {
        if (actionsView?.notVisible() == true) {

            // stop the user from firing off two creates by getting rid of FAB until we get a reply
            addButton?.isEnabled = false

            val actionsToHide = mutableListOf<Int>()
            val gotClip = activity.gotClipboardData()
            // The paste action is listed only when gotClipboardData reports data, so an empty
            // clipboard hides it.
            if (gotClip) {
                // do nothing
            } else {
                actionsToHide.add(R.id.actionPasteFromClipboard)
            }
            // The add button's long press passes true and places the menu at the bottom centre,
            // rotating the button 45 degrees. Other callers get the top-left position.
            if (anchoredToFab) {
                // align the actions menu with the FAB
                actionsView?.showAtBottomCentre(actionsToHide)
                addButton?.apply {
                    animate()
                        .rotation(45f)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .start()
                }
            } else {
                // align the actions menu with the top-left
                actionsView?.showAtTopLeft(actionsToHide)
            }
        } else {
            actionsDismissed(0)
        }
    }

    /**
     * Works as a toggle. On open, the current project's id is handed to the sorting view, which
     * passes it back to onSortingActionClicked when an option is tapped.
     */
    fun openSortingMenu() {
        Timber.d("openSortingMenu")
        if (sortingView?.notVisible() == true) {
            val currentProject = galleryRepo.projectData(currentPage)
            // ensure the fab can't be tapped while the sort panel is open
            addButton?.isEnabled = false
            sortingView?.show(
                currentProject.id, currentProject.sorting.mode.toId(), createSortingFlags(currentProject.sorting)
            )
        } else {
            sortingView?.hide()
            addButton?.isEnabled = true
        }
    }

    /**
     * Creates a list of booleans whose indexes line up with the action ids when passed
     * to the SortingView. true == ascending
     */
    internal fun createSortingFlags(currentSorting: Project.Sorting): List<Boolean> =
        listOf(true, currentSorting.ascDateCreated, currentSorting.ascDateModified, currentSorting.ascAlphabetical)

    fun onStopped() {
        // Called when the gallery stops, so hard deletions held by the adapter are flushed at that
        // point.
        galleryAdapter.flushHardDeletions()
    }

    /**
     * The new project copies the current project's column density and the pager's width, and uses
     * default sorting. The header menu button is disabled until the create attempt finishes.
     */
    private fun createProject() {
        headerBar.enableMenuButton(false)

        val newImportedProject = Project(
            name = activity.getString(R.string.default_name_project),
            description = activity.getString(R.string.default_description_project),
            created = Project.createTimestamp(),
            modified = Project.createTimestamp(),
            columnDensity = galleryRepo.projectData(currentPage).columnDensity,
            width = pagerView.width,
            sorting = Project.defaultSorting()
        )

        // the new project is inserted immediately after the current project. The insertion point both determines
        // where to store the project in the project order and what project index to scroll to for pager navigation.
        val insertionIndex = currentPage + 1

        Timber.i("Creating project at index $insertionIndex of ${galleryRepo.projectsSize()} projects")

        analytics.logEvent(AnalyticsEvent.PROJECT_CREATE)

        viewModel.viewModelScope.launch {
            addButton?.isEnabled = false
            try {
                // The project is persisted first and then added to the repository's in-memory list
                // at the same index, before the adapter is told about it.
                galleryRepo.createProjectAsync(newImportedProject, insertionIndex)
                Timber.i("...project created")
                galleryRepo.addNewProject(newImportedProject, insertionIndex)
                galleryAdapter.projectAdded(newImportedProject.id, pagerView.width)
                // Navigation is posted 250 ms later on newProjectHandler, so onShutdown can cancel
                // it. The page change then reaches updateCurrentPage through onPageSelected.
                newProjectHandler.postDelayed({
                    // move to the new project
                    pagerView.setCurrentItem(insertionIndex, true)
                    sidePanel.scrollToPosition(insertionIndex)
                }, 250L)

                headerBar.enableMenuButton(true)
                // At this point currentPage still points at the old project. The new row becomes
                // selected once the delayed navigation triggers updateCurrentPage.
                sidePanelAdapter.setProjects(buildProjectSummaries(), currentPage)
            } catch (e: Exception) {
                Timber.e(e, "creating project")
                headerBar.enableMenuButton(true)
            } finally {
                // Runs on success and on failure, so the add button never stays disabled after a
                // create attempt.
                addButton?.isEnabled = true
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        Timber.d("onPageScrollStateChanged: $state")
        // The adapter is told the current page on every scroll state change, including the start
        // of a drag and the return to idle.
        galleryAdapter.projectsScrolled(currentPage)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        Timber.d("onPageScrolled: $position")
    }

    override fun onPageSelected(position: Int) {
        Timber.d("onPageSelected: $position")
        // An unforced update, so selecting the page that is already current does nothing.
        updateCurrentPage(position)
    }

    // a position of -1 keeps the current page
    private fun updateCurrentPage(position: Int, forced: Boolean = false) {
        // Runs when the index changes or when forced. With -1 the index stays the same and the
        // rest of the refresh still runs.
        if (currentPage != position || forced) {
            currentPage = if (position == -1) currentPage else position
            // The pinch handler is brought in line with the new project's column count, so the
            // next pinch starts from that project's span.
            pagerView.pinchZoomHandler?.updateScale(
                galleryAdapter.projectSpans(currentPage).columns
            )
            val project = galleryRepo.projectData(currentPage)
            // The view model receives the project's name, its index and the total number of
            // projects.
            viewModel.projectChanged(
                FragmentsViewModel.ActiveProjectDetails(project.name, currentPage, galleryRepo.projectsSize())
            )
            // The index is saved here, so the constructor and setViews restore the last active
            // project on the next start.
            userPreferences.saveInt("keyActiveProjectIndex", currentPage)
            galleryAdapter.updateProject(project)
            sidePanelAdapter.setSelectedProject(currentPage)
        }
    }

    /**
     * The return value tells the pinch handler whether the request was accepted. It is false while
     * a span transition is running. An unchanged span starts no transition and still returns true.
     */
    private fun updateSpan(newSpan: Int): Boolean {
        val allowed = !pagerView.updateSpanRunning
        if (allowed) {
            if (galleryAdapter.getProjectGridSpan(currentPage) != newSpan) {
                // The transition is started before setProjectGridSpan, so the span change is the
                // layout change it animates. Its listener sets the running flag on start and
                // clears it on end.
                TransitionManager.go(
                    Scene(pagerView),
                    GalleryTransition().apply {
                        addListener(object : TransitionListenerAdapter() {
                            override fun onTransitionStart(transition: Transition) {
                                pagerView.updateSpanRunning = true
                            }

                            override fun onTransitionEnd(transition: Transition) {
                                pagerView.updateSpanRunning = false
                            }
                        })
                    }
                )
                galleryAdapter.setProjectGridSpan(currentPage, newSpan)
            }
        }
        return allowed
    }

    fun onPause() {
        // dismiss the actions menu if it's showing
        if (actionsView?.let { it.visibility == View.VISIBLE } == true) {
            actionsDismissed(0)
        }
    }

    fun onResume() {
        // reset the FAB
        addButton?.isEnabled = true
        headerBar.setHeaderBarInteraction { controlActionStarted() }
        // Re-runs the width checks, since the window may have changed while paused. This can
        // reopen or hide the panel.
        windowSizeChanged(activity.resources.windowSizeDp())
    }

    /**
     * Forwards header bar interactions to the open actions and sorting views.
     */
    private fun controlActionStarted() {
        actionsView?.otherControlInteractionStarted()
        sortingView?.otherControlInteraction()
    }

    /**
     * Imports every non-empty dropped file into the current project once storage read permission
     * is granted. Each file is first turned into an import result, and the results are then
     * handled in order. An exception thrown for any file stops the whole batch and shows a
     * snackbar, and the drag state is ended in finally.
     */
    fun onFilesDropped(droppedFiles: List<DroppedFile>) {
        Timber.d("got droppedFiles ${droppedFiles.map { "${it.type} " }}")
        // skip dropped files that carry no data
        val knownDroppedFiles = droppedFiles.filter { !it.droppedData.isEmpty() }
        if (knownDroppedFiles.isNotEmpty()) {
            appViewModel.dragDropStarted(true)
            // The app cache directory holds the intermediate files from downloads, decoded images
            // and the file importer.
            val temporaryDir = activity.cacheDir
            val fileImporter = FileImporter(temporaryDir, activity.contentResolver)

            viewModel.viewModelScope.launch {
                val result = Peko.requestPermissionsAsync(
                    activity,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                when (result) {
                    is PermissionResult.Granted -> {
                        try {
                            val fileImportResults =
                                ArrayList<FileImporter.ImportResult>()
                            // All files are converted before any result is handled, so the
                            // handling step knows the total number of results.
                            knownDroppedFiles.forEach { dropped ->
                                fileImportResults.add( // all dropped files are attempted
                                    when {
                                        // A CONCEPTS_DATA entry only marks the result. Its content
                                        // comes from appClipboard during handling.
                                        dropped.type == ImportFormat.CONCEPTS_DATA ->
                                            FileImporter.ImportResult.ConceptsDataImport
                                        // Content with a URI takes precedence over link and
                                        // embedded text, and is imported into the project at
                                        // currentPage.
                                        dropped.droppedData.uri() != null -> {
                                            fileImporter.import(
                                                galleryRepo,
                                                dropped.droppedData.uri()!!,
                                                currentPage,
                                                activity.getString(R.string.imported_drawing_default_name)
                                            )
                                        }
                                        // downloads images
                                        dropped.droppedData.sourceType == DroppedData.SourceType.Link -> {
                                            // Link entries are downloaded into the cache
                                            // directory, and embedded entries are decoded there.
                                            // Both assume text() is non-null for these source
                                            // types.
                                            downloadImage(
                                                temporaryDir,
                                                dropped.droppedData.text()!!,
                                                okHttpClient
                                            )
                                        }
                                        dropped.droppedData.sourceType == DroppedData.SourceType.Embedded -> {
                                            decodeImage(
                                                temporaryDir,
                                                dropped.droppedData.text()!!
                                            )
                                        }
                                        else -> {
                                            FileImporter.ImportResult.Failure(R.string.error_failed_to_import_dropped)
                                        }
                                    }
                                )
                            }

                            fileImportResults.forEach { imported ->
                                Timber.d("file imported")
                                when (imported) {
                                    is FileImporter.ImportResult.ConceptsImport -> {
                                        analytics.logEvent(AnalyticsEvent.DRAWING_IMPORT)
                                        val importedDrawing = imported.drawing
                                        // open the drawing straight away if it's the only result & the app isn't in multi-window
                                        val onCreate =
                                            fileImportResults.size == 1 && !activity.isInMultiWindowMode
                                        drawingImported(
                                            FragmentsViewModel.Event.DrawingImport(
                                                importedDrawing,
                                                onCreate
                                            )
                                        )
                                    }
                                    is FileImporter.ImportResult.ImageImport -> {
                                        // MainActivity is brought forward first. The auto-open
                                        // flag for the image is true when the dropped list had
                                        // exactly one entry.
                                        activity.startActivity(Intent(activity, MainActivity::class.java))
                                        viewModel.importImage(
                                            imported.imagePath,
                                            null,
                                            droppedFiles.size == 1
                                        )
                                    }
                                    is FileImporter.ImportResult.ConceptsDataImport -> {
                                        // creates a drawing from the Concepts data on the app clipboard
                                        activity.startActivity(Intent(activity, MainActivity::class.java))
                                        // Creates a drawing from the file path that appClipboard
                                        // provides, with auto-open on a single-entry drop.
                                        createDrawing(
                                            appClipboard.conceptsContentFilePath(),
                                            droppedFiles.size == 1
                                        )
                                    }
                                    is FileImporter.ImportResult.Failure -> {
                                        // Each failure shows its own message, so a batch with two
                                        // failures shows two notifications.
                                        val message = activity.getString(imported.msgResId)
                                        appViewModel.showNotification(
                                            AppViewModel.NotificationEvent.Show(buttonText = null, message = message, emphasise = true)
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Timber.e("Drag and dropping")
                            Snackbar.make(pagerView, R.string.error_failed_to_import_dropped, Snackbar.LENGTH_SHORT).show()
                        } finally {
                            appViewModel.dragDropEnded()
                        }
                    }
                    is PermissionResult.Denied.JustDenied, is PermissionResult.Cancelled -> {
                        // Just denied or cancelled only ends the drag. The two lasting denials
                        // instead report a permission problem to the app view model.
                        appViewModel.dragDropEnded()
                    }
                    is PermissionResult.Denied.NeedsRationale, is PermissionResult.Denied.DeniedPermanently -> {
                        appViewModel.dragDropPermissionDenied()
                    }
                }
            }
        }
    }

    fun openDrawing(projectId: String, drawingId: String) {
        drawingLauncher.openExistingDrawing(projectId, drawingId)
    }

    /**
     * PDFs are detected through the engine and checked against the subscriber and PDF licence
     * state. Other images go through the image import guard. Each guard is given a create callback
     * that starts createDrawing and a showStore callback for when the import is not allowed.
     */
    fun checksBeforeImageImport(filePath: String, autoOpen: Boolean) {
        if (filePath.isPdfFile { engine.isPdf(it) }) {
            ImportPdfGuard(
                isSubscriber = appViewModel.isSubscriber(),
                isPdfLicenced = appViewModel.isPdf(),
                create = { createDrawing(filePath, autoOpen); true },
                showStore = {
                    appViewModel.notificationEvent(
                        AppViewModel.NotificationEvent.Show(
                            activity.getString(R.string.dialog_action_visit_the_store),
                            activity.getString(R.string.dialog_message_purchase_pdf),
                            true,
                            null,
                            AppViewModel.Event.ShowStore,
                            0
                        )
                    )
                }
            )
        } else {
            // if premium or subscriber we don't show the imports remaining snackbar
            val unlimitedImports = appViewModel.isPro() || appViewModel.isSubscriber()
            ImportImageGuard(
                userPreferences,
                isSubscriber = unlimitedImports,
                create = { imports ->
                    createDrawing(filePath, autoOpen)
                    if (!unlimitedImports) importsNotification(imports)
                    true
                },
                showStore = {
                    importsNotification(0)
                }
            )
        }
    }

    /**
     * The count chooses the plural form and fills it in. For example, 1 selects the singular
     * free_imports text, and 0 and 5 select the forms the resources give for those counts.
     */
    private fun importsNotification(importsRemaining: Int) {
        appViewModel.notificationEvent(
            AppViewModel.NotificationEvent.Show(
                activity.getString(R.string.dialog_action_visit_the_store),
                activity.getString(
                    R.string.image_imports_message_remaining,
                    activity.resources.getQuantityString(R.plurals.free_imports, importsRemaining, importsRemaining)
                ),
                true,
                null,
                AppViewModel.Event.ShowStore,
                0
            )
        )
    }

    /**
     * Must be called from a coroutine. The steps run in order: clear the drawing's cache entries,
     * reload repository data, refresh the project's drawings, back up, then update the adapter. A
     * project id missing from the repository throws IllegalStateException at either lookup.
     */
    suspend fun onDrawingClosed(drawingClosed: FragmentsViewModel.DrawingClosed) {
        /*
         Purge the thumbnail & metadata caches - the user may have drawn in this drawing, in which case we need to
         rebuild the drawing & metadata caches.
         */
        metadataLoader.clearCacheEntry(drawingClosed.drawingId)
        thumbnailLoader.clearCacheEntry(drawingClosed.drawingId)
        // All repository data is reloaded before the project is read, so the refresh below starts
        // from current data.
        galleryRepo.listAllData()
        // refreshDrawingsData needs a fresh instance of the project from the repository
        val refreshedProjectData = galleryRepo.projectData(drawingClosed.projectId)
            ?: throw IllegalStateException("Failed to find project id ${drawingClosed.projectId}")
        galleryRepo.refreshDrawingsData(refreshedProjectData)
        // Backup starts only after the project's drawings have been refreshed.
        backupService.backup()
        // look the project up again after the refresh
        val projectData = galleryRepo.projectData(drawingClosed.projectId)
            ?: throw IllegalStateException("Failed to find project id ${drawingClosed.projectId}")
        galleryAdapter.updateProjectDrawing(projectData.id)

        // The current time is passed so the rating logic can decide whether a review prompt is
        // due.
        if (userRating.shouldPromptAfterClosingDrawing(Date())) {
            Timber.d("Prompting to review the app after closing drawing")
            UserRatingPrompts(activity, userRating, userSupport, analytics).promptToReview()
        }

        // The closed drawing's blurred image becomes the container background.
        containerView.background = BlurBackground(activity, thumbnailLoader)
            .createBlurredBackground(drawingClosed.projectId, drawingClosed.drawingId)
    }

    /**
     * Cancelling the newsletter dialog needs no action, since the single-event flag was already
     * cleared when it was shown.
     */
    override fun onCancelled() {
    }
}
