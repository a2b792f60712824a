package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.prefs.ValueStore
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.Stats
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.model.GalleryId
import java.io.InputStream

/**
 * Maps between gallery IDs and file-system IDs through idMapping, and reads folder previews,
 * thumbnails and drawing streams from the file system that owns each ID.
 */
internal class GalleryRepository : GallerySearchElement.Listener,
    DrawingFileSystem.FileSystemContentListener {

    var analytics: Analytics? = null
    /**
     * Must be assigned before lowDiskSpace runs, or reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var minDiskRequired: ValueStore<Int>
    /**
     * Every mapping call goes through this, so it must be set before any lookup.
     */
    lateinit var idMapping: GalleryIdMapper

    suspend fun mapFileSystemId(id: FileSystemId): GalleryId {
        return idMapping.getGalleryId(id)
    }

    suspend fun mapGalleryId(id: GalleryId): FileSystemId? {
        return idMapping.getFileSystemId(id)
    }

    private suspend fun getFolderGalleryIdsFromFileSystem(id: GalleryId, count: Int = 3): List<GalleryId> {
        // An ID with no file-system mapping yields an empty list rather than an error.
        val source = mapGalleryId(id)?.source ?: return emptyList()
        val fileSystem = getFileSystem(source)

        val elements = fileSystem.getContents(mapGalleryId(id)?.stringId)
        // Contents are sorted by name before mapping, and null results are dropped before
        // take(count). With count 3 and items a (a folder whose lookup gives null), b, c and d,
        // the result is b, c, d.
        val firstThreeItems = elements.sortedBy { it.name }.mapNotNull {
            return@mapNotNull when (it) {
                is DrawingElement.Drawing -> {
                    mapFileSystemId(FileSystemId.Drawing(source, it.uid))
                }
                is DrawingElement.Folder -> {
                    val id = mapFileSystemId(FileSystemId.Folder(source, it.uid))
                    // A folder contributes the result of this lookup, not its own ID.
                    val firstDrawingInFolder = findFirstDrawingInFolder(source, id)
                    firstDrawingInFolder
                }
            }
        }.take(count)
        return firstThreeItems
    }

    private suspend fun getThumbnailFromFileSystem(id: GalleryId): FileIndexer.ThumbnailResult? {
        // Returns null when the gallery ID has no mapping, so no file system is consulted.
        val fileSystemId = mapGalleryId(id) ?: return null
        return getFileSystem(fileSystemId.source).thumbnail(fileSystemId.stringId)
    }

    private suspend fun loadDrawingInputStream(source: ProjectSource, id: GalleryId): InputStream? {
        val stringId = mapGalleryId(id)?.stringId
                ?: return null
        val fileSystem = getFileSystem(source)
        return fileSystem.loadInputStream(stringId)
    }

    private fun lowDiskSpace(fileSystem: DrawingFileSystem): Boolean {
        // The comparison is strict: remaining space equal to the stored minimum does not count as
        // low.
        return fileSystem.diskSpaceRemainingMB() < minDiskRequired.load()
    }

    private suspend fun logToAnalytics(fileSystems: Collection<DrawingFileSystem>) {
        // With no analytics set, stats are never gathered.
        val analytics = this.analytics ?: return
        // Starts from an empty Stats and adds each file system's stats with the plus operator.
        val totalStats = fileSystems.fold(Stats()) { acc, fileSystem ->
            acc + fileSystem.stats()
        }
        // Each count is sent as a string.
        analytics.logEvent(AnalyticsEvent.GALLERY_STATS, mapOf(
                "topLevelFolders" to totalStats.topLevelFolders,
                "folders" to totalStats.folders,
                "files" to totalStats.files,
                "totalFileSize" to totalStats.totalFileSize
        ).mapValues { it.value.toString() })
    }
}
