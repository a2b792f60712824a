/*
 * Wraps a DrawingFileStorage, forwarding each storage call and copying the result into an
 * in-memory list of projects and a map from project id to that project's drawing list. Most cache
 * changes happen inside the returned Rx chain, after the storage step succeeds, so they run only
 * when the caller subscribes. moveDrawingAsync is the exception and changes the cache before
 * returning. Drawing deletion has two phases: deleteDrawingSoft hides a drawing and parks it,
 * restoreDrawing puts it back, and flushPendingDrawingDeletions deletes the parked drawings from
 * storage. listAllData fills the cache, and the lookup methods throw for project ids it does not
 * hold.
 */
package com.dalvavel.concepts.storage

import com.dalvavel.concepts.UniqueNameCreator
import com.dalvavel.concepts.model.DrawingMetaData
import com.dalvavel.concepts.model.Project
import com.dalvavel.concepts.utility.move
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.InputStream

/**
 * Keeps the projects and drawings shown in the gallery in memory and keeps them in step with
 * the asynchronous operations run on the underlying [DrawingFileStorage].
 */
class GalleryDataSource(private val drawingStorage: DrawingFileStorage) : DrawingStorage {

    /**
     * Order here is the gallery order, and every index-based method (projectData(index),
     * addNewProject, projectId) refers to positions in this list.
     */
    private val projects = mutableListOf<Project>()
    /**
     * Keyed by project id and replaced as a whole by listAllData; a project with no entry makes
     * drawingData and the methods built on it throw.
     */
    private var drawings: HashMap<String, ArrayList<DrawingMetaData>> = HashMap()
    /**
     * Holds each soft-deleted drawing with the project it came from and its position at removal,
     * so restoreDrawing can put it back roughly where it was.
     */
    private val drawingsToDelete = ArrayList<Triple<DrawingMetaData, String, Int>>() //DrawingMetaData, ProjectId, Index

    /**
     * Throws NullPointerException if the project has no drawing list or is not cached. The index
     * only matters in Manual mode, because every other mode re-sorts straight after the insert;
     * for example, inserting at 0 in Manual mode puts the drawing first.
     */
    private fun addDrawing(projectId: String, index: Int, drawingMetaData: DrawingMetaData) {
        drawings[projectId]!!.add(index, drawingMetaData)
        val project = projectData(projectId)!!
        if (project.sorting.mode != Project.Sorting.Mode.Manual) {
            drawings[projectId]!!.sortWith(DrawingComparator(project.sorting))
        }
    }

    /**
     * Drops only the pending entry, so restoreDrawing can no longer bring this drawing back; the
     * caller has already deleted the file from storage.
     */
    private fun deleteDrawingHard(drawingId: String) {
        drawingsToDelete.removeIf { it.first.id == drawingId }
    }

    /**
     * The project must be cached, otherwise projectIndex gives -1 and removeAt throws.
     */
    private fun deleteProject(projectId: String) {
        val index = projectIndex(projectId)
        drawings.remove(projectId)
        projects.removeAt(index)
    }

    /**
     * A blank id or an empty cache sends this through listAllData to load the cache, and only then
     * reads the id at the index; with a filled cache an out-of-range index throws right away.
     */
    private fun projectId(index: Int): Single<String> {
        var projectId = if (projects.isEmpty()) "" else projects[index].id
        return if (projectId.isNotBlank()) Single.fromCallable { projectId } else {
            listAllData().map { projects[index].id }
        }
    }

