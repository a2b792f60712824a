/*
 * Saves a project's new sorting, then refreshes the gallery adapter and the sorting view from the
 * saved project.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.model.Project
import timber.log.Timber

internal class SortingSaver(
    private val controller: GalleryController,
    private val project: Project,
    private val newSorting: Project.Sorting
) {

    suspend fun save() {
        try {
            // The project the repository returns, not newSorting, drives the updates below.
            val saved = controller.galleryRepo.saveProjectSortingAsync(project.id, newSorting)
            Timber.d("sorting changed")
            controller.galleryAdapter.updateProject(saved)
            // This is skipped when sortingView is null.
            controller.sortingView?.show(
                saved.id,
                saved.sorting.mode.toId(),
                controller.createSortingFlags(saved.sorting)
            )
        } catch (e: Exception) {
            // A failure at any step is logged; the steps after it are skipped.
            Timber.e(e, "saving project sorting")
        }
    }
}
