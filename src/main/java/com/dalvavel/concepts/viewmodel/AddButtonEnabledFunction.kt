/*
 * Decides whether the add button is enabled from a blocked flag, the selected folder and a
 * per-source flag map.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.viewmodel.GalleryViewModel.SelectedFolder

private class AddButtonEnabledFunction : suspend (Boolean, SelectedFolder, Map<ProjectSource, Boolean>) -> Boolean {
    override suspend fun invoke(blocked: Boolean, folder: SelectedFolder, sources: Map<ProjectSource, Boolean>): Boolean {
        // A missing map entry passes like false; only true disables.
        return !blocked &&
                folder.folder.source.supportsCreate &&
                sources[folder.folder.source] != true
    }

}
