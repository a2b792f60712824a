/*
 * Refreshes gallery state after a folder changes: it optionally rescans the source, refreshes the
 * side panel, and then rebuilds the selected folder's data, contents, sorting and grouping. The
 * rebuild happens only when the current selection belongs to that source and no navigation to a
 * different folder is pending.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.update
import timber.log.Timber

private suspend fun GalleryViewModel.onFolderUpdatedFlow(
    source: ProjectSource,
    folderId: GalleryId,
    needsScan: Boolean
) {
    Timber.i("onFolderUpdated: $source $folderId, needsScan: $needsScan")

    if (needsScan) {
        galleryRepo.scanSource(source, folderId, 2)
    }

    updateSidePanelData(source)

    val selectedFolder = _selectedFolder.value?.folder
    // This is true only when a navigation target is set and differs from the selected folder's id,
    // so a null target gives false.
    val isNavigating = navigatingToFolder?.let { it != selectedFolder?.id } == true

    if (selectedFolder == null ||
        selectedFolder.source != source ||
        isNavigating
    ) {
        return
    }

    val folder =
        galleryRepo.buildSelectedFolderData(source, selectedFolder.id)
    val folderContents = galleryRepo.buildFolderContents(source, folder.id)
    val sorting = galleryRepo.getSorting(folder.source, folder.id)
    val grouping = galleryRepo.getGrouping(folder.source, folder.id)

    val updatedSelection = GalleryViewModel.SelectedFolder(folder, folderContents, sorting, grouping)

    // Only replace the selection if it still shows the folder that was rebuilt
    _selectedFolder.update { value ->
        if (value?.folder?.id == selectedFolder.id) updatedSelection else value
    }
}
