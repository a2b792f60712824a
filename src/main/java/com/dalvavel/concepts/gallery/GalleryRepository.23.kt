/*
 * Keeps gallery ids in step with the drawing and folder ids of the mounted file systems, and
 * reports changes as events. Each file system is looked up by its ProjectSource, and idMapping
 * translates between the two id spaces in both directions. After an upload id change or a rename,
 * the drawing's gallery id is rebound to the new file id and an UpdateEvent for the parent folder
 * is posted to _updateEvents. Stale mapping pruning is serialised by folderStructureMutex.
 */
package com.dalvavel.concepts.gallery

import android.graphics.Bitmap
import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.extensions.BitmapX
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.AngleRoute
import unnamed.AppLogs

class GalleryRepository(
	galleryDataStore: GalleryDataStore,
	mountedFileSystems: List<DrawingFileSystem>,
	private val ioDispatcher: CoroutineDispatcher
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {

	private val _updateEvents = MutableEventFlow<ChangeEvent>()

	// mapping between file system ids and gallery ids
	private val idMapping: GalleryIdMapper = galleryDataStore.idProvider

	/**
	 * associateBy keeps the last file system when two share a source.
	 */
	private val fileSystems = mountedFileSystems.associateBy { it.source }
	private val staleMappingCleanup = StaleMappingCleanup(idMapping, fileSystems)
	private val folderStructureMutex = Mutex()

	/**
	 * Rebinding before the parent lookup matters: the old gallery id now resolves to newId. With
	 * no parentId, the parent is found through that new file id. No event is sent when the parent
	 * cannot be resolved.
	 */
	suspend fun onUploadIdChanged(source: ProjectSource, oldId: String, newId: String, parentId: String?) {
		val oldGalleryId = mapFileSystemId(FileSystemId.Drawing(source, oldId))
		idMapping.change(oldGalleryId, FileSystemId.Drawing(source, newId))

		val parent = if (parentId != null) {
			mapFileSystemId(FileSystemId.Folder(source, parentId))
		} else {
			parentFolderId(oldGalleryId)?.id
		}

		parent?.let {
			_updateEvents.add(ChangeEvent.UpdateEvent(source, it))
		}
	}

	/**
	 * Returns null when the gallery id has no mapping. Otherwise it asks the owning file system
	 * for the drawing's parent and maps that folder back to a gallery id.
	 */
	suspend fun parentFolderId(id: GalleryId): AngleRoute? {
		val drawingId = mapGalleryId(id) ?: return null
		val source = drawingId.source
		val fileSystem = getFileSystem(source)

		val parentFolderId = fileSystem.findParentId(mapGalleryId(id)!!.stringId)
		val folderId = FileSystemId.Folder(source, parentFolderId)

		return AngleRoute(source, mapFileSystemId(folderId))
	}

	suspend fun prepareDragExport(
		fileUri: String,
		source: ProjectSource,
		galleryId: GalleryId
	): Bitmap {
		val drawingThumbnail = loadThumbnail(galleryId)
		AppLogs.d("drawing thumbnail $drawingThumbnail")
		copyFile(source, galleryId, fileUri)
		// With no thumbnail, a 1x1 empty bitmap is returned, so callers always receive a bitmap.
		return drawingThumbnail?.bitmap ?: BitmapX.empty(1, 1)
	}

	/**
	 * Returns the count reported by prune.
	 */
	suspend fun pruneStaleMappings(): Int = folderStructureMutex.withLock {
		staleMappingCleanup.prune()
	}

	fun refreshAvailabilities() {
		fileSystems.values.forEach { it.refreshAvailability() }
	}

	suspend fun renameDrawing(source: ProjectSource, parentId: GalleryId, drawingId: GalleryId, newName: String) {
		// The update event is sent after both Success and Error, so the parent folder refreshes
		// either way. Only Success remaps the drawing, keeping its gallery id while the file id
		// changes.
		withContext(ioDispatcher) {
			// This throws if the drawing has no mapping.
			val fileId = mapGalleryId(drawingId)!!
			val fileSystem = getFileSystem(source)
			when (val result = fileSystem.renameDrawing(fileId.stringId, newName)) {
				FileIndexer.RenameDrawingResult.Error -> {}
				is FileIndexer.RenameDrawingResult.Success -> {
					idMapping.change(drawingId, FileSystemId.Drawing(source, result.newId))
				}
			}
			_updateEvents.add(ChangeEvent.UpdateEvent(source, parentId))
		}
	}
}
