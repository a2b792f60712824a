/*
 * Maps gallery ids onto drawing file systems keyed by project source, then looks up drawing
 * properties, moves drawings and folders, loads thumbnails, and turns file-system and
 * search-engine callbacks into UI change events and an indexing flag. Heavy work is moved onto
 * Dispatchers.Default, and content-change callbacks are launched on a main scope before switching
 * there. Cross-source folder moves hold folderStructureMutex for both the move and the rescan of
 * the target.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.AppLogs

class GalleryRepository(
    internal val fileSystems: Map<ProjectSource, DrawingFileSystem>,
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {
    /**
     * All work this class moves off the caller's thread runs on the Default pool.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.Default
    private val mainScope = MainScope()

    internal val folderStructureMutex = Mutex()

    private val _updateEvents = MutableEventFlow<ChangeEvent>()

    private var engineSearch: GallerySearchElement? = null

    /**
     * Starts false, and becomes null whenever there is no search element or its state gives no
     * indexing value.
     */
    private val _indexingActive = MutableStateFlow<Boolean?>(false)

    suspend fun lookupDrawingProperties(id: GalleryId): DrawingLookup {
        // An id that maps to no file-system id returns Missing without any notification.
        val fileSystemId = mapGalleryId(id) ?: return DrawingLookup.Missing
        val fileSystem = getFileSystem(fileSystemId.source)
        val stringId = fileSystemId.stringId

        when {
            // The id is mapped but the file system no longer has it, so listeners are told before
            // Missing is returned.
            !fileSystem.idExists(stringId) -> {
                notifyFileMissing(id)
                return DrawingLookup.Missing
            }

            else -> {}
        }

        val parentFolder = fileSystem.getParent(stringId)
        val drawing = fileSystem.find(stringId)
        val drawingName = drawing?.name

        return when {
            // The entry exists but its parent folder or name cannot be resolved yet.
            parentFolder == null || drawingName == null -> DrawingLookup.NotScanned
            else -> {
                val syncStatus = toSyncStatus(fileSystem.getSyncState(stringId))
                // The parent's uid is turned back into a gallery id so callers can address the
                // folder in gallery terms.
                val parentFolderId = mapFileSystemId(FileSystemId.Folder(fileSystemId.source, parentFolder.uid))
                DrawingLookup.Found(
                    DrawingProperties(
                        fileSystemId.source, parentFolderId,
                        parentFolder.name, id, drawingName, syncStatus,
                    )
                )
            }
        }
    }

    // -------------------------------------------------------------------------
    // Move drawing
    // -------------------------------------------------------------------------

    suspend fun moveDrawing(
        sourceDrawing: ProjectSource, drawingId: GalleryId,
        targetDrawingFolderId: GalleryId, sourceFolder: ProjectSource,
        targetDrawingId: GalleryId, sort: Boolean,
    ): GalleryMoveResult =
        withContext(ioDispatcher) {
            // Arguments are passed in a different order from this method's parameters: both
            // sources first, then drawing id, target drawing id and target folder id.
            moveDrawingInternal(
                sourceDrawing, sourceFolder,
                drawingId, targetDrawingId,
                targetDrawingFolderId, sort,
            )
        }

    // -------------------------------------------------------------------------
    // Move folder between sources
    // -------------------------------------------------------------------------

    suspend fun moveFolderExternal(
        sourceFolder: ProjectSource, folderId: GalleryId,
        targetFolder: ProjectSource, targetFolderId: GalleryId,
    ): FolderMoveResult {
        AppLogs.i("moving folder $sourceFolder to $targetFolder")

        // Only the target source is checked, and this happens before the lock is taken.
        if (!sourceAvailable(targetFolder)) {
            return FolderMoveResult.NoPermission
        }

        folderStructureMutex.withLock {
            // A null id from the move becomes Error; returning from inside withLock still releases
            // the mutex.
            val newFolderId = moveFolderInternal(
                sourceFolder, folderId,
                targetFolder, targetFolderId,
            ) ?: return FolderMoveResult.Error

            // The rescan runs while the mutex is still held, so no other holder can change folder
            // structure before the target is refreshed.
            scanSourceUnlocked(targetFolder, targetFolderId, 2)
            return FolderMoveResult.Success(newFolderId)
        }
    }

    /**
     * Any thumbnail result other than Found yields null.
     */
    suspend fun loadThumbnailBytes(id: GalleryId): ByteArray? =
        getThumbnailFromFileSystem(id).let { it as? FileIndexer.ThumbnailResult.Found }?.thumbnail?.data

    /**
     * Signals the UI that a file has conflicted on sync
     */
    suspend fun notifySyncConflict(source: ProjectSource, fileId: String) {
        val fId = mapFileSystemId(FileSystemId.Drawing(source, fileId))
        val parentFolder = parentFolderId(fId)
        // With no parent folder, the event falls back to the gallery id for the source's root.
        val parentId = parentFolder?.t ?: GalleryId(source)
        _updateEvents.add(ChangeEvent.UpdateEvent(source, parentId))
    }

    override fun onFolderContentChanged(
        fileSystem: DrawingFileSystem, folderIdChanged: String,
        needsScan: Boolean, changedFileIds: Set<String>,
    ) {
        // Callbacks from a file system that is not a value in the map are ignored.
        val source = fileSystems.keyOf(fileSystem) ?: return
        AppLogs.d("onFolderContentChanged: $source [$folderIdChanged], needsScan: $needsScan, changedFileIds: $changedFileIds")
        with(CoroutineScopeExtensions) {
            // Returns at once; the change is processed later in a coroutine, so callers cannot
            // rely on it having been handled.
            mainScope.launchWithStackTrace {
                withContext(ioDispatcher) {
                    folderContentChangedInternal(
                        changedFileIds,
                        this@GalleryRepository, source,
                        folderIdChanged, needsScan,
                    )
                }
            }
        }
    }

    override fun onStateChanged() {
        _indexingActive.update { engineSearch?.state()?.isIndexing }
    }
}