    /**
     * Swaps in a renamed copy at the same position. The list is re-sorted only in Alphabetically
     * mode; in every other mode the drawing keeps its place. A missing drawing gives index -1,
     * which throws.
     */
    private fun updateDrawingName(projectId: String, drawingId: String, newName: String) {
        val drawingList = drawings[projectId]
        drawingList?.let {
            val index = it.indexOfFirst { drawing -> drawing.id == drawingId }
            val drawing = it[index]

            it.removeAt(index)
            it.add(index, drawing.copy(name = newName))
        }
        val project = projectData(projectId) ?: throw IllegalStateException(
            "Failing to find project data for id $projectId")
        val sorting = project.sorting ?: throw IllegalStateException(
            "Failing to find project data for id $projectId")

        if (sorting.mode == Project.Sorting.Mode.Alphabetically) {
            drawingList?.sortWith(DrawingComparator(sorting, emptyList()))
        }
    }

    /**
     * Projects are replaced by a copy at the same index, not changed in place, so the gallery
     * order stays the same; the name and zoom updates below follow the same pattern.
     */
    private fun updateProjectDescription(projectId: String, newValue: String) {
        val projectIndex = projectIndex(projectId)
        val oldProject = projects.removeAt(projectIndex)
        val newProject = oldProject.copy(description = newValue)
        projects.add(projectIndex, newProject)
    }

    private fun updateProjectName(projectId: String, newValue: String) {
        val projectIndex = projectIndex(projectId)
        val oldProject = projects.removeAt(projectIndex)
        val newProject = oldProject.copy(name = newValue)
        projects.add(projectIndex, newProject)
    }

    /**
     * Also re-sorts the project's drawings, passing the stored id order to the comparator together
     * with the new sorting.
     */
    private fun updateProjectSorting(projectId: String, newValue: Project.Sorting, drawingsOrder: List<String>) {
        val projectIndex = projectIndex(projectId)
        val oldProject = projects.removeAt(projectIndex)
        val newProject = oldProject.copy(sorting = newValue)
        projects.add(projectIndex, newProject)

        drawings[projectId]?.sortWith(DrawingComparator(newValue, drawingsOrder))
    }

    private fun updateProjectZoom(projectId: String, newColumnsValue: Int, newWidthValue: Int) {
        val projectIndex = projectIndex(projectId)
        val oldProject = projects.removeAt(projectIndex)
        val newProject = oldProject.copy(columns = newColumnsValue, width = newWidthValue)
        projects.add(projectIndex, newProject)
    }

    /**
     * Touches only the cache; createProjectAsync writes to storage but leaves the cache alone, so
     * this is how a new project gets into memory, with an empty drawing list.
     */
    fun addNewProject(newProject: Project, atIndex: Int) {
        projects.add(atIndex, newProject)
        drawings[newProject.id] = ArrayList()
    }

    /**
     * The unique name is built right away from the names cached at call time (none if the project
     * is unknown). The new drawing then goes in at position 0, and the Single emits only after the
     * new order has been saved.
     */
    override fun createDrawingAsync(projectId: String, name: String, portrait: Boolean): Single<DrawingMetaData> {
        val names = drawings[projectId]?.map { it.name } ?: emptyList()
        val newName = UniqueNameCreator(names).create(name)
        return drawingStorage.createDrawingAsync(projectId, newName, portrait).flatMap { drawingMetaData ->
            val project = projectData(projectId) ?: throw IllegalStateException("Failed to find project id $projectId")
            addDrawing(projectId, 0, drawingMetaData)

            saveDrawingsOrderAsync(project, drawingIds(projectId)).toSingle {
                drawingMetaData
            }
        }
    }

    /**
     * Works on a copy with the project inserted, so the saved ordering includes the new project
     * while the cached list stays as it is.
     */
    override fun createProjectAsync(project: Project, atIndex: Int): Completable {
        val newList = projects.toMutableList()
        newList.add(atIndex, project)

        return drawingStorage.createProjectAsync(project, atIndex).andThen(
            drawingStorage.saveProjectsOrderingAsync(newList))
    }

    override fun deleteDrawing(projectId: String, drawingId: String) {
        drawingStorage.deleteDrawing(projectId, drawingId)
    }

