/*
 * A ViewPager adapter that shows one page per project in the gallery repository, each page a grid
 * of that project's drawings. A ProjectAdapter and a span lookup are built for each project up
 * front, in init and projectAdded, while the grid layout manager and ProjectController are created
 * only when the pager instantiates the page. All four maps are keyed by project id and are emptied
 * together in deleteProject. Change callbacks from the controllers pass through this class to the
 * outer listener, and a deletion first clears the project's local state.
 */
package com.dalvavel.concepts.gallery

import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.PagerAdapter
import com.dalvavel.concepts.R
import com.dalvavel.concepts.backup.BackupEnabledStateObserver
import com.dalvavel.concepts.backup.BackupLog
import com.dalvavel.concepts.backup.BackupService
import com.dalvavel.concepts.common.ThumbnailLoader
import com.dalvavel.concepts.controller.DrawingLauncher
import com.dalvavel.concepts.controller.MoveDrawing
import com.dalvavel.concepts.controller.ProjectController
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.data.MetadataLoader
import com.dalvavel.concepts.databinding.ProjectContentsBinding
import com.dalvavel.concepts.extensions.headerBarBottom
import com.dalvavel.concepts.gallery.view.DrawingList
import com.dalvavel.concepts.gallery.view.GalleryLayoutManager
import com.dalvavel.concepts.model.Project
import com.dalvavel.concepts.storage.GalleryRepository
import com.dalvavel.concepts.view.extensions.padding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GalleryAdapter(
        private val activity: FragmentActivity,
        private val drawingLauncher: DrawingLauncher,
        private val galleryRepo: GalleryRepository,
        private val coroutineScope: CoroutineScope,
        private val backupService: BackupService,
        private val backupLog: BackupLog,
        private val backupEnabledStateObserver: BackupEnabledStateObserver,
        private val thumbnailLoader: ThumbnailLoader,
        private val metadataLoader: MetadataLoader,
        private val moveDrawingListener: MoveDrawing.View,
        private val analytics: Analytics,
        private var screenSize: Point,
        private val projectChangeListener: ProjectController.ProjectChangeListener,
        private val onShareDrawing: (path: String) -> Unit
) : PagerAdapter(), ProjectController.ProjectChangeListener {

    /**
     * Span lookup per project id. instantiateItem throws if a page's project has no entry here, so
     * createProjectAdapter must have run for a project before its page is built.
     */
    private val projectSpans = LinkedHashMap<String, ProjectSpanSizeLookup>()
    /**
     * Filled only in instantiateItem. setProjectGridSpan uses it to ask for a relayout after the
     * column count changes.
     */
    private val projectLayoutManagers = mutableMapOf<String, GridLayoutManager>()
    /**
     * One controller per project id. Replacing an entry closes the previous controller (see
     * instantiateItem).
     */
    private val drawingsControllers = mutableMapOf<String, ProjectController>()
    private val projectAdapters: MutableMap<String, ProjectAdapter> = mutableMapOf()

    /**
     * Builds adapters for every project known at construction, using the current screen width as
     * the fallback width.
     */
    init {
        galleryRepo.projects().forEach { project ->
            projectAdapters[project.id] = createProjectAdapter(project, screenSize.x)
        }
    }

    private fun createProjectAdapter(project: Project, width: Int): ProjectAdapter {
        // The lookup width is the larger of the project's stored width and the given width. For
        // example, a project width of 800 with a width of 1080 gives 1080, and a null project
        // width uses the given width.
        val projectSpanSizeLookup = ProjectSpanSizeLookup(project.columnDensity, maxOf(project.width ?: width, width))
        projectSpans.put(project.id, projectSpanSizeLookup)

        val adapter = ProjectAdapter(activity, project,
                thumbnailLoader,
                backupLog)

        // The adapter is filled with repository data at once, so it already holds drawings before
        // any page view exists.
        adapter.setAllData(project, galleryRepo.drawingData(project.id))
        adapter.setScreenSize(screenSize)
        return adapter
    }

    fun projectAdded(newProjectId: String, containerWidth: Int) {
        // Throws if the repository has no data for this id yet, so call this only after the
        // project has been stored.
        val project = galleryRepo.projectData(newProjectId) ?: throw IllegalStateException(
                "Failed to find project $newProjectId, got ${galleryRepo.projects().size} project")
        projectAdapters[newProjectId] =  createProjectAdapter(project, containerWidth)
        // Makes the pager query getCount and getItemPosition again, so the new page appears.
        notifyDataSetChanged()
    }

    fun drawingAdded(projectId: String, index: Int, delay: Long, scrollEndedAction: () -> Unit) {
        // Does nothing if this project's page has never been instantiated.
        drawingsControllers[projectId]?.drawingAdded(index, delay, scrollEndedAction)
    }

    // Pages keep their position unless their project is no longer in the repository
    override fun getItemPosition(obj: Any): Int {
        val recyclerView = (obj as ViewGroup).findViewById<DrawingList>(R.id.projectDrawingsList)
        val index = galleryRepo.projectIndex(recyclerView.projectId)
        // POSITION_NONE makes ViewPager destroy the page. Any other value is the project's current
        // index in the repository, so a reordered project moves with its page.
        return if (index == -1) POSITION_NONE else index
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The position is used directly as an index into the repository's project list.
        val project = galleryRepo.projectData(position)
        val projectId = project.id

        val layout = ProjectContentsBinding.inflate(LayoutInflater.from(activity), container, false)

        val recyclerView = layout.projectDrawingsList
        // Top padding keeps the first row below the header bar.
        recyclerView.padding(top = activity.resources.headerBarBottom())

        // The span count of 1 is only a placeholder. The lookup's totalSpan replaces it two lines
        // below.
        val gridLayoutManager = GalleryLayoutManager(activity, 1)
        val projectSpanSizeLookup = projectSpans[projectId] ?: throw IllegalStateException("Couldn't find span for project $project")
        gridLayoutManager.spanCount = projectSpanSizeLookup.totalSpan
        gridLayoutManager.spanSizeLookup = projectSpanSizeLookup
        gridLayoutManager.isItemPrefetchEnabled = false

        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.layoutTransition = null
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Stored on the list so getItemPosition can map a page view back to its project.
        recyclerView.projectId = projectId

        projectLayoutManagers.put(projectId, gridLayoutManager)

        // Relies on init or projectAdded having created an adapter for this id.
        val adapter = projectAdapters[projectId]!!

        // This pager adapter is passed as the controller's change listener, so the controller's
        // callbacks arrive at onProjectDeleted and the methods that follow it.
        val projectController = ProjectController(activity, drawingLauncher, projectId, coroutineScope,
                galleryRepo, backupService, backupEnabledStateObserver, metadataLoader, layout.root, recyclerView, adapter, thumbnailLoader,
                moveDrawingListener, analytics, this, onShareDrawing)

        // The adapter reports drawing events to this controller.
        adapter.setProjectDrawingsListener(projectController)
        recyclerView.adapter = adapter

        // Scroll-to-start scrolls to position 0. Once the scroll ends, using the 500 argument, it
        // focuses index 1.
        gridLayoutManager.setOnScrollToStart {
            recyclerView.smoothScrollToPosition(0)
            recyclerView.doActionOnScrollEnd(500) {
                recyclerView.focusIndex(1)
            }
        }
        gridLayoutManager.setOnScrollToEnd {
            // The last position is itemCount - 1, so with 12 items it is 11. That position is both
            // scrolled to and focused.
            val lastPosition = adapter.itemCount - 1
            recyclerView.smoothScrollToPosition(lastPosition)
            recyclerView.doActionOnScrollEnd(500) {
                recyclerView.focusIndex(lastPosition)
            }
        }

        projectController.sortingMode(project.sorting)
        // put returns the controller left from an earlier instantiation of this page, if there is
        // one, and that controller is closed so only the newest stays open.
        drawingsControllers.put(projectId, projectController)?.close()

        container.addView(layout.root)
        layout.root.tag = projectId
        return layout.root
    }

    override fun onProjectDeleted(projectId: String, drawingIds: List<String>) {
        // Local state is cleared before the deletion is passed on to the outer listener.
        deleteProject(projectId, drawingIds)
        projectChangeListener.onProjectDeleted(projectId, drawingIds)
    }

    /**
     * Throws if the project at this index has no span lookup.
     */
    fun projectSpans(index: Int) : ProjectSpanSizeLookup {
        val projectId = galleryRepo.projectData(index).id
        return projectSpans[projectId] ?: throw IllegalStateException("Failed to find project index $index in project spans")
    }

    fun updateProjectDrawing(projectId: String) {
        drawingsControllers[projectId]?.updateProjectAdapter()
    }

    fun updateProject(project: Project) {
        drawingsControllers[project.id]?.sortingMode(project.sorting)
        updateProjectAdapter(project)
    }

    fun updateProjectAdapter(project: Project) {
        // Does nothing if no adapter exists for the project.
        projectAdapters[project.id]?.setAllData(project, galleryRepo.drawingData(project.id))
    }

    private fun deleteProject(projectId: String, deletedDrawingIds: List<String>) {
        projectSpans.remove(projectId)
        // The controller is closed as it is removed from the map.
        drawingsControllers.remove(projectId)?.close()
        projectLayoutManagers.remove(projectId)
        projectAdapters.remove(projectId)
        // Cached thumbnails for the deleted drawings are dropped.
        thumbnailLoader.clearCacheEntries(deletedDrawingIds)

        notifyDataSetChanged()
    }

    /**
     * This callback and the two after it are forwarded unchanged to the outer listener.
     */
    override fun onProjectDetailsChanged(projectId: String) {
        projectChangeListener.onProjectDetailsChanged(projectId)
    }

    override fun onProjectDrawingUpdate(projectId: String) {
        projectChangeListener.onProjectDrawingUpdate(projectId)
    }

    override fun onProjectsListChanged() {
        projectChangeListener.onProjectsListChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // Only the view is removed. The controller, adapter and layout manager stay in their maps
        // until the page is instantiated again or the project is deleted.
        container.removeView(view as View)
    }

    /**
     * The page count always follows the repository.
     */
    override fun getCount() = galleryRepo.projectsSize()

    /**
     * instantiateItem returns the root view itself as the page key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getPageTitle(position: Int): CharSequence = ""

    fun projectsScrolled(currentPage: Int) {
        val project = galleryRepo.projectData(currentPage)
        // Closes the popup of the controller for the given page's project, if that page was
        // instantiated.
        drawingsControllers[project.id]?.closePopup()
    }

    fun getProjectGridSpan(index: Int) : Int {
        val projectId = galleryRepo.projectData(index).id
        // Throws if the project at this index has no span lookup.
        return projectSpans[projectId]?.columns ?: throw IllegalStateException("Failed to get project with index $index in projectSpans")
    }

    fun setProjectGridSpan(index: Int, columns: Int) {
        val projectId = galleryRepo.projectData(index).id
        // Changes columns on the shared lookup, and the relayout picks up the new value. Both
        // steps do nothing if the project has no entries.
        projectSpans[projectId]?.columns = columns
        projectLayoutManagers[projectId]?.requestLayout()
    }

    // Permanently deletes the drawings marked as deleted
    fun flushHardDeletions() {
        // Runs in the given coroutine scope, so this call returns before the deletions finish.
        coroutineScope.launch {
            galleryRepo.flushPendingDrawingDeletions()
        }
    }

    fun sizeChanged(screenSize: Point) {
        // Stored so adapters created later start with the new size. The existing adapters are
        // updated here.
        this.screenSize = screenSize
        projectAdapters.values.forEach { adapter -> adapter.setScreenSize(screenSize) }
    }

    // Tells the drawings controllers we've finished and can clean up
    fun shutdown() {
        // Controllers are closed but stay in the map.
        drawingsControllers.values.forEach { it.close() }
    }

}
