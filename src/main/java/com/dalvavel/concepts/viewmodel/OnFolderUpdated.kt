package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import timber.log.Timber

internal suspend fun GalleryViewModel.onFolderUpdated(
    source: ProjectSource,
    folderId: GalleryId,
    needsScan: Boolean
) {
    Timber.i("onFolderUpdated: $source $folderId, needsScan: $needsScan")

    // Rescan first so the side panel below is built from the scanned state.
    if (needsScan) galleryRepo.scanSource(source, folderId, 2)
    updateSidePanelData(source)

    // Only the selected folder of this source needs refreshing.
    val oldSelectedFolder = _selectedFolder.value?.folder ?: return
    if (oldSelectedFolder.source != source) return

    // While navigation to a different folder is pending, skip the refresh so it cannot replace
    // that navigation's result.
    if (navigatingToFolder != null && navigatingToFolder != oldSelectedFolder.id) return

    val freshFolder = galleryRepo.buildSelectedFolderData(source, oldSelectedFolder.id)
    val freshContents = galleryRepo.buildFolderContents(source, freshFolder.id)

    // CAS here so that a stream here doesn't overwrite other values that might have changed on
    // other asynchronous event paths.
    while (true) {
        // Folder data is built once above. Only sorting and grouping are read again on each retry.
        val oldValue = _selectedFolder.value
        // The selection moved to another folder meanwhile: keep it.
        if (oldValue?.folder?.id != oldSelectedFolder.id) return
        val newValue = GalleryViewModel.SelectedFolder(
            folder = freshFolder,
            galleryFolder = freshContents,
            sorting = galleryRepo.getSorting(freshFolder.source, freshFolder.id),
            group = galleryRepo.getGrouping(freshFolder.source, freshFolder.id)
        )
        if (_selectedFolder.compareAndSet(oldValue, newValue)) break
    }
}
