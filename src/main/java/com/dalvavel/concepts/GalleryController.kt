/*
 * Drives the gallery screen. It connects a GalleryPager to a GalleryAdapter, answers gallery
 * event-bus streams, and runs the create-drawing, create-project, import and sorting flows from
 * the add button and popup menus. currentPage starts at -1 and is the shared state most methods
 * use to find the active project through dataSource.projectData. setViews must run before any
 * event or menu callback touches the lateinit pagerView and addButton. Work runs on the io
 * scheduler and reports back on the main thread, where buttons disabled at the start are enabled
 * again. shutdown disposes the subscriptions and clears pending handler posts.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.model.Project
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Point
import android.os.Handler
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dalvavel.concepts.analytics.Analytics
import com.dalvavel.concepts.analytics.AnalyticsEvent
import com.dalvavel.concepts.controller.DrawingLauncher
import com.dalvavel.concepts.eventbus.ActiveProjectDetails
import com.dalvavel.concepts.eventbus.GalleryEventBus
import com.dalvavel.concepts.gallery.ThumbnailLoader
import com.dalvavel.concepts.gallery.view.ActionsView
import com.dalvavel.concepts.gallery.view.GalleryPager
import com.dalvavel.concepts.gallery.view.SortingView
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.view.GalleryTransition
import com.dalvavel.concepts.view.HeaderBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.min
import kotlin.ranges.ClosedRange
import timber.log.Timber

/**
 * Maps a sorting mode to the id of its menu option so SortingView can mark the active option; the
 * when covers all three modes with no else branch.
 */
internal fun Project.Sorting.Mode.toId(): Int {
    return when (this) {
        Project.Sorting.Mode.Manual -> R.id.sortingOptionManual
        Project.Sorting.Mode.Alphabetically -> R.id.sortingOptionAlphabetical
        Project.Sorting.Mode.DateModified -> R.id.sortingOptionDateModified
    }
}

