/*
 * Declares the storage contract for gallery projects and their drawings, with every drawing
 * addressed by a project id plus a drawing id. The methods that return an RxJava Single or
 * Completable do their work only when that result is subscribed, so a caller that never subscribes
 * never triggers the change. deleteDrawing, flushPendingDrawingDeletions, getDrawingFile and the
 * two make* path builders return directly instead.
 */
package com.dalvavel.concepts.storage

import com.dalvavel.concepts.model.DrawingMetaData
import com.dalvavel.concepts.model.Project
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

/**
 * The project-based gallery's storage of projects and their drawings; the asynchronous calls run
 * when the returned Single or Completable is subscribed.
 */
interface DrawingStorage {

    /**
     * The returned DrawingMetaData describes the newly created drawing, so callers can show it
     * without listing the project again.
     */
    fun createDrawingAsync(projectId: String, name: String, portrait: Boolean): Single<DrawingMetaData>

    /**
     * atIndex places the new project within the existing project order.
     */
    fun createProjectAsync(project: Project, atIndex: Int): Completable

    fun deleteDrawing(projectId: String, drawingId: String)

    /**
     * Async counterpart of deleteDrawing, taking the same project and drawing ids.
     */
    fun deleteDrawingAsync(projectId: String, drawingId: String): Completable

    fun deleteProjectAsync(projectId: String): Completable

    fun duplicateDrawingAsync(projectId: String, drawingMetaData: DrawingMetaData, title: String): Single<DrawingMetaData>

    fun flushPendingDrawingDeletions()

    fun getDrawingFile(projectId: String, drawingId: String): File

    /**
     * One Single yields both halves together: the list of projects and a map of drawing metadata
     * lists keyed by string.
     */
    fun listAllData(): Single<Pair<List<Project>, HashMap<String, ArrayList<DrawingMetaData>>>>

    fun loadDrawingsOrderAsync(projectId: String): Single<List<String>>

    fun makeFilePathDrawing(projectId: String, drawingId: String): String

    fun makeFolderProject(projectId: String): String

    fun moveDrawingAsync(drawing: DrawingMetaData, currentProjectId: String, newProjectId: String): Completable

    fun refreshDrawingsData(project: Project): Single<ArrayList<DrawingMetaData>>

    /**
     * force is passed along with the new name, and the Single yields a String once the rename
     * completes.
     */
    fun renameDrawingAsync(projectId: String, drawingId: String, newName: String, force: Boolean): Single<String>

    fun saveDrawingsOrderAsync(project: Project, drawingIds: List<String>): Completable

    fun saveProjectDescriptionAsync(id: String, newValue: String): Completable

    fun saveProjectNameAsync(id: String, newValue: String): Completable

    /**
     * The only project setter that yields the updated Project rather than a bare Completable.
     */
    fun saveProjectSortingAsync(id: String, newValue: Project.Sorting): Single<Project>

    /**
     * Column count and width are saved in one call, so both values change together.
     */
    fun saveProjectZoomAsync(id: String, newColumnsValue: Int, newWidthValue: Int): Completable

    fun saveProjectsOrderingAsync(projects: List<Project>): Completable
}