    /**
     * An uncached project completes without touching storage. Once storage has deleted the
     * drawing, its pending entry is dropped and the ids still in the cached list are saved as the
     * new order.
     */
    override fun deleteDrawingAsync(projectId: String, drawingId: String): Completable {
        val project = projectData(projectId) ?: return Completable.complete()

        return drawingStorage.deleteDrawingAsync(projectId, drawingId).doOnComplete {
            deleteDrawingHard(drawingId)
        }.andThen(saveDrawingsOrderAsync(project, drawingIds(projectId)))
    }

    /**
     * The index is taken before removal so a later restore can reinsert at the same spot; an
     * unknown drawing throws from drawing().
     */
    fun deleteDrawingSoft(projectId: String, drawingId: String) {
        val metaData = drawing(projectId, drawingId)
        val index = drawings[projectId]!!.indexOf(metaData)
        drawingsToDelete.add(Triple(metaData, projectId, index))
        drawings[projectId]?.remove(metaData)
    }

    /**
     * Switches to the main thread before the cache is changed, so the list is updated on that
     * thread.
     */
    override fun deleteProjectAsync(projectId: String): Completable {
        return drawingStorage.deleteProjectAsync(projectId).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
            deleteProject(projectId)
        }
    }

    /**
     * An out-of-range index throws IndexOutOfBoundsException from the list itself.
     */
    fun drawing(projectId: String, index: Int): DrawingMetaData {
        val drawingList = drawings[projectId] ?: throw IllegalStateException(
            "Failed to find drawing at index $index in project $projectId")
        return drawingList[index] ?: throw IllegalStateException(
            "Failed to find drawing at index $index in project $projectId")
    }

    fun drawing(projectId: String, drawingId: String): DrawingMetaData {
        val drawingList = drawings[projectId] ?: throw IllegalStateException(
            "Failed to find drawing $drawingId in project $projectId")
        return drawingList.firstOrNull { it.id == drawingId } ?: throw IllegalStateException(
            "Failed to find drawing $drawingId in project $projectId")
    }

    fun drawingData(projectId: String): ArrayList<DrawingMetaData> {
        return drawings[projectId] ?: throw IllegalStateException(
            "Failed to find project id $projectId, got ${projectsSize()} projects")
    }

    fun drawingDataOrNull(projectId: String): ArrayList<DrawingMetaData>? {
        return drawings[projectId]
    }

    fun drawingExists(projectId: String, drawingId: String): Boolean {
        val drawingList = drawings[projectId] ?: return false
        return drawingList.any { it.id == drawingId }
    }

    fun drawingIds(projectId: String): List<String> {
        return drawingData(projectId).map { it.id }
    }

    /**
     * Returns 0 when the project is not cached but -1 when the project is cached and the drawing
     * is missing.
     */
    fun drawingIndex(projectId: String, drawingId: String): Int {
        return drawings[projectId]?.indexOfFirst{ it.id == drawingId} ?: 0
    }

    /**
     * The copy is inserted at the original's index, so in Manual mode it goes before the original:
     * an original at 3 leaves the copy at 3 and the original at 4.
     */
    override fun duplicateDrawingAsync(projectId: String, drawingMetaData: DrawingMetaData, title: String): Single<DrawingMetaData> {

        val drawingId = drawingMetaData.id
        val names = drawings[projectId]!!.map { it.name }
        val newName = UniqueNameCreator(names).create(title)

        return drawingStorage.duplicateDrawingAsync(projectId, drawingMetaData, newName).flatMap { newMetaData ->
            val index = drawingData(projectId).indexOfFirst { it.id == drawingId }
            addDrawing(projectId, index, newMetaData)

            val project = projectData(projectId) ?: throw IllegalStateException(
                "Failed to find project id $projectId")
            saveDrawingsOrderAsync(project, drawingIds(projectId)).toSingle {
                newMetaData
            }
        }
    }

    /**
     * Each parked drawing is deleted through the synchronous call, and then the whole pending list
     * is cleared.
     */
    override fun flushPendingDrawingDeletions() {
        for (unit in drawingsToDelete) {
            deleteDrawing(unit.second, unit.first.id)
        }
        drawingsToDelete.clear()
    }

    override fun getDrawingFile(projectId: String, drawingId: String): File {
        return drawingStorage.getDrawingFile(projectId, drawingId)
    }

    /**
     * Turns the gallery index into a project id, loading the cache first if needed, then imports
     * the drawing, puts it at the top and saves the order before emitting the id and the drawing.
     */
    fun importDrawing(inputStream: InputStream, title: String, projectIndex: Int): Single<Pair<String, DrawingMetaData>> {
        return projectId(projectIndex).flatMap {
            drawingStorage.importDrawing(inputStream, title, it)
        }.flatMap { (projectId, drawing) ->
            addDrawing(projectId, 0, drawing)

            val project = projectData(projectId) ?: throw IllegalStateException("Failed to find project id $projectId")
            saveDrawingsOrderAsync(project, drawingIds(projectId)).toSingle {
                Pair(projectId, drawing)
            }
        }
    }

    /**
     * The drawings map from storage becomes the cache itself and is also handed to the subscriber,
     * so both share one map object.
     */
    override fun listAllData(): Single<Pair<List<Project>, HashMap<String, ArrayList<DrawingMetaData>>>> {
        return drawingStorage.listAllData().map { (projectList, drawingsMap) ->
            projects.clear()
            projects.addAll(projectList)
            this.drawings = drawingsMap

            Pair(projectList, drawingsMap)
        }
    }

    override fun loadDrawingsOrderAsync(projectId: String): Single<List<String>> {
        return drawingStorage.loadDrawingsOrderAsync(projectId)
    }

    override fun makeFilePathDrawing(projectId: String, drawingId: String): String {
        return drawingStorage.makeFilePathDrawing(projectId, drawingId)
    }

    override fun makeFolderProject(projectId: String): String {
        return drawingStorage.makeFolderProject(projectId)
    }

    /**
     * The cache changes right away, before storage is called: the drawing is appended to the
     * target list and re-sorted unless that project is in Manual mode. Only the target project's
     * order is saved afterwards.
     */
    override fun moveDrawingAsync(drawing: DrawingMetaData, currentProjectId: String, newProjectId: String): Completable {
        val currentDrawings = drawings[currentProjectId]
            ?: throw IllegalStateException("Couldn't find drawings for project $currentProjectId")
        val originalDrawingIndex = currentDrawings.indexOfFirst { it.id == drawing.id }
        if (originalDrawingIndex == -1) {
            throw IllegalStateException("Couldn't find drawing $drawing in $currentProjectId")
        }

        val newDrawings = drawings[newProjectId]
            ?: throw IllegalStateException("Couldn't find project $newProjectId")
        addDrawing(newProjectId, newDrawings.size, currentDrawings.removeAt(originalDrawingIndex))

        val project = projectData(newProjectId) ?: throw IllegalStateException("Failed to find project id $newProjectId")

        return drawingStorage.moveDrawingAsync(drawing, currentProjectId, newProjectId).andThen(saveDrawingsOrderAsync(project, drawingIds(newProjectId)))
    }

    fun projectData(index: Int): Project {
        return projects[index]
    }

    fun projectData(projectId: String): Project? {
        return projects.firstOrNull { it.id == projectId }
    }

    fun projectIndex(projectId: String): Int {
        return projects.indexOfFirst { it.id == projectId }
    }

    /**
     * Returns the live backing list, not a copy, so later cache changes show through it.
     */
    fun projects(): List<Project> {
        return projects
    }

    fun projectsSize(): Int {
        return projects.size
    }

    /**
     * Overwrites the cached list for this project with whatever storage returns.
     */
    override fun refreshDrawingsData(project: Project): Single<ArrayList<DrawingMetaData>> {
        return drawingStorage.refreshDrawingsData(project).map {
            drawings[project.id] = it
            return@map it
        }
    }

    /**
     * The cache uses the name that storage emits, which may differ from newName, and the Single
     * emits that same name after the order is saved.
     */
    override fun renameDrawingAsync(projectId: String, drawingId: String, newName: String, force: Boolean): Single<String> {
        return drawingStorage.renameDrawingAsync(projectId, drawingId, newName, force).flatMap { name ->
            updateDrawingName(projectId, drawingId, name)

            val project = projectData(projectId) ?: throw IllegalStateException(
                "Failed to find project id $projectId")

            drawingStorage.saveDrawingsOrderAsync(project, drawingIds(project.id)).toSingle {
                name
            }
        }
    }

    /**
     * An id that is not pending returns quietly; a pending entry whose project has since gone
     * throws.
     */
    fun restoreDrawing(drawingId: String) {
        val data = drawingsToDelete.firstOrNull { it.first.id == drawingId }
            ?: return

        val drawing = data.first
        val projectId = data.second
        val index = data.third

        val project = projectData(projectId) ?: throw IllegalStateException("Failed to find project id $projectId")

        // Reinserted at its recorded index (or at the end if the list is now shorter), then
        // re-sorted unless the project uses manual order.
        drawings[projectId]?.let { it.add(minOf(index, it.size), drawing) }
        if (project.sorting.mode != Project.Sorting.Mode.Manual) {
            drawings[projectId]?.sortWith(DrawingComparator(project.sorting, emptyList()))
        }
        // Removing the entry ends the pending state, so a later flush does not delete the drawing.
        drawingsToDelete.removeIf { it.first.id == drawingId }
    }

    override fun saveDrawingsOrderAsync(project: Project, drawingIds: List<String>): Completable {
        return drawingStorage.saveDrawingsOrderAsync(project, drawingIds)
    }

    override fun saveProjectDescriptionAsync(id: String, newValue: String): Completable {
        return drawingStorage.saveProjectDescriptionAsync(id, newValue).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
            updateProjectDescription(id, newValue)
        }
    }

    override fun saveProjectNameAsync(id: String, newValue: String): Completable {
        return drawingStorage.saveProjectNameAsync(id, newValue).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
            updateProjectName(id, newValue)
        }
    }

    /**
     * Saves the sorting, loads the stored id order and re-sorts the cache with it, then reads the
     * resulting order. Only Manual mode writes that order back. The cache update runs on whatever
     * thread the storage emits on, because observeOn comes last.
     */
    override fun saveProjectSortingAsync(id: String, newValue: Project.Sorting): Single<Project> {
        return drawingStorage.saveProjectSortingAsync(id, newValue).flatMap {
            loadDrawingsOrderAsync(id).map { order -> Pair(it, order) }
        }.map { (project, order) ->
            updateProjectSorting(id, newValue, order)

            val updatedOrder = drawings[id]!!.map { data -> data.id }

            return@map Pair(project, updatedOrder)
        }.flatMap { (project, order) ->
            if (newValue.mode == Project.Sorting.Mode.Manual) {
                saveDrawingsOrderAsync(project, order).toSingle {
                    project
                }
            } else {
                Single.fromCallable {
                    project
                }
            }
        }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun saveProjectZoomAsync(id: String, newColumnsValue: Int, newWidthValue: Int): Completable {
        return drawingStorage.saveProjectZoomAsync(id, newColumnsValue, newWidthValue).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
            updateProjectZoom(id, newColumnsValue, newWidthValue)
        }
    }

    override fun saveProjectsOrderingAsync(projects: List<Project>): Completable {
        return drawingStorage.saveProjectsOrderingAsync(projects)
    }

    /**
     * Changes only the cache; nothing is saved here. An unknown project is a no-op.
     */
    fun swapDrawings(projectId: String, from: Int, to: Int) {
        drawings[projectId]?.let {
            move(it, from, to)
        }
    }
}
