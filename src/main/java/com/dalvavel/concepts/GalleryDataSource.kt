/*
 * Wraps another DrawingStorage and keeps a cache in memory: a list of projects and, for each
 * project id, its list of drawings. Writes go to the wrapped storage first. Most of them then
 * update the cache and save the project's drawing order again, using the cache's ids. Drawing
 * deletion can happen in two steps: soft deletes are held in a pending list until they are
 * restored, hard-deleted or flushed. listAllData must run first, or addNewProject must be called,
 * before any lookup here can find a project's drawings.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.model.DrawingMetaData
import com.dalvavel.concepts.model.Project
import com.dalvavel.concepts.storage.DrawingComparator
import com.dalvavel.concepts.storage.DrawingStorage
import com.dalvavel.concepts.utility.move

import io.reactivex.Completable
import io.reactivex.Completable.complete
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread

import java.io.File
import java.io.InputStream

/**
 * Keeps projects and their drawings in memory on top of a [DrawingStorage].
 */
class GalleryDataSource(private val drawingStorage: DrawingStorage) : DrawingStorage {
    /**
     * Project order as shown to callers; updates replace an entry in place with a changed copy, so
     * indexes stay stable.
     */
    private val projects = mutableListOf<Project>()
    /**
     * Keyed by project id. listAllData replaces the whole map with the one storage returns, so
     * that same map object is also what it emits.
     */
    private var drawings = HashMap<String, ArrayList<DrawingMetaData>>()

    /**
     * Soft-deleted drawings, each with its project id and its index before removal, kept so
     * restoreDrawing can put it back where it was.
     */
    private val drawingsToDelete = arrayListOf<Triple<DrawingMetaData, String, Int>>()

    override fun importFile(inputStream: InputStream,
                            title: String,
                            projectId: String): Single<Pair<String, DrawingMetaData>> {
        // The first element of the storage result is used as the project key both for the drawing
        // list and for the project lookup. The drawing is added at the current size, which is the
        // end, and is then re-sorted unless the project is sorted manually.
        return drawingStorage.importFile(inputStream, title, projectId)
                .flatMap { (id, newDrawing) ->
                    val index = drawingData(id).size

                    addDrawing(id, index, newDrawing)

                    projectData(id)?.let { project ->
                        val order = saveDrawingsOrderAsync(project, drawingIds(id))
                        // error() throws inside flatMap, so a missing project reaches the
                        // subscriber as onError.
                        order.toSingle { Pair(id, newDrawing) }
                    } ?: error("Failed to find project id $id")
                }
    }

    override fun getDrawingFile(projectId: String, drawingId: String): File {
        return drawingStorage.getDrawingFile(projectId, drawingId)
    }

    override fun listAllData(): Single<Pair<List<Project>, HashMap<String, ArrayList<DrawingMetaData>>>> {
        return drawingStorage.listAllData()
            .map { data ->
                projects.clear()
                // Replaces the cache rather than merging into it, so projects absent from storage
                // disappear.
                projects.addAll(data.first)

                drawings = data.second

                data
            }
    }

    override fun refreshDrawingsData(project: Project): Single<ArrayList<DrawingMetaData>> {
        return drawingStorage.refreshDrawingsData(project)
            .map { data ->
                drawings[project.id] = data

                data
            }
    }

    override fun makeFolderProject(projectId: String): String {
        return drawingStorage.makeFolderProject(projectId)
    }

    override fun makeFilePathDrawing(projectId: String, drawingId: String): String {
        return drawingStorage.makeFilePathDrawing(projectId, drawingId)
    }

    /**
     * Only the order saved to storage includes the new project; the cached list is not changed
     * here, and addNewProject does that. The list copy is built when the method is called, not
     * when the result is subscribed to.
     */
    override fun createProjectAsync(project: Project, atIndex: Int): Completable {
        val projectsList = projects.toMutableList().apply { add(atIndex, project) }
        return drawingStorage.createProjectAsync(project, atIndex)
            .andThen(drawingStorage.saveProjectsOrderingAsync(projectsList))
    }

