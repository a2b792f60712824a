/*
 * Pages a ViewPager with one page per project from GalleryDataSource, keeping maps keyed by
 * project id for span lookups, grid layout managers, page controllers and inner ProjectAdapters.
 * Span lookups and ProjectAdapters are built in init and in projectAdded, but layout managers and
 * controllers exist only once instantiateItem has built that project's page, so calls routed
 * through them do nothing before then. Public methods take pager indexes and turn them into ids
 * through the data source. A controller's delete callback drops every map entry and cached
 * thumbnail for its project and makes the pager re-query its pages.
 */
package com.dalvavel.concepts

import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.dalvavel.concepts.analytics.Analytics
import com.dalvavel.concepts.common.view.VerticalShadowView
import com.dalvavel.concepts.controller.DrawingLauncher
import com.dalvavel.concepts.controller.ProjectController
import com.dalvavel.concepts.gallery.ThumbnailLoader
import com.dalvavel.concepts.gallery.view.DrawingList
import com.dalvavel.concepts.gallery.view.GalleryLayoutManager
import com.dalvavel.concepts.model.Project

/**
 * Provides the views and data for each project page.
 */

class GalleryAdapter(private val activity: FragmentActivity,
                     private val drawingLauncher: DrawingLauncher,
                     private val datasource: GalleryDataSource,
                     private val thumbnailLoader: ThumbnailLoader,
                     private val analytics: Analytics,
                     private val projectChangedAction: (Int) -> Unit) : PagerAdapter() {

    /**
     * Holds one span lookup per project id, created together with the project's adapter;
     * instantiateItem throws if a page's project has none.
     */
    private val projectSpans = mutableMapOf<String, ProjectSpanSizeLookup>()
    private val projectLayoutManagers = mutableMapOf<String, GridLayoutManager>()
    private val drawingsControllers = mutableMapOf<String, ProjectController>()
    private val projectAdapters = mutableMapOf<String, ProjectAdapter>()

    /**
     * Stays null until sizeChanged is first called; adapters created after that receive the stored
     * size in createProjectAdapter.
     */
    private var screenSize: Point? = null

    /**
     * Every project known at construction gets its adapter here, which is why instantiateItem can
     * read projectAdapters with `!!`.
     */
    init {
        datasource.projects().forEach {
            projectAdapters[it.id] = createProjectAdapter(it)
        }
    }

    private fun createProjectAdapter(project: Project): ProjectAdapter {
        val spans = ProjectSpanSizeLookup(project.zoomLevel)
        projectSpans[project.id] = spans

        val widgetsAdapter = ProjectAdapter(activity, project.id, thumbnailLoader, spans)
        widgetsAdapter.setAllData(project, datasource.drawingData(project.id))
        if (screenSize != null) {
            widgetsAdapter.setScreenSize(screenSize!!)
        }
        return widgetsAdapter
    }

    /**
     * The data source must already hold the project, otherwise this throws; notifyDataSetChanged
     * makes the pager re-read the count and page positions.
     */
    fun projectAdded(newProjectId: String) {
        val newProject = datasource.projectData(newProjectId) ?: throw IllegalStateException("Failed to find project $newProjectId, got ${datasource.projects().size} project")
        projectAdapters[newProjectId] = createProjectAdapter(newProject)
        notifyDataSetChanged()
    }

    fun drawingAdded(projectId: String, index: Int, delay: Long, scrollEndedAction: () -> Unit) {
        // Does nothing if the project's page has never been instantiated, since only
        // instantiateItem registers controllers.
        drawingsControllers[projectId]?.drawingAdded(index, delay, scrollEndedAction)
    }

    /**
     * Maps a page back to its project through the id stored on its DrawingList. An index of -1
     * means the project is gone, so POSITION_NONE tells the pager to destroy that page; any other
     * index lets it move the page.
     */
    override fun getItemPosition(obj: Any): Int {
        val projectId = (obj as ViewGroup).findViewById<DrawingList>(R.id.projectDrawingsList).projectId
        val projectIndex = datasource.projectIndex(projectId)
        return when(projectIndex) {
            -1 -> PagerAdapter.POSITION_NONE
            else -> projectIndex
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val project = datasource.projectData(position)
        val projectId = project.id

        val contentView = LayoutInflater.from(activity).inflate(R.layout.project_contents, container, false) as ViewGroup

        val widgetsList = contentView.findViewById<DrawingList>(R.id.projectDrawingsList)

        val layoutManager = GalleryLayoutManager(activity, 1)

        // The lookup both sets the initial column count here and, in the next lines, answers span
        // sizes for each item.
        val span = (projectSpans[projectId] ?: throw IllegalStateException("Couldn't find span for project $project")).totalSpan

        layoutManager.setSpanCount(span)
        layoutManager.setSpanSizeLookup(projectSpans[projectId])
        layoutManager.isItemPrefetchEnabled = false

        widgetsList.setHasFixedSize(false)
        widgetsList.layoutManager = layoutManager

        widgetsList.layoutTransition = null

        // Stored on the list so getItemPosition can later find the project behind this page.
        widgetsList.projectId = projectId
        projectLayoutManagers[projectId] = layoutManager

        val widgetsAdapter = projectAdapters[projectId]!!

        val shadow = contentView.findViewById<VerticalShadowView>(R.id.shadow)
        val sidePanelCollection = contentView.findViewById<RecyclerView>(R.id.sidePanel)

        val drawingsController = ProjectController(activity,
                drawingLauncher,
                projectId,
                datasource,
                contentView,
                shadow,
                sidePanelCollection,
                widgetsList,
                widgetsAdapter,
                thumbnailLoader,
                analytics,
                {
                    // Passing -1 to projectChangedAction keeps the pager's current index but
                    // forces its details to refresh.
                    deleteProject(it)
                    projectChangedAction.invoke(-1)
                },
                projectChangedAction)

        widgetsAdapter.setListener(drawingsController)

        widgetsList.adapter = widgetsAdapter

        // Scrolls to the top and then focuses item 1 rather than item 0 once the scroll has ended.
        layoutManager.setOnScrollToStart {
            widgetsList.smoothScrollToPosition(0)
            widgetsList.doActionOnScrollEnd(500) {
                widgetsList.focusIndex(1)
            }
        }
        layoutManager.setOnScrollToEnd {
            // With 10 items this scrolls to item 9 and focuses it after the scroll ends.
            val lastIndex = widgetsAdapter.itemCount - 1
            widgetsList.smoothScrollToPosition(lastIndex)
            widgetsList.doActionOnScrollEnd(500) {
                widgetsList.focusIndex(lastIndex)
            }
        }

        drawingsController.sortingMode(project.sorting)

        // From here on, drawingAdded, updateProject and projectsScrolled can reach this page's
        // controller.
        drawingsControllers[projectId] = drawingsController

        container.addView(contentView)

        return contentView
    }

    fun projectSpans(projectIndex: Int): ProjectSpanSizeLookup = projectSpans[datasource.projectData(projectIndex).id]
            ?: throw IllegalStateException("Failed to find project index $projectIndex in project spans")

    /**
     * Sorting reaches only controllers whose page was instantiated, while the adapter data is
     * refreshed for any known project.
     */
    fun updateProject(project: Project) {
        drawingsControllers[project.id]?.sortingMode(project.sorting)
        projectAdapters[project.id]?.setAllData(project, datasource.drawingData(project.id))
    }

    /**
     * Remove all data that is referenced in the adapter for a project.
     */
    private fun deleteProject(projectId: String) {
        projectSpans.remove(projectId)
        drawingsControllers.remove(projectId)
        projectLayoutManagers.remove(projectId)
        projectAdapters.remove(projectId)
        thumbnailLoader.clearProjectCacheEntries(projectId)

        // Makes the pager call getItemPosition, which returns POSITION_NONE for the deleted
        // project's page.
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // Only the view is removed; the map entries stay and are replaced if instantiateItem
        // builds the page again.
        container.removeView(view as View)
    }

    override fun getCount() = datasource.projectsSize()

    /**
     * instantiateItem returns the inflated view itself, so identity with the view is the test.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getPageTitle(position: Int): CharSequence? = ""

    fun projectsScrolled(currentPage: Int) {
        val project = datasource.projectData(currentPage)
        drawingsControllers[project.id]?.closePopup()
    }

    fun getProjectGridSpan(projectIndex: Int): Int {
        val projectId = datasource.projectData(projectIndex).id
        return projectSpans[projectId]?.columns ?: throw IllegalStateException("Failed to get project with index $projectIndex in projectSpans")
    }

    fun setProjectGridSpan(projectIndex: Int, newSpan: Int) {
        val projectId = datasource.projectData(projectIndex).id
        // The lookup is shared with the layout manager, so changing its columns and then
        // requesting a layout regrids the page.
        projectSpans[projectId]?.columns = newSpan
        projectLayoutManagers[projectId]?.requestLayout()
        projectAdapters[projectId]?.viewsChanged()
    }

    fun flushHardDeletions() {
        datasource.flushPendingDrawingDeletions()
    }

    fun sizeChanged(screenSize: Point) {
        this.screenSize = screenSize

        // The size is kept for adapters created later and also pushed to every existing one.
        projectAdapters.values.forEach { it.setScreenSize(screenSize) }
    }

}
