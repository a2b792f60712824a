/*
 * Imports drawings, checks rename clashes and move targets, and loads thumbnails for gallery items
 * that live in per-source drawing file systems. Each public method first maps a GalleryId to a
 * file-system id and then picks that source's file system. Results that go back to the UI are
 * mapped back to gallery ids. Folder previews are built by calling loadThumbnail for each child,
 * so they share the same thumbnail cache as single items.
 */
package com.dalvavel.concepts.gallery

import android.graphics.BitmapFactory
import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.InstanceCache
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.model.GalleryId
import unnamed.AppLogs
import unnamed.DiagnosticLog

class GalleryRepository: DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {
    suspend fun importDrawing(
        source: ProjectSource,
        filePath: String,
        name: String?,
        targetAngleRouteId: GalleryId
    ): CreateDrawingResult {
        val fileSystem = getFileSystem(source)

        // The low-disk check runs before any file is imported, so a full disk ends the call with
        // no partial write.
        if(fileSystem.lowDiskSpace())
            return CreateDrawingResult.ErrorLowDiskSpace

        // A gallery id that maps to nothing falls back to the file system's root folder instead of
        // failing the import.
        val targetFolderId = targetAngleRouteId.mapGalleryId()?.stringId
            ?: fileSystem.defaultToRoot("importDrawing")

        val drawingName = name ?: defaultNames.drawingName
        val drawing = fileSystem.importDrawingFromPath(
            filePath,
            targetFolderId,
            drawingName
        ) ?: return CreateDrawingResult.ErrorUnknown
        AppLogs.d("importDrawing ${drawing.name} (${drawing.name})")

        return CreateDrawingResult.CreatedDrawing(
            targetAngleRouteId,
            FileSystemId.Drawing(source = source, uid = drawing.uid).mapFileSystemId(),
            drawing.name
        )
    }

    suspend fun isExistingDrawing(name: String, drawingId: GalleryId): Boolean? {
        val drawingFileSystemId = drawingId.mapGalleryId()
        if (drawingFileSystemId == null) {
            DiagnosticLog.report(drawingId, "]", "Failed to find drawing id during canvas rename [")
            return null
        }
        AppLogs.d("isExistingDrawing: $name, $drawingFileSystemId")
        val system = getFileSystem(drawingFileSystemId.source)
        // canRenameTo returning false means the name is already taken, so its result is negated; a
        // null return from this method instead means the drawing id could not be mapped.
        return !system.canRenameTo(drawingFileSystemId.stringId, name)
    }

    suspend fun isValidMoveLocation(sourceSource: ProjectSource,
                                    source: GalleryId,
                                    targetSource: ProjectSource,
                                    destGalleryId: GalleryId): Boolean {
        // A move between different sources is always allowed; the same-source checks below are
        // skipped for it.
        if(sourceSource != targetSource)
            return true
        if(source == destGalleryId)
            return false
        // This rejects a destination whose parent folder is the item being moved, so a folder
        // cannot go into its own direct child.
        if(source == destGalleryId.parentFolderId()?.route)
            return false
        return destGalleryId !in parentIds(sourceSource, source)
    }

    suspend fun loadFolderThumbnail(id: GalleryId, maxResolutionRequired: Int?, previewCount: Int):
            FolderThumbnail {
        val galleryIds = getFolderGalleryIdsFromFileSystem(id, previewCount)
        // mapNotNull keeps bitmaps only for children that yield a thumbnail, so the preview can
        // hold fewer images than previewCount.
        return FolderThumbnail(galleryIds.mapNotNull {
            loadThumbnail(it, maxResolutionRequired)?.bitmap
        })
    }

    suspend fun loadThumbnail(id: GalleryId, maxResolutionRequired: Int?): Thumbnail? {
        try {
            val cached = thumbnailCache.get(id)
            // A cached thumbnail is reused when none exists or it is already large enough
            val useCachedValue = when (cached) {
                is CachedThumbnail.None -> true
                is CachedThumbnail.Found -> cached.thumbnail.bitmap.let {
                    // The longer side is compared with the request. For example, a cached 512x300
                    // bitmap with a request of 800 is reloaded, and with no request it is checked
                    // against 1024 and also reloaded.
                    val size = Math.max(it.width, it.height)
                    maxResolutionRequired?.let {n->
                        size>=n
                    } ?: (size>=1024)
                }
                // A null value means there is no cache entry yet, so the file system is read.
                null -> false
            }

            if (useCachedValue)
                // A cached None returns null without touching the file system.
                return (cached as? CachedThumbnail.Found)?.thumbnail

            val thumb = when (val value = getThumbnailFromFileSystem(id)) {
                is FileIndexer.ThumbnailResult.Found -> {
                    val thumbnail = value.thumbnail
                    val options = BitmapFactory.Options()
                    if (maxResolutionRequired != null) {
                        // Read the bounds only, to pick a sample size for the requested resolution
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeByteArray(thumbnail.data, 0, thumbnail.data.size, options)
                        // The sample size comes from the bounds-only pass, and the second decode
                        // uses it.
                        options.inSampleSize = calculateInSampleSize(options, maxResolutionRequired)
                        options.inJustDecodeBounds = false
                    }
                    val bitmap = BitmapFactory.decodeByteArray(thumbnail.data, 0, thumbnail.data.size, options)
                    // If the bytes cannot be decoded, the !! throws, and the catch below logs the
                    // error and rethrows it.
                    val decoded = Thumbnail(bitmap!!, thumbnail.backgroundColor)
                    thumbnailCache.set(id, CachedThumbnail.Found(decoded))
                    decoded
                }
                is FileIndexer.ThumbnailResult.None -> {
                    // None is cached so later calls skip the lookup, while Undetermined is not
                    // cached and is tried again next time.
                    thumbnailCache.set(id, CachedThumbnail.None)
                    null
                }
                is FileIndexer.ThumbnailResult.Undetermined -> {
                    null
                }
                null -> {
                    null
                }
            }

            return thumb
        }
        catch (e: Exception) {
            AppLogs.w(e)
            throw e
        }
    }

    val thumbnailCache = InstanceCache<GalleryId, CachedThumbnail>()
    val defaultNames = GalleryDefaultNames()
}
