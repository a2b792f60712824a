/*
 * Keeps an in-memory cache of projects and their drawing lists in front of DrawingFileStorage, and
 * mirrors storage changes into that cache. The cache is filled by listAllData; projectId and
 * renameDrawingAsync reload it when it looks empty or stale. Many write methods call storage, then
 * patch the cache, then persist the affected project's drawing order through
 * saveDrawingsOrderAsync built from the cached list. Inserts go through addDrawing, which re-sorts
 * with DrawingComparator unless the project uses manual sorting. Soft deletes park drawings in
 * drawingsToDelete, where they can be restored into the cache or flushed to storage.
 */
package com.dalvavel.concepts.storage

import com.dalvavel.concepts.UniqueNameCreator
import com.dalvavel.concepts.model.DrawingMetaData
import com.dalvavel.concepts.model.Project
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.move
import java.io.IOException
import java.io.InputStream

/**
 * Performs library storage operations and keeps an in-memory copy of the projects and their drawings.
 */
class GalleryRepository(
    private val drawingStorage: DrawingFileStorage,
    private val userSupport: UserSupport
) {
    /**
     * Cached projects in display order; entries are never mutated but swapped for copies at the
     * same index, and listAllData replaces the whole contents.
     */
    private val projects = mutableListOf<Project>()
    /**
     * Drawing lists keyed by project id; listAllData reassigns the whole map rather than clearing
     * it.
     */
    private var drawings = mutableMapOf<String, ArrayList<DrawingMetaData>>()
    /**
     * Pending soft deletions as (drawing, project id, index at deletion time); restoreDrawing uses
     * the index to put a drawing back near its old slot.
     */
    private val drawingsToDelete = arrayListOf<Triple<DrawingMetaData, String, Int>>()

    /**
     * Resolves the project (reloading the cache if needed), imports through storage, inserts the
     * result at index 0, then saves the project's order. Returns the resolved project id with the
     * new drawing.
     */
    suspend fun importDrawing(inputStream: InputStream, title: String, projectIndex: Int): Pair<String, DrawingMetaData> {
        val projectId = projectId(projectIndex)
        val drawingData = drawingStorage.importDrawing(inputStream, title, projectId)
        addDrawing(projectId, 0, drawingData)
        val projectData = projectData(projectId) ?: error("Failed to find project id $projectId")

        saveDrawingsOrderAsync(projectData, drawingIds(projectId))
        return projectId to drawingData
    }

    /**
     * Falls back to a full reload when the cache is empty or the cached id is blank. The return
     * inside run exits the function directly. An out-of-range index throws in either branch.
     */
    private suspend fun projectId(projectIndex: Int): String {
        return (if (projects.isEmpty()) "" else projects[projectIndex].id).takeIf { it.isNotBlank() } ?: run {
            listAllData()
            return projects[projectIndex].id
        }
    }

    /**
     * Replaces the cached projects and drawings with what storage reports and logs the totals,
     * e.g. lists of 3 and 5 drawings log (2, 8). The returned AllData is a new object over the
     * same lists.
     */
    suspend fun listAllData(): DrawingFileStorage.AllData {
        val allData = drawingStorage.listAllData().also {
            projects.clear()
            projects += it.projects
            drawings = it.drawings
        }
        userSupport.logProjectDrawingsCount(projects.size, drawings.values.sumBy { it.size })
        return DrawingFileStorage.AllData(allData.projects, allData.drawings)
    }

    /**
     * Overwrites only this project's cached list with the fresh list from storage.
     */
    suspend fun refreshDrawingsData(project: Project): ArrayList<DrawingMetaData> {
        return drawingStorage.refreshDrawingsData(project).also { drawings[project.id] = it }
    }

    fun makeFolderProject(projectId: String) =
        drawingStorage.makeFolderProject(projectId)

    fun makeFilePathDrawing(projectId: String, drawingId: String) =
        drawingStorage.makeFilePathDrawing(projectId, drawingId)

    /**
     * Builds the new ordering on a copy, so the cache is untouched here; addNewProject does the
     * cache side. An atIndex outside 0..size throws before storage is called.
     */
    suspend fun createProjectAsync(project: Project, atIndex: Int) {
        val newProjects = projects.toMutableList().also { it.add(atIndex, project) }
        drawingStorage.createProjectAsync(project)
        drawingStorage.saveProjectsOrderingAsync(newProjects)
    }

    /**
     * Names are made unique against this project's cached names, or against none if the project
     * has no cached list.
     */
    suspend fun createDrawingAsync(projectId: String, name: String): DrawingMetaData {
        val uniqueName = UniqueNameCreator(drawings[projectId]?.map { it.name } ?: listOf()).create(name)
        val drawing = drawingStorage.createDrawingAsync(projectId, uniqueName)
        val projectData = projectData(projectId) ?: error("Failed to find project id $projectId")
        addDrawing(projectId, 0, drawing)
        saveDrawingsOrderAsync(projectData, drawingIds(projectId))
        return drawing
    }

    suspend fun saveProjectNameAsync(id: String, newValue: String) {
        drawingStorage.saveProjectNameAsync(id, newValue)
        updateProjectName(id, newValue)
    }

    suspend fun saveProjectDescriptionAsync(id: String, newValue: String) {
        drawingStorage.saveProjectDescriptionAsync(id, newValue)
        updateProjectDescription(id, newValue)
    }

    suspend fun saveProjectZoomAsync(id: String, newColumnsValue: Int, newWidthValue: Int) {
        drawingStorage.saveProjectZoomAsync(id, newColumnsValue, newWidthValue)
        updateProjectZoom(id, newColumnsValue, newWidthValue)
    }

    /**
     * Storage returns the updated project; the cache gets the new sorting and the stored manual
     * order. In manual mode the resulting order is saved back. The project must have a cached list
     * or the !! throws.
     */
    suspend fun saveProjectSortingAsync(id: String, newValue: Project.Sorting): Project {
        val project = drawingStorage.saveProjectSortingAsync(id, newValue)
        updateProjectSorting(id, newValue, loadDrawingsOrderAsync(id))
        val drawingIds = this.drawings[id]!!.map { it.id }

        if (newValue.mode == Project.Sorting.Mode.Manual) {
            saveDrawingsOrderAsync(project, drawingIds)
        }
        return project
    }

    /**
     * Returns quietly, without touching storage, when the project isn't cached. The cached list
     * isn't changed here, so the saved order is whatever the list already holds.
     */
    suspend fun deleteDrawingAsync(projectId: String, drawingId: String) {
        val projectData = projectData(projectId) ?: return
        drawingStorage.deleteDrawingAsync(projectId, drawingId)
        deleteDrawingHard(drawingId)
        saveDrawingsOrderAsync(projectData, drawingIds(projectId))
    }

    /**
     * Deletes each pending drawing from storage in the order it was soft-deleted. If a deletion
     * throws, clear is not reached and every entry stays pending.
     */
    suspend fun flushPendingDrawingDeletions() {
        drawingsToDelete.forEach { (drawing, projectId) ->
            deleteDrawing(projectId, drawing.id)
        }
        drawingsToDelete.clear()
    }

    private suspend fun deleteDrawing(projectId: String, drawingId: String) {
        drawingStorage.deleteDrawing(projectId, drawingId)
    }

    /**
     * The copy is inserted at the source's index, so it lands just before the source: a source at
     * 2 puts the copy at 2 and moves the source to 3, before any re-sort. A source missing from
     * the list gives index -1, and the insert throws.
     */
    @Throws(IOException::class)
    suspend fun duplicateDrawingAsync(projectId: String, drawingMetaData: DrawingMetaData, title: String): DrawingMetaData {
        val dataId = drawingMetaData.id
        val uniqueName = UniqueNameCreator(drawings[projectId]!!.map { it.name }).create(title)
        val copiedDrawing = drawingStorage.duplicateDrawingAsync(projectId, drawingMetaData, uniqueName)
        val index = drawingData(projectId).indexOfFirst { it.id == dataId }

        addDrawing(projectId, index, copiedDrawing)
        val projectData = projectData(projectId) ?: error("Failed to find project id $projectId")
        saveDrawingsOrderAsync(projectData, drawingIds(projectId))
        return copiedDrawing
    }

    suspend fun moveDrawingAsync(drawing: DrawingMetaData, currentProjectId: String, newProjectId: String) {
        val oldProjectDrawingList = drawings[currentProjectId] ?: error("Couldn't find drawings for project $currentProjectId")
        val oldProjectDrawingIndex = oldProjectDrawingList.indexOfFirst { it.id == drawing.id }
        if (oldProjectDrawingIndex == -1) {
            error("Couldn't find drawing $drawing in $currentProjectId")
        }
        val newProjectDrawingList = drawings[newProjectId] ?: error("Couldn't find project $newProjectId")
        // The cache is updated before storage. The drawing is appended to the end of the target
        // list, which is then re-sorted unless the target project uses manual sorting.
        val movedDrawing = oldProjectDrawingList.removeAt(oldProjectDrawingIndex)
        addDrawing(newProjectId, newProjectDrawingList.size, movedDrawing)

        val projectData = projectData(newProjectId) ?: error("Failed to find project id $newProjectId")
        drawingStorage.moveDrawingAsync(drawing, currentProjectId, newProjectId)
        // Only the target project's order is saved here; the source project's order isn't
        // re-saved.
        saveDrawingsOrderAsync(projectData, drawingIds(newProjectId))
    }

    /**
     * Returns the name storage actually kept. That name is the one written into the cache, where
     * alphabetical sorting is re-applied.
     */
    suspend fun renameDrawingAsync(projectId: String, drawingId: String, newName: String, force: Boolean): String {
        val oldList = drawings[projectId]
        // When the project has no cached list, oldList?.none is null and null != false is true, so
        // a missing list also triggers the reload.
        if (projects.isEmpty() || (oldList?.none { it.id == drawingId } != false)) {
            listAllData()
        }
        val storedName = drawingStorage.renameDrawingAsync(projectId, drawingId, newName, force)
        updateDrawingName(projectId, drawingId, storedName)
        val projectData = projectData(projectId) ?: error("Failed to find project id $projectId")
        drawingStorage.saveDrawingsOrderAsync(projectData, drawingIds(projectData.id))
        return storedName
    }

    /**
     * Storage first, then the cache; the remaining cached projects are then saved as the new
     * project ordering.
     */
    suspend fun deleteProjectAsync(id: String) {
        drawingStorage.deleteProjectAsync(id)
        deleteProject(id)
        drawingStorage.saveProjectsOrderingAsync(projects)
    }

    suspend fun saveDrawingsOrderAsync(project: Project, drawingIds: List<String>) {
        drawingStorage.saveDrawingsOrderAsync(project, drawingIds)
    }

    private fun loadDrawingsOrderAsync(projectId: String): List<String> {
        return drawingStorage.loadDrawingsOrderAsync(projectId)
    }

    fun rootFolder(): String {
        return drawingStorage.rootFolder()
    }

    /**
     * Returns the backing list typed as read-only, so callers see later changes to it.
     */
    fun projects(): List<Project> = projects

    fun projectsSize() = projects.size

    fun projectIndex(projectId: String): Int {
        return projects.indexOfFirst { it.id == projectId }
    }

    /**
     * Cache-only counterpart to createProjectAsync. The empty drawing list lets drawingData and
     * addDrawing work for the new project at once.
     */
    fun addNewProject(newProject: Project, atIndex: Int) {
        projects.add(atIndex, newProject)
        drawings[newProject.id] = arrayListOf()
    }

    /**
     * Throws for an out-of-range index, while the id overload below returns null for an unknown
     * id.
     */
    fun projectData(index: Int) = projects[index]

    fun projectData(projectId: String) = projects.firstOrNull { it.id == projectId }

    fun drawingDataOrNull(projectId: String): ArrayList<DrawingMetaData>? = drawings[projectId]

    /**
     * The error message includes the cached project count to help diagnosis.
     */
    fun drawingData(projectId: String) = drawings[projectId] ?: error("Failed to find project id $projectId, got ${projectsSize()} projects")

    fun drawingIds(projectId: String): List<String> = drawingData(projectId).map { it.id }

    /**
     * Inserts at the given index, then re-sorts the whole list unless sorting is manual, so the
     * index only decides position in manual mode. Both the list and the project must be cached, or
     * a !! throws.
     */
    private fun addDrawing(projectId: String, drawingIndex: Int, drawingMetaData: DrawingMetaData) {
        drawings[projectId]!!.add(drawingIndex, drawingMetaData)
        val project = projectData(projectId)!!
        val sorting = project.sorting
        if (sorting.mode != Project.Sorting.Mode.Manual) {
            drawings[projectId]!!.sortWith(DrawingComparator(sorting))
        }
    }

    fun drawing(projectId: String, drawingId: String) =
        drawings[projectId]?.firstOrNull { it.id == drawingId } ?: error("Failed to find drawing $drawingId in project $projectId")

    /**
     * A bad index throws from get; the error branch only runs when the project isn't cached.
     */
    fun drawing(projectId: String, index: Int) =
        drawings[projectId]?.get(index) ?: error("Failed to find drawing at index $index in project $projectId")

    /**
     * This will soft-delete, and allow for an undo operation (commit may be required)
     */
    fun deleteDrawingSoft(projectId: String, drawingId: String) {
        val drawing = drawing(projectId, drawingId)
        // The index is taken before removal so restoreDrawing can put the drawing back in the same
        // slot.
        val index = drawings[projectId]!!.indexOf(drawing)
        drawingsToDelete.add(Triple(drawing, projectId, index))
        drawings[projectId]?.remove(drawing)
    }

    /**
     * Drops a drawing from the pending soft deletions.
     */
    private fun deleteDrawingHard(drawingId: String) {
        // Removes every pending entry with this id; the cached list is not touched.
        drawingsToDelete.removeIf { (drawing, _) -> drawing.id == drawingId }
    }

    /**
     * This will undo a soft-delete. No commit operation required.
     */
    fun restoreDrawing(drawingId: String) {
        // Does nothing if no pending entry has this id. A drawing soft-deleted at index 5 into a
        // list now of size 3 is reinserted at 3.
        drawingsToDelete.firstOrNull { (drawing, _) ->
            drawing.id == drawingId
        }?.let { (drawing, projectId, index) ->
            val project = projectData(projectId) ?: throw IllegalStateException("Failed to find project id $projectId")
            // The list may have changed since the soft delete. An index beyond the current size
            // puts the drawing at the end.
            drawings[projectId]?.let { it.add(minOf(index, it.size), drawing) }

            if (project.sorting.mode != Project.Sorting.Mode.Manual) {
                drawings[projectId]?.sortWith(DrawingComparator(project.sorting, emptyList()))
            }

            // Drops every pending entry with this id, not just the one restored.
            drawingsToDelete.removeIf { (drawing, _) -> drawing.id == drawingId }
        }
    }

    /**
     * Swaps in a renamed copy at the same slot; only alphabetical sorting re-sorts, other modes
     * keep the position. An id absent from the list gives index -1, and the lookup throws.
     */
    private fun updateDrawingName(projectId: String, drawingId: String, newName: String) {
        val drawingList = drawings[projectId]

        if (drawingList != null) {
            val index = drawingList.indexOfFirst { it.id == drawingId }
            val drawing = drawingList[index]

            drawingList.removeAt(index)
            drawingList.add(index, drawing.copy(name = newName))
        }

        // The project check runs after the list is already updated.
        projectData(projectId)?.apply {
            if (this.sorting.mode == Project.Sorting.Mode.Alphabetically) {
                drawingList?.sortWith(DrawingComparator(this.sorting, emptyList()))
            }
        } ?: error("Failing to find project data for id $projectId")
    }

    /**
     * Returns -1 when the project is cached but the drawing isn't, and 0 when the project isn't
     * cached at all.
     */
    fun drawingIndex(projectId: String, drawingId: String) =
        drawings[projectId]?.indexOfFirst { it.id == drawingId } ?: 0

    /**
     * Replaces the project with a copy at the same index to keep the ordering. An unknown id gives
     * index -1, and removeAt throws; the other update helpers below behave the same.
     */
    private fun updateProjectName(id: String, name: String) {
        projectIndex(id).let { projectIndex ->
            val project = projects.removeAt(projectIndex).copy(name = name)
            projects.add(projectIndex, project)
        }
    }

    private fun updateProjectDescription(id: String, description: String) {
        projectIndex(id).let { projectIndex ->
            val project = projects.removeAt(projectIndex).copy(description = description)
            projects.add(projectIndex, project)
        }
    }

    private fun updateProjectZoom(id: String, columns: Int, width: Int) {
        projectIndex(id).let { projectIndex ->
            val project = projects.removeAt(projectIndex).copy(columns = columns, width = width)
            projects.add(projectIndex, project)
        }
    }

    /**
     * The list is re-sorted with the new sorting, using manualSorting as the stored manual order.
     */
    private fun updateProjectSorting(id: String, sorting: Project.Sorting, manualSorting: List<String>) {
        projectIndex(id).let { projectIndex ->
            val project = projects.removeAt(projectIndex).copy(sorting = sorting)
            projects.add(projectIndex, project)
            drawings[id]?.sortWith(DrawingComparator(sorting, manualSorting))
        }
    }

    /**
     * An unknown id leaves drawings unchanged, then removeAt(-1) throws.
     */
    private fun deleteProject(id: String) {
        projectIndex(id).let { projectIndex ->
            drawings.remove(id)
            projects.removeAt(projectIndex)
        }
    }

    /**
     * Reorders the cache only, and does nothing if the project isn't cached; the order is not
     * persisted here.
     */
    fun swapDrawings(projectId: String, from: Int, to: Int) {
        drawings[projectId]?.move(from, to)
    }
}
