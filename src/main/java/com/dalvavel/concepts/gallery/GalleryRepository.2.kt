/*
 * Connects gallery ids to the drawing file systems for each project source. Most operations pick
 * the DrawingFileSystem for a ProjectSource, translate a GalleryId into its string id through the
 * mapper, and then act on folders or drawings. A folder is deleted only when no drawings remain in
 * it. When a moved folder is removed, its cached thumbnail and its id mapping are cleared
 * together. Listing walks folders down to a depth limit and sorts each level by display name, and
 * an idle flow merges the busy states of all file systems.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.storage.InstanceCache
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.db.DbGalleryIdMapping
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.GalleryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import unnamed.AppLogs
import unnamed.TextHelpers

class GalleryRepository(
    private val fileSystems: Map<ProjectSource, DrawingFileSystem>,
    private val idMapping: GalleryIdMapper,
    private val thumbnailCache: InstanceCache<GalleryId, CachedThumbnail>
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {

    /**
     * Logs the failed lookup as a DrawingOperationException and returns the file system's root id,
     * so the caller continues against the root folder instead of failing.
     */
    private fun defaultToRoot(
        fileSystem: DrawingFileSystem,
        text: String
    ): String {
        AppLogs.e(
            DrawingOperationException(
                TextHelpers.concatPlain(text, " folder lookup (defaulted to root)")
            )
        )
        val rootId = fileSystem.rootFileSystemId()
        return rootId
    }

    internal suspend fun deleteFolderWithoutDrawings(
        fileSystem: DrawingFileSystem,
        folderId: String
    ): Boolean {
        // The result is true only when the folder held no drawings and deletion was requested. A
        // folder that still has drawings is kept and only logged.
        val containsDrawings = fileSystem.containsDrawings(folderId)
        if (!containsDrawings) {
            fileSystem.deleteFolder(folderId)
        } else {
            AppLogs.e(
                DrawingOperationException("delete folder"),
                TextHelpers.concatThree("drawings still inside ", folderId, ", directory kept")
            )
        }
        return !containsDrawings
    }

    private suspend fun deleteMovedFolder(id: GalleryId, source: ProjectSource) {
        val fileSystem = getFileSystem(source)
        // The !! requires the id to be mapped already. An unmapped id throws NullPointerException
        // here, before anything is deleted.
        val folderId =
            mapGalleryId(id)!!.stringId

        val deleted = fileSystem.deleteFolderIfEmpty(folderId)
        // The thumbnail and the mapping are cleared only after a successful delete, so a folder
        // that was kept stays reachable by its gallery id.
        if (deleted) {
            thumbnailCache.invalidate(id)
            idMapping.change(id, null)
        } else {
            AppLogs.e(
                DrawingOperationException("delete moved folder")
            )
        }
    }

    internal suspend fun drawingFileHasContent(
        mapping: DbGalleryIdMapping
    ): Boolean {
        val fileSystem = fileSystems.get(mapping.fileSystemSource)
        var hasContent = false
        // An unknown source gives false rather than an error.
        if (fileSystem != null) {
            hasContent = fileSystem.drawingExists(
                mapping.fileSystemId
            )
        }
        return hasContent
    }

    // Emits true while none of the file systems reports being busy.
    private fun fileSystemsIdle(): Flow<Boolean> {
        // combine over an empty list would emit nothing, so an empty map returns a single true
        // directly.
        if (fileSystems.isEmpty()) {
            return flowOf(true)
        }
        // distinctUntilChanged suppresses repeats. For example, if one file system turns busy
        // while another is already busy, the result stays false and is not emitted again.
        return combine(fileSystems.values.map { it.isBusy }) { busy ->
            busy.none { it }
        }.distinctUntilChanged()
    }

    private suspend fun findFirstDrawingInFolder(
        source: ProjectSource,
        folderGalleryId: GalleryId
    ): GalleryId? {
        val mapping = mapGalleryId(folderGalleryId)
        val stringId = mapping?.stringId
        if (stringId != null) {
            val fs = getFileSystem(source)
            // Folders are skipped and only the first Drawing in getContents order is used. The
            // result is null when the folder is unmapped or holds no drawings.
            val firstDrawing = fs.getContents(stringId).firstOrNull { it is DrawingElement.Drawing }
            if (firstDrawing != null) {
                return mapFileSystemId(
                    FileSystemId.Drawing(source, firstDrawing.uid)
                )
            }
        }
        return null
    }

    // Subfolders are filled in recursively until depth reaches maxDepth; deeper ones are listed empty.
    private suspend fun folderContents(
        source: ProjectSource,
        fileSystem: DrawingFileSystem,
        folderId: String,
        maxDepth: Int,
        depth: Int
    ): List<GalleryItem> {
        // For example, with maxDepth 1 and depth 0, top-level folders are filled at depth 1, and
        // their own subfolders come back empty. Each level is sorted separately by uiName.
        return fileSystem.getContents(folderId)
            .map { item ->
                when (item) {
                    is DrawingElement.Drawing -> toGalleryDrawing(item, source)
                    is DrawingElement.Folder -> toGalleryFolder(
                        item,
                        source,
                        if (depth < maxDepth)
                            folderContents(source, fileSystem, item.uid, maxDepth, depth + 1)
                        else
                            emptyList()
                    )
                }
            }
            .sortedBy { it.uiName }
    }
}
