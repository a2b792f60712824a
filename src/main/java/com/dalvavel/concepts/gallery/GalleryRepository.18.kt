/*
 * Answers gallery queries for a project source: drawing properties, folder contents, folder names
 * and the next drawing to back up. Each method converts a GalleryId with mapGalleryId before
 * calling that source's filesystem, and folder contents are converted back to GalleryIds. A forced
 * upload announces the affected folder through the shared update event flow.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.backup.DrawingToBackup
import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import unnamed.ax6
import unnamed.uy4

class GalleryRepository : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {
    /**
     * Event stream that forceUpload feeds with UpdateEvents.
     */
    private val _updateEvents = MutableEventFlow<ChangeEvent>()

    suspend fun fetchDrawingProperties(id: GalleryId): DrawingProperties? {
        // A drawing that is not yet scanned is logged but still gives null, so callers cannot tell
        // it apart from a missing one.
        when (val lookup = lookupDrawingProperties(id)) {
            is DrawingLookup.Found      -> return lookup.properties
            is DrawingLookup.Missing    -> return null
            is DrawingLookup.NotScanned -> {
                ax6.a.w("fetchDrawingProperties: [$id] not scanned yet, treating as unresolved")
                return null
            }
        }
    }

    suspend fun filesIn(source: ProjectSource, id: GalleryId): List<GalleryId> {
        val filesystem = getFileSystem(source)
        // An id with no mapping gives an empty list instead of failing.
        val fsid = mapGalleryId(id)?.stringId ?: return emptyList()
        return filesystem.getContents(fsid).map { element ->
            when (element) {
                is DrawingElement.Drawing -> mapFileSystemId(FileSystemId.Drawing(source, element.uid))
                is DrawingElement.Folder -> mapFileSystemId(FileSystemId.Folder(source, element.uid))
            }
        }
    }

    /**
     * Finds the first drawing to back up at or after [globalDrawingsCursor], where the cursor counts
     * drawings across all backup root folders in order.
     * Returns the cursor of the found drawing together with the drawing, or null if none is found.
     */
    suspend fun findDrawingForBackup(globalDrawingsCursor: Int): uy4<Int, DrawingToBackup>? {
        val rootFolders = getBackupRootFolders()
        // Total drawings across all roots; the search stops once the cursor reaches it. For
        // example, roots holding 3 and 5 drawings give 8, and global cursor 4 falls in the second
        // root at offset 1.
        val count = rootFolders.sumOf { source -> getFileSystem(source).drawingsCount() }

        var drawing: DrawingToBackup? = null
        var nextDrawingsCursor = globalDrawingsCursor
        while (nextDrawingsCursor < count && drawing == null) {
            // Working copy that the folder walk below reduces, while nextDrawingsCursor keeps the
            // global position.
            var cursor = nextDrawingsCursor
            // Finds the folder holding the drawing at the cursor; cursor becomes the offset within that folder
            val source = rootFolders.firstOrNull { source ->
                val drawingsCount = getFileSystem(source).drawingsCount()
                if (cursor < drawingsCount) {
                    true
                } else {
                    cursor -= drawingsCount
                    false
                }
            }
            // A null result moves the search on to the next global index.
            drawing = source?.let { getDrawingToBackup(it, cursor) }
            if (drawing != null) {
                break
            }
            nextDrawingsCursor += 1
        }
        return drawing?.let { uy4(nextDrawingsCursor, it) }
    }

    suspend fun folderName(source: ProjectSource, id: GalleryId): String? {
        // Gives null when the id has no mapping or the element is not found.
        return mapGalleryId(id)?.stringId?.let { getFileSystem(source).find(it) }?.let { it as DrawingElement.Folder }?.name
    }

    suspend fun forceUpload(id: GalleryId) {
        val fsid = mapGalleryId(id) ?: return
        getFileSystem(fsid.source).forceUpload(fsid.stringId)
        // The event targets the parent folder, or the source's root id when there is no parent.
        val folderId = parentFolderId(id)?.t ?: GalleryId(fsid.source)
        _updateEvents.add(ChangeEvent.UpdateEvent(fsid.source, folderId))
    }
}
