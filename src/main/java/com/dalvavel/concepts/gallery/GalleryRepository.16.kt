/*
 * Deletes gallery folders and trash contents across one drawing file system per project source
 * plus a trash file system, mapping gallery ids to file-system ids through a preferences-backed
 * mapper. Folder deletion holds a mutex, moves the folder's drawings to trash, removes the
 * now-empty folder and then emits change events for the trash root and the folder's parent. Trash
 * work marks the trash file system busy and runs on the IO dispatcher.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.withBusy
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class GalleryRepository(private val androidFS: DrawingFileSystem,
                        private val rthFS: DrawingFileSystem,
                        private val ruthFS: DrawingFileSystem,
                        private val rgdriveFS: DrawingFileSystem,
                        private val trashFS: DrawingFileSystem,
                        private val prefs: PreferencesHandler,
                        private val timeProvider: TimeProvider,
                        private val trashEmptier: TrashEmptier,
                        colors: TrashColorList,
                        private val ioDispatcher: CoroutineDispatcher) : GallerySearchElement.Listener,
                                                                    DrawingFileSystem.FileSystemContentListener
{

    private val idMapping: GalleryIdMapper = GalleryIdMapper(MappingIdManager(prefs))

    private val _updateEvents = MutableEventFlow<ChangeEvent>()

    // Makes each folder deletion finish before the next one starts.
    private val folderStructureMutex = Mutex()

    suspend fun deleteFolder(source: ProjectSource, id: GalleryId): DeleteFolderResult {
        // error() throws IllegalStateException, so trash folders never reach the delete path.
        if (source == ProjectSource.Trash) {
            error("Don't call this for Trash")
        }

        folderStructureMutex.withLock {
            val fileSystem = getFileSystem(source)

            val folderId = mapGalleryId(id)?.stringId

            // An unmapped id and a null move result both yield Failed, so folderId is non-null
            // once Success is seen.
            val deleteResult = (if (folderId != null) moveProjectDrawingsToTrash(source, id, folderId) else null)
                ?: DeleteFolderResult.Failed

            if (deleteResult !is DeleteFolderResult.Success)
                return deleteResult

            // The parent is read before the folder is removed, while the folder can still be
            // looked up.
            val parentId = fileSystem.findParentId(folderId!!)

            fileSystem.clearProjectNotes(folderId)

            val result = deleteFolderWithoutDrawings(fileSystem, folderId)

            // The trash root is refreshed because the drawings were just moved into it.
            _updateEvents.add(ChangeEvent.UpdateEvent(ProjectSource.Trash, GalleryId(ProjectSource.Trash)))
            val trashedFolderId = mapFileSystemId(FileSystemId.Folder(source, parentId))
            _updateEvents.add(ChangeEvent.UpdateEvent(source, trashedFolderId))

            // If the drawings reached trash but the empty folder could not be removed, Failed is
            // returned after both events were already sent.
            return if (result) deleteResult else DeleteFolderResult.Failed
        }
    }

    // The block's result becomes the return value.
    suspend fun deleteFolderPermanently(folderId: GalleryId, projectSource: ProjectSource) =
        withBusy(getFileSystem(ProjectSource.Trash)) {
            withContext(ioDispatcher) {
                deleteFolderPermanentlyBlock(folderId, projectSource)
            }
        }

    suspend fun deleteOldTrashFiles() {
        withBusy(getFileSystem(ProjectSource.Trash)) {
            withContext(ioDispatcher) {
                trashEmptier.deleteOldTrashFilesBlock()
            }
        }
    }

    suspend fun discardLocalChangesAndDownload(id: GalleryId) {
        // An id that no longer maps returns quietly, and the whole source is rescanned afterwards.
        val id = mapGalleryId(id) ?: return
        val fileSystem = getFileSystem(id.source)
        fileSystem.discardLocalChanges(id.stringId)
        scanSource(id.source)
    }

    suspend fun disconnectGDriveGalleryCache() {
        val fileSystem = getFileSystem(ProjectSource.GDrive)
        fileSystem.resetGalleryConnection()
        // Mappings are dropped after the reset, so old GDrive ids no longer resolve.
        idMapping.clearSource(ProjectSource.GDrive)
    }

}
