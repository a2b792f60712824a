/*
 * Keeps gallery ids in step with drawing storage by moving a project's contents to trash only
 * after a complete rescan, clearing the mapping of a missing file and rescanning its source, and
 * converting parent folders back into gallery ids.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.model.GalleryId
import unnamed.AppLogs

class GalleryRepository(
    internal val idMapping: GalleryIdMapper
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {

    // Rescans the project first so that nothing is moved after an incomplete walk.
    private suspend fun moveProjectDrawingsToTrash(
        source: ProjectSource,
        projectId: GalleryId,
        label: String
    ): DeleteFolderResult {
        val walkComplete = scanSourceUnlocked(source, projectId, 20, false)
        // An incomplete walk is logged and reported as Failed, so no partial move happens.
        if (!walkComplete) {
            AppLogs.logger.e(DrawingOperationException("rescan before folder delete"), "incomplete walk of $label, nothing moved")
            return DeleteFolderResult.Failed
        }
        return moveFolderContentsToTrash(source, FileSystemId.Folder(source, label))
    }

    private suspend fun notifyFileMissing(id: GalleryId) {
        // The id's mapping is cleared before the rescan. If getSource returns null, no rescan
        // runs.
        idMapping.change(id, null)
        getSource(id)?.let { scanSource(it) }
    }

    private suspend fun parentIds(source: ProjectSource, id: GalleryId): List<GalleryId> =
        getFileSystem(source)
            .getParentIds(mapGalleryId(id)?.stringId ?: return emptyList())
            .map { parentId -> mapFileSystemId(FileSystemId.Folder(source, parentId)) }
}
