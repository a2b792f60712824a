package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Select a default source
 */
internal class SelectedFolderSourceCollector(private val model: GalleryViewModel) :
    FlowCollector<Map<ProjectSource, Boolean>> {

    override suspend fun emit(connectedSources: Map<ProjectSource, Boolean>) {
        val selectedFolder = model._selectedFolder.value
        if (selectedFolder != null) {
            // Only an explicit false triggers the fallback; a missing entry or null
            // selection keeps the current choice.
            if (selectedFolder.folder.source != null &&
                connectedSources[selectedFolder.folder.source] == false
            ) {
                // Fall back to the default folder
                val defaultFolder = model.defaultFolder()
                model.setFolderActive(defaultFolder.source, defaultFolder.topLevelFolderId)
            }
        }
    }
}