    override fun createDrawingAsync(projectId: String, name: String, portrait: Boolean): Single<DrawingMetaData> {
        val drawingNames = drawings[projectId]?.map { it.name } ?: emptyList()
        // Makes the title unique against the project's current drawing names; an uncached project
        // has an empty list, so the name is checked against nothing.
        val uniqueTitle = UniqueNameCreator(drawingNames).create(name)
        return drawingStorage.createDrawingAsync(projectId, uniqueTitle, portrait)
            .flatMap { drawing ->
                projectData(projectId)?.let { project ->
                    addDrawing(projectId, 0, drawing)
                    val order = saveDrawingsOrderAsync(project, drawingIds(projectId))
                    order.toSingle { drawing }
                } ?: error("Failed to find project id $projectId")
            }
    }

    override fun saveProjectNameAsync(id: String, newValue: String): Completable {
        // Switching to the main thread before doOnComplete means the cache is updated on the main
        // thread, and only after storage succeeds.
        return drawingStorage.saveProjectNameAsync(id, newValue)
            .observeOn(mainThread())
            .doOnComplete { updateProjectName(id, newValue) }
    }

    override fun saveProjectsOrderingAsync(projects: List<Project>): Completable {
        return drawingStorage.saveProjectsOrderingAsync(projects)
    }

    override fun saveProjectDescriptionAsync(id: String, newValue: String): Completable {
        return drawingStorage.saveProjectDescriptionAsync(id, newValue)
            .observeOn(mainThread())
            .doOnComplete { updateProjectDescription(id, newValue) }
    }

    override fun saveProjectZoomAsync(id: String, newValue: Int): Completable {
        return drawingStorage.saveProjectZoomAsync(id, newValue)
            .observeOn(mainThread())
            .doOnComplete { updateProjectZoom(id, newValue) }
    }

    /**
     * Steps: save the sorting, load the stored manual order, re-sort the cache with both, and
     * then, for Manual mode only, write the resulting id order back.
     */
    override fun saveProjectSortingAsync(id: String, newValue: Project.Sorting): Single<Project> {
        return drawingStorage.saveProjectSortingAsync(id, newValue)
                .flatMap { project -> loadDrawingsOrderAsync(id).map { order -> Pair(project, order) } }
                .map { (project, order) ->
                    updateProjectSorting(id, newValue, order)

                    // Throws NullPointerException if the project has no cached drawing list.
                    val drawingIds = drawings[id]!!.map { it.id }
                    Pair(project, drawingIds)
                }
                .flatMap { (project, drawingIds) ->
                    if(newValue.mode == Project.Sorting.Mode.Manual) {
                        saveDrawingsOrderAsync(project, drawingIds).toSingle { project }
                    } else {
                        Single.fromCallable { project }
                    }
                }
                .observeOn(mainThread())
    }

    override fun deleteDrawingAsync(projectId: String, drawingId: String): Completable {
        // An unknown project completes at once without touching storage. The ids passed to
        // saveDrawingsOrderAsync are read when this method is called, so they reflect the cache at
        // that moment, for example after a soft delete.
        return projectData(projectId)?.let { project ->
            drawingStorage.deleteDrawingAsync(projectId, drawingId)
                .doOnComplete { deleteDrawingHard(drawingId) }
                .andThen(saveDrawingsOrderAsync(project, drawingIds(projectId)))
        } ?: complete()
    }

    override fun duplicateDrawingAsync(projectId: String, drawingMetaData: DrawingMetaData, title: String): Single<DrawingMetaData> {
        val sourceDrawingId = drawingMetaData.id
        // Unlike createDrawingAsync, a project with no cached list throws NullPointerException
        // here.
        val drawingNames = drawings[projectId]!!.map { it.name }
        val uniqueTitle = UniqueNameCreator(drawingNames).create(title)
        return drawingStorage.duplicateDrawingAsync(projectId, drawingMetaData, uniqueTitle)
            .flatMap { newDrawing ->
                val index = drawingData(projectId)
                    .indexOfFirst { it.id == sourceDrawingId }.inc()

                addDrawing(projectId, index, newDrawing)

                projectData(projectId)?.let { project ->
                    val order = saveDrawingsOrderAsync(project, drawingIds(projectId))
                    order.toSingle { newDrawing }
                } ?: error("Failed to find project id $projectId")
            }
    }

