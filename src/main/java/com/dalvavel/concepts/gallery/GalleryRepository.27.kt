/*
 * Defines a repository class that receives file system content events and gallery search events.
 * It also nests the sealed result types and small value classes used to report outcomes and
 * drawing data. Each sealed hierarchy is a closed set, so a `when` over one can be exhaustive and
 * must handle every case.
 */
package com.dalvavel.concepts.gallery

import android.graphics.Bitmap
import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.model.GalleryId

class GalleryRepository : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {

    /**
     * NothingToMove is separate from Error and NoPermission, so an empty move can be told apart
     * from a failure.
     */
    sealed class GalleryMoveResult {
        data object Success : GalleryMoveResult()
        data object NoPermission : GalleryMoveResult()
        data object NothingToMove : GalleryMoveResult()
        data object Error : GalleryMoveResult()
    }

    sealed class FolderMoveResult {
        /**
         * Only the success case carries data, the new folder id; both failures are data-free
         * singletons.
         */
        data class Success(val newFolderId: GalleryId) : FolderMoveResult()
        data object NoPermission : FolderMoveResult()
        data object Error : FolderMoveResult()
    }

    sealed class DeleteFolderResult {
        /**
         * newId is nullable, so a successful delete may still report no id, and callers must
         * handle null.
         */
        data class Success(val newId: String?) : DeleteFolderResult()
        data object Failed : DeleteFolderResult()
    }

    /**
     * Struct describing some of the properties of a drawing.
     */
    data class DrawingProperties(
        val projectSource: ProjectSource,
        val folderId: GalleryId,
        val folderName: String,
        val drawingId: GalleryId,
        val drawingName: String,
        val syncStatus: SyncStatus = SyncStatus.SYNCED
    )

    /**
     * Properties are reachable only through Found; the other two cases carry no data.
     */
    sealed class DrawingLookup {
        // The drawing is listed with these properties
        data class Found(val properties: DrawingProperties) : DrawingLookup()

        // The drawing is scanned, but is missing/deleted
        data object Missing : DrawingLookup()

        // We have not scanned the filesystem yet
        data object NotScanned : DrawingLookup()
    }

    /**
     * Low disk space has its own case, apart from ErrorUnknown, so it can be reported on its own.
     */
    sealed class DuplicateDrawingResult {
        data object DuplicatedDrawing : DuplicateDrawingResult()
        data object ErrorLowDiskSpace : DuplicateDrawingResult()
        data object ErrorUnknown : DuplicateDrawingResult()
    }

    /*
     * Ids of documents seen in one pass, split into known and changed ones.
     */
    data class DocumentPass(
        val known: Set<GalleryId> = emptySet(),
        val changed: Set<GalleryId> = emptySet()
    )

    /*
     * Bitmaps that make up a folder's thumbnail.
     */
    data class FolderThumbnail(val bitmaps: List<Bitmap>)
}
