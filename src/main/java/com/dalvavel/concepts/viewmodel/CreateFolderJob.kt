/*
 * Creates a folder under parentId in the given source through the view model's gallery repository.
 * It logs the request first and records a PROJECT_CREATE analytics event only after createFolder
 * returns without throwing.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import timber.log.Timber

internal class CreateFolderJob(
    private val source: ProjectSource,
    private val parentId: GalleryId,
    private val name: String,
    private val description: String,
    private val viewModel: GalleryViewModel
) {
    suspend fun run() {
        Timber.d("createProject ${source} $parentId $name [$description]")
        viewModel.galleryRepo.createFolder(source, parentId, name, description)
        viewModel.analytics.logEvent(AnalyticsEvent.PROJECT_CREATE)
    }
}