    override fun moveDrawingAsync(drawing: DrawingMetaData, currentProjectId: String, newProjectId: String): Completable {
        val currentProjectDrawings = drawings[currentProjectId] ?: error("Couldn't find drawings for project $currentProjectId")
        val drawingIndex = currentProjectDrawings.indexOfFirst { it.id == drawing.id }
        if (drawingIndex == -1) error("Couldn't find drawing $drawing in $currentProjectId")

        val newProjectDrawings = drawings[newProjectId] ?: error("Couldn't find project $newProjectId")
        // The cache is moved at once, before storage is subscribed to; a later storage failure
        // leaves the cache already changed.
        val drawingData = currentProjectDrawings.removeAt(drawingIndex)
        // Appended at the end of the target project, then re-sorted if that project is not manual.
        addDrawing(newProjectId, newProjectDrawings.size, drawingData)

        return projectData(newProjectId)?.let { newProject ->
            drawingStorage.moveDrawingAsync(drawing, currentProjectId, newProjectId)
                .andThen(saveDrawingsOrderAsync(newProject, drawingIds(newProjectId)))
        } ?: error("Failed to find project id $newProjectId")
    }

    /**
     * The cache gets the name that storage returns, which may differ from newName.
     */
    override fun renameDrawingAsync(projectId: String, drawingId: String, newName: String, force: Boolean): Single<String> {
        return drawingStorage.renameDrawingAsync(projectId, drawingId, newName, force)
            .flatMap { drawingName ->
                updateDrawingName(projectId, drawingId, drawingName)

                projectData(projectId)?.let { project ->
                    val order = drawingStorage.saveDrawingsOrderAsync(project, drawingIds(project.id))
                    order.toSingle { drawingName }
                } ?: error("Failed to find project id $projectId")
            }
    }

    override fun deleteProjectAsync(projectId: String): Completable {
        return drawingStorage.deleteProjectAsync(projectId)
            .observeOn(mainThread())
            .doOnComplete { deleteProject(projectId) }
    }

    override fun saveDrawingsOrderAsync(project: Project, drawingIds: List<String>): Completable {
        return drawingStorage.saveDrawingsOrderAsync(project, drawingIds)
    }

    override fun loadDrawingsOrderAsync(projectId: String): Single<List<String>> {
        return drawingStorage.loadDrawingsOrderAsync(projectId)
    }

    /**
     * Returns the live mutable list, not a copy.
     */
    fun projects() = projects

    fun projectsSize() = projects.size

    fun projectIndex(projectId: String): Int = projects.indexOfFirst { it.id == projectId }

    /**
     * Add a new project and initialize a drawing list for it
     */
    fun addNewProject(newProject: Project, atIndex: Int) {
        projects.add(atIndex, newProject)
        drawings[newProject.id] = arrayListOf()
    }

    /**
     * Get's the project data at a specific index
     *
     * NOTE - this assumes the order in which the projects are as an array!
     */
    fun projectData(index: Int): Project {
        return projects[index]
    }

    /**
     * Get's the project data from the project id
     */
    fun projectData(projectId: String): Project? = projects.firstOrNull { it.id == projectId }

    /**
     * Get's an array of drawing data for a Project id.
     */
    fun drawingData(projectId: String): ArrayList<DrawingMetaData> {
        return drawings[projectId] ?: error("Failed to find project id $projectId, got ${projectsSize()} projects")
    }

    fun drawingIds(projectId: String): List<String> {
        return drawingData(projectId).map { it.id }
    }

    /**
     * Throws NullPointerException if the project, or its drawing list, is not cached. Callers pick
     * the index; for non-manual modes the sort decides the final position.
     */
    private fun addDrawing(projectId: String, atIndex: Int, drawing: DrawingMetaData) {
        drawings[projectId]!!.add(atIndex, drawing)
        val sorting = projectData(projectId)!!.sorting
        if (sorting.mode != Project.Sorting.Mode.Manual) {
            drawings[projectId]!!.sortWith(DrawingComparator(sorting))
        }
    }

    /**
     * Get's a single drawing
     */
    fun drawing(projectId: String, drawingId: String): DrawingMetaData {
        return drawings[projectId]?.firstOrNull { it.id == drawingId }
                ?: error("Failed to find drawing $drawingId in project $projectId")
    }

    /**
     * Get's a single drawing
     */
    fun drawing(projectId: String, index: Int): DrawingMetaData {
        // ArrayList.get throws for a bad index, so the error branch only covers a missing project.
        return drawings[projectId]?.get(index)
                ?: error("Failed to find drawing at index $index in project $projectId")
    }

    /**
     * Throws if the drawing is unknown. The drawing is only removed from the cache; storage is not
     * touched until flushPendingDrawingDeletions.
     */
    fun deleteDrawingSoft(projectId: String, drawingId: String) {
        val drawing = drawing(projectId, drawingId)
        val drawingIndex = drawings[projectId]!!.indexOf(drawing)
        drawingsToDelete.add(Triple(drawing, projectId, drawingIndex))
        drawings[projectId]?.remove(drawing)
    }