class GalleryController(
    private val activity: FragmentActivity,
    val dataSource: GalleryDataSource,
    val headerBar: HeaderBar,
    private val span: Int,
    private val spanRange: ClosedRange<Float>,
    val userPreferences: UserPreferences,
    private val galleryEventBus: GalleryEventBus,
    val openDrawingOnCreate: Boolean,
    thumbnailLoader: ThumbnailLoader,
    val analytics: Analytics
) : ViewPager.OnPageChangeListener, ActionsView.Listener, SortingView.Listener {
    /**
     * Both views are null until setViews, so every use goes through a safe call.
     */
    private var actionsView: ActionsView? = null
    private var sortingView: SortingView? = null
    /**
     * Stays -1 until updateCurrentPage first runs, which setViews triggers either directly or
     * through onPageSelected.
     */
    var currentPage = -1
    private lateinit var pagerView: GalleryPager
    private lateinit var addButton: FloatingActionButton
    private val galleryDisposables = mutableListOf<Disposable>()
    val drawingLauncher =
        DrawingLauncher(activity, headerBar, dataSource, thumbnailLoader, analytics)
    /**
     * Kept separate so shutdown can cancel delayed drawing opens and page switches that are still
     * queued.
     */
    val openOnCreateHandler = Handler()
    val newProjectHandler = Handler()
    /**
     * Any project change reported by the adapter forces a page update; a position of -1 keeps the
     * current index.
     */
    val adapter =
        GalleryAdapter(
            activity,
            drawingLauncher,
            dataSource,
            thumbnailLoader,
            analytics
        ) { position: Int ->
            updateCurrentPage(position, true)
        }

    init {
        // A new-project event opens the actions menu at the top left, not anchored to the add
        // button.
        galleryDisposables.add(galleryEventBus.getNewProject().subscribe(
            { openActionsMenu(false) },
            { Timber.e(it) }
        ))

        galleryDisposables.add(galleryEventBus.getSortingOptions().subscribe(
            { openSortingMenu() },
            { Timber.e(it) }
        ))

        // An imported drawing is animated into the current project at its sorted index with a 200
        // delay, then opened 100 ms after the scroll ends; the add button stays disabled
        // meanwhile.
        galleryDisposables.add(galleryEventBus.getDrawingImported().subscribe(
            { drawing ->
                addButton.isEnabled = false
                analytics.logEvent(AnalyticsEvent.DRAWING_IMPORT)
                val project = dataSource.projectData(currentPage)
                adapter.drawingAdded(
                    project.id,
                    dataSource.drawingIndex(project.id, drawing.id), 200
                ) {
                    openOnCreateHandler.postDelayed({
                        drawingLauncher.openNewDrawing(
                            drawing.id,
                            drawing.name,
                            project.id,
                            project.name
                        )
                    }, 100)
                }
            },
            { Timber.e(it) }
        ))

        // flatMapSingle makes each closed drawing wait for its project's drawings to be refreshed
        // before the backup and UI steps run; an error anywhere ends this subscription.
        galleryDisposables.add(
            galleryEventBus.getDrawingClosed().flatMapSingle { drawingClosed ->
                dataSource.refreshDrawingsData(
                    dataSource.projectData(drawingClosed.projectId)
                        ?: error("Failed to find project id ${drawingClosed.projectId}")
                ).map { drawingClosed }
            }.map { drawingClosed ->
                Timber.d("drawing closed, backing up...")
                (activity as MainActivity).backupProject(drawingClosed.projectId) { task ->
                    if (task.isSuccessful) {
                        Timber.d("...back up  drawing complete")
                    } else {
                        Timber.e("...failed to backup drawing ${drawingClosed.drawingId}: ${task.exception}")
                    }
                }
                val project = dataSource.projectData(drawingClosed.projectId)
                    ?: error("Failed to find project id ${drawingClosed.projectId}")
                adapter.updateProject(project)
                // Publishes the current page index, not the closed drawing's project index,
                // together with the closed project's name.
                galleryEventBus.getActiveProject().onNext(
                    ActiveProjectDetails(
                        project.name,
                        currentPage,
                        dataSource.projectsSize()
                    )
                )
                drawingClosed
            }.subscribe(
                { (_, _, openAnother) ->
                    if (openAnother) {
                        // The third component of the closed-drawing event asks for another new
                        // drawing right away.
                        createDrawing()
                    }
                },
                { Timber.e(it) }
            )
        )
    }

    fun setViews(
        pagerView: GalleryPager,
        addButton: FloatingActionButton,
        actionsView: ActionsView,
        sortingView: SortingView
    ) {
        this.sortingView = sortingView
        this.actionsView = actionsView
        this.pagerView = pagerView
        this.addButton = addButton

        // These ids are the ones onActionClicked dispatches on.
        actionsView.setOptions(
            listOf(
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
                    R.id.actionImportDrawing,
                    R.string.import_title,
                    R.drawable.ic_baseline_arrow_downward_32px
                )
            ), this
        )
        // The order here, manual then date then alphabetical, matches the order of the direction
        // flags passed to sortingView.show.
        sortingView.setOptions(
            listOf(
                SortingView.SortingAction(
                    R.id.sortingOptionManual,
                    R.string.sorting_option_manual,
                    R.drawable.ic_sort_manually
                ),
                SortingView.SortingAction(
                    R.id.sortingOptionDateModified,
                    R.string.sorting_option_date_modified,
                    R.drawable.ic_sort_date
                ),
                SortingView.SortingAction(
                    R.id.sortingOptionAlphabetical,
                    R.string.sorting_option_alphabetical,
                    R.drawable.ic_sort_alphabetically
                )
            ), this
        )

        pagerView.addOnPageChangeListener(this)
        pagerView.adapter = adapter

        // The first callback applies a zoom step as a whole column count while pinching; the
        // second saves that count as the current project's zoom in the background.
        pagerView.pinchZoomHandler = PinchZoomTouchHandler(
            activity,
            { updateSpan(it.toInt()) },
            {
                dataSource.saveProjectZoomAsync(dataSource.projectData(currentPage).id, it.toInt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { Timber.d("Saved project zoom") },
                        { Timber.e(it) }
                    )
            }, 1.0f..4.0f, spanRange, span
        )
        // Every size change goes to the adapter, which forwards it to each project's grid adapter.
        pagerView.setSizeChanged { width, height ->
            adapter.sizeChanged(Point(width, height))
        }

        // Double clamp ensures on an empty list we will start at zero (rather than -1), then on a non-empty list we stick to within range

        val index = kotlin.math.max(
            0,
            min(userPreferences.loadActiveProjectIndex(), dataSource.projects().size - 1)
        )
        // For example, a saved index of 5 with 3 projects gives min(5, 2) = 2; with no projects
        // min(5, -1) = -1 is raised to 0.
        pagerView.setCurrentItem(index, false)
        // ViewPager reports onPageSelected only when the item changes, and a fresh pager starts at
        // 0, so index 0 needs a forced update.
        if (index == 0) {
            updateCurrentPage(index, true)
        }

        addButton.setOnClickListener { createDrawing() }
        // A long press opens the menu anchored to the button; returning true consumes the press.
        addButton.setOnLongClickListener {
            openActionsMenu(true)
            true
        }
    }

    /**
     * With openDrawingOnCreate, the buttons stay disabled until the new drawing opens; otherwise
     * they come back once the list has scrolled to it.
     */
    @SuppressLint("CheckResult")
    private fun createDrawing() {
        if (openDrawingOnCreate) {
            addButton.isEnabled = false
            headerBar.enableButtons(false)
        }
        val project = dataSource.projectData(currentPage)
        val projectId = project.id
        dataSource.createDrawingAsync(
            projectId,
            activity.getString(R.string.default_name_drawing),
            pagerView.width < pagerView.height
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { drawing ->
                    userPreferences.drawingCreated()
                    adapter.drawingAdded(
                        projectId,
                        dataSource.drawingIndex(projectId, drawing.id),
                        if (openDrawingOnCreate) 200 else 0
                    ) {
                        if (openDrawingOnCreate) {
                            openOnCreateHandler.postDelayed({
                                drawingLauncher.openNewDrawing(
                                    drawing.id,
                                    drawing.name,
                                    projectId,
                                    project.name
                                )
                            }, 100)
                        } else {
                            addButton.isEnabled = true
                            headerBar.enableButtons(true)
                        }
                    }
                },
                {
                    // On failure the buttons are enabled again so the user can retry.
                    Timber.e(it)
                    addButton.isEnabled = true
                    headerBar.enableButtons(true)
                })
    }

    override fun onActionClicked(id: Int) {
        when (id) {
            R.id.actionCreateDrawing -> {
                createDrawing()
            }
            R.id.actionCreateProject -> {
                createProject()
            }
            R.id.actionImportDrawing -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                    .apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "application/*"
                    }
                activity.startActivityForResult(
                    intent,
                    4
                )
            }
        }
        // Runs for every action, including unknown ids; actionsDismissed leaves the buttons
        // disabled only for create-drawing, whose flow enables them itself.
        actionsDismissed(id)
    }

    override fun onActionsDismissed() {
        // 0 never equals R.id.actionCreateDrawing, so plain dismissal always enables the buttons
        // again.
        actionsDismissed(0)
    }

    override fun onSortingDismissed() {
        sortingView?.hide()
        addButton.isEnabled = true
        headerBar.enableButtons(true)
    }

    override fun onSortingActionClicked(projectId: String, id: Int) {
        // Posted to the sorting view's handler; a blank project id changes nothing beyond enabling
        // the header buttons. Tapping the active alphabetical or date option flips its direction,
        // and tapping a different option switches mode but keeps that option's stored direction.
        // For example, Alphabetically ascending with Alphabetical tapped becomes descending, while
        // Manual with Alphabetical tapped becomes Alphabetically with its saved direction.
        sortingView?.handler?.post {
            headerBar.enableButtons(true)
            if (projectId.isNotBlank()) {
                val project = dataSource.projectData(projectId) ?: error("Failed to find project with id $projectId when sorting options dismissed")
                val sorting = when (id) {
                    R.id.sortingOptionAlphabetical -> {
                        project.sorting.copy(
                            mode = Project.Sorting.Mode.Alphabetically,
                            ascAlphabetical = if (project.sorting.mode == Project.Sorting.Mode.Alphabetically) !project.sorting.ascAlphabetical else project.sorting.ascAlphabetical
                        )
                    }
                    R.id.sortingOptionDateModified -> {
                        project.sorting.copy(
                            mode = Project.Sorting.Mode.DateModified,
                            ascDateModified = if (project.sorting.mode == Project.Sorting.Mode.DateModified) !project.sorting.ascDateModified else project.sorting.ascDateModified
                        )
                    }
                    R.id.sortingOptionManual -> {
                        // Tapping Manual while already manual yields null, so nothing is saved.
                        if (project.sorting.mode == Project.Sorting.Mode.Manual) {
                            null
                        } else {
                            project.sorting.copy(
                                mode = Project.Sorting.Mode.Manual
                            )
                        }
                    }
                    else -> null
                }

                if (sorting != null) {
                    dataSource.saveProjectSortingAsync(project.id, sorting)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                Timber.d("sorting changed")
                                adapter.updateProject(it)
                                // The menu is shown again with the saved state so it stays open;
                                // the leading true stands in for Manual, which has no direction.
                                sortingView?.show(
                                    project.id,
                                    it.sorting.mode.toId(),
                                    listOf(
                                        true,
                                        it.sorting.ascDateModified,
                                        it.sorting.ascAlphabetical
                                    )
                                )
                            },
                            { Timber.e(it) }
                        )
                }
            }
        }
    }

    /**
     * Hides the menu and turns the add button back from its 45 degree open pose.
     */
    private fun actionsDismissed(action: Int) {
        actionsView?.hide()
        addButton.animate()
            .rotation(0f)
            .scaleX(1f)
            .scaleY(1f)
            .start()
        // Posted to the actions view's handler; create-drawing is left out because createDrawing
        // enables the buttons itself.
        actionsView?.handler?.post {
            if (action != R.id.actionCreateDrawing) {
                addButton.isEnabled = true
                headerBar.enableButtons(true)
            }
        }
    }

    /**
     * Acts as a toggle: if the menu is missing or already showing, this dismisses it instead.
     */
    private fun openActionsMenu(anchoredToFab: Boolean) {
        val actionsView = this.actionsView
        if (actionsView != null && actionsView.notVisible()) {
            addButton.isEnabled = false
            if (anchoredToFab) {
                actionsView.showAtBottomRight()
                addButton.animate()
                    .rotation(45f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .start()
            } else {
                actionsView.showAtTopLeft()
            }
            headerBar.enableButtons(false)
        } else {
            actionsDismissed(0)
        }
    }

    /**
     * Also a toggle, showing the current project's mode and directions or hiding the menu.
     */
    private fun openSortingMenu() {
        val project = dataSource.projectData(currentPage)
        val sortingView = this.sortingView
        if (sortingView != null && sortingView.notVisible()) {
            addButton.isEnabled = false
            sortingView.show(
                project.id,
                project.sorting.mode.toId(),
                listOf(
                    true,
                    project.sorting.ascDateModified,
                    project.sorting.ascAlphabetical
                )
            )
            headerBar.enableButtons(false, listOf(R.id.tb_btn_new_canvas))
        } else {
            sortingView?.hide()
            addButton.isEnabled = true
            headerBar.enableButtons(true)
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    fun stopped() {
        adapter.flushHardDeletions()
    }

    /**
     * Clears both handlers before disposing the subscriptions, so no queued open or page switch
     * runs after shutdown.
     */
    fun shutdown() {
        openOnCreateHandler.removeCallbacksAndMessages(null)
        newProjectHandler.removeCallbacksAndMessages(null)
        galleryDisposables.forEach(Disposable::dispose)
        galleryDisposables.clear()
    }

    @SuppressLint("CheckResult")
    private fun createProject() {
        headerBar.enableMenuButton(false)
        val project = Project(
            activity.getString(R.string.default_name_project),
            activity.getString(R.string.default_description_project),
            created = Project.createTimestamp(),
            modified = Project.createTimestamp(),
            zoomLevel = dataSource.projectData(currentPage).zoomLevel,
            sorting = Project.defaultSorting()
        )
        // For example, on page 2 the project goes in at index 3.
        val insertAt = currentPage + 1
        analytics.logEvent(AnalyticsEvent.PROJECT_CREATE)
        dataSource.createProjectAsync(
            project,
            insertAt
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addButton.isEnabled = false }
            .doAfterTerminate { addButton.isEnabled = true }
            .subscribe(
                {
                    // The in-memory list is updated before the adapter, because projectAdded looks
                    // the project up in the data source and throws if it is missing.
                    dataSource.addNewProject(project, insertAt)
                    adapter.projectAdded(project.id)
                    // Posted, so the switch to the new page runs after this callback returns and
                    // after the adapter's data change.
                    newProjectHandler.post {
                        pagerView.setCurrentItem(insertAt, true)
                    }
                    headerBar.enableMenuButton(true)
                },
                {
                    Timber.e(it)
                    headerBar.enableMenuButton(true)
                })
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Any scroll state change closes a popup on the page recorded as current.
        adapter.projectsScrolled(currentPage)
    }

    override fun onPageSelected(position: Int) {
        updateCurrentPage(position)
    }

    /**
     * Runs only when the page changes or forced is true. It resyncs pinch scale, publishes the
     * active project, saves its index and refreshes its adapter.
     */
    private fun updateCurrentPage(
        position: Int,
        forced: Boolean = false
    ) {
        if (currentPage != position || forced) {
            // A position of -1 keeps the current page
            currentPage = if (position == -1) currentPage else position
            pagerView.pinchZoomHandler?.updateScale(adapter.projectSpans(currentPage).columns)
            val project = dataSource.projectData(currentPage)
            galleryEventBus.getActiveProject().onNext(
                ActiveProjectDetails(
                    project.name,
                    currentPage,
                    dataSource.projectsSize()
                )
            )
            userPreferences.saveActiveProjectIndex(currentPage)
            adapter.updateProject(project)
        }
    }

    /**
     * Returns whether no span transition was already running; while one runs, requests are
     * ignored. For example, 3 columns with newSpan 2 and nothing animating starts a transition,
     * sets 2 and returns true.
     */
    private fun updateSpan(newSpan: Int): Boolean {
        val notAnimating = !pagerView.updateSpanRunning
        if (notAnimating && adapter.getProjectGridSpan(currentPage) != newSpan) {
            val transition = GalleryTransition()
            transition.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    pagerView.updateSpanRunning = false
                }

                override fun onTransitionStart(transition: Transition) {
                    pagerView.updateSpanRunning = true
                }
            })

            // TransitionManager.go captures the pager before setProjectGridSpan changes the
            // layout, so the regrid is animated.
            TransitionManager.go(Scene(pagerView as ViewGroup), transition)
            adapter.setProjectGridSpan(currentPage, newSpan)
        }

        return notAnimating
    }

    fun onPause() {
        actionsView?.hide()
    }

    fun onResume() {
        addButton.isEnabled = true
        // The add button is enabled on resume and the launcher's open-drawing flag is cleared.
        drawingLauncher.clearDrawingOpenFlag()
    }
}
