/*
 * Asks the gallery repository to create a named, described folder under the given parent source
 * and id, then logs a project-create analytics event; the event is logged only if createFolder
 * returns without throwing.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import timber.log.Timber

internal suspend fun GalleryViewModel.createFolderBlock(
    parentSource: ProjectSource,
    parentId: GalleryId,
    name: String,
    description: String,
) {
    Timber.d("createProject $parentSource $parentId $name [$description]")
    galleryRepo.createFolder(
        parentSource = parentSource,
        parentId = parentId,
        folderName = name,
        description = description,
    )
    analytics.logEvent(AnalyticsEvent.PROJECT_CREATE)
}