    private fun deleteDrawingHard(drawingId: String) {
        drawingsToDelete.removeIf { it.first.id == drawingId }
    }

    fun restoreDrawing(drawingId: String) {
        val drawingToRestore = drawingsToDelete.firstOrNull { it.first.id == drawingId }
        // Does nothing if the drawing is not pending.
        drawingToRestore?.let { (drawing, projectId, drawingIndex) ->
            val project = projectData(projectId) ?: error("Failed to find project id $projectId")
            // Goes at the end if the list has shrunk below the recorded index since the soft delete.
            drawings[projectId]?.let { it.add(minOf(drawingIndex, it.size), drawing) }

            val sorting = project.sorting
            if (sorting.mode != Project.Sorting.Mode.Manual) {
                // Sorts with an empty manual order, unlike addDrawing, which passes the sorting
                // alone.
                drawings[projectId]?.sortWith(DrawingComparator(project.sorting, emptyList()))
            }

            drawingsToDelete.removeIf { it.first.id == drawingId }
        }
    }

    /**
     * Deletes each pending drawing through the synchronous storage call, then forgets them all, so
     * none can be restored afterward.
     */
    override fun flushPendingDrawingDeletions() {
        drawingsToDelete.forEach { (drawing, projectId) ->
            deleteDrawing(projectId, drawing.id)
        }

        drawingsToDelete.clear()
    }

    override fun deleteDrawing(projectId: String, drawingId: String) {
        drawingStorage.deleteDrawing(projectId, drawingId)
    }

    fun swapDrawings(projectId: String, from: Int, to: Int) {
        // Changes only the cache; nothing is saved. Does nothing for an unknown project.
        drawings[projectId]?.let { move(it, from, to) }
    }

    /**
     * Get's the index of the drawing within a project
     */
    fun drawingIndex(projectId: String, drawingId: String): Int {
        // Gives 0 when the project is unknown, but -1 when the project is known and the drawing is
        // not found.
        return drawings[projectId]?.indexOfFirst { drawingId == it.id } ?: 0
    }

    private fun updateDrawingName(projectId: String, drawingId: String, newName: String) {
        drawings[projectId]?.let {
            val index = it.indexOfFirst { it.id == drawingId }
            // If the drawing is missing, the index is -1 and this throws
            // IndexOutOfBoundsException.
            val drawing = it[index]
            it.removeAt(index)
            // Replaces the drawing with a renamed copy at the same position, so a manual order is
            // kept.
            it.add(index, drawing.copy(name = newName))
        }

        val sorting = projectData(projectId)?.sorting ?: error("Failing to find project data for id $projectId")

        // Only alphabetical order depends on the name, so the other modes are not re-sorted.
        if (sorting.mode == Project.Sorting.Mode.Alphabetically) {
            drawings[projectId]?.sortWith(DrawingComparator(sorting, emptyList()))
        }
    }

    private fun updateProjectName(projectId: String, value: String) {
        // removeAt(-1) throws if the project id is not cached; the same holds for the other
        // project updaters below.
        val index = projectIndex(projectId)
        val project = projects.removeAt(index)
        projects.add(index, project.copy(name = value))
    }

    private fun updateProjectDescription(projectId: String, value: String) {
        val index = projectIndex(projectId)
        val project = projects.removeAt(index)
        projects.add(index, project.copy(description = value))
    }

    private fun updateProjectZoom(projectId: String, value: Int) {
        val index = projectIndex(projectId)
        val project = projects.removeAt(index)
        projects.add(index, project.copy(zoom = value))
    }

    private fun updateProjectSorting(projectId: String, value: Project.Sorting, manualSorting: List<String>) {
        val index = projectIndex(projectId)
        val project = projects.removeAt(index)
        projects.add(index, project.copy(sorting = value))

        // Passes the stored manual order to the comparator, which uses it when the mode is Manual.
        drawings[projectId]?.sortWith(DrawingComparator(value, manualSorting))
    }

    private fun deleteProject(projectId: String) {
        // The index is taken before the map entry is removed; an unknown id then fails at
        // removeAt(-1), after its drawing list is already gone.
        val index = projectIndex(projectId)
        drawings.remove(projectId)
        projects.removeAt(index)
    }
}
