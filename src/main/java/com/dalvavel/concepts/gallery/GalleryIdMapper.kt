/*
 * Keeps a two-way, database-backed mapping between gallery identifiers and file-system
 * identifiers, so a gallery item keeps the same id while its file moves or is renamed. Most public
 * suspend calls run their DAO work on the IO dispatcher. Lookups read rows, getGalleryId creates
 * and stores a row when none exists, and change rewrites rows, with separate private helpers for
 * drawings and folders. Removal deletes by exact id, by a pattern within a source, or by gallery
 * id, while the flow and getAll calls expose stored rows.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.db.DbGalleryIdMapping
import com.dalvavel.concepts.storage.db.GalleryIdMappingDao
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.IdGenerator
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each submittable asset within Gallery requires a stable GalleryId. The FileSystem is used
 * to provide stable underlying IDs, which is then used to create GalleryId which we can then use
 * to reference those IDs.
 *
 * This class provides a means of mapping a GalleryId to FileSystemId and also the reverse.
 */
class GalleryIdMapper internal constructor(
    private val idMappingDao: GalleryIdMappingDao,
    private val idGenerator: IdGenerator,
) {
    /**
     * Stores a folder mapping for each root, keyed by a GalleryId created from the root's source.
     */
    suspend fun initialiseRoots(roots: List<FileSystemId>) = withContext(Dispatchers.IO) {
        for (root in roots) {
            // The GalleryId is built from the root's source alone, so each source yields one root
            // row, stored with isDrawing false so it reads back as a folder.
            val id = GalleryId(root.source)
            val idMapping = DbGalleryIdMapping(id.stringValue, root.source, root.stringId, false)
            idMappingDao.set(idMapping)
        }
    }

    /**
     * Returns the DAO's debugInfo value directly, without switching to the IO dispatcher.
     */
    suspend fun getSize(): Int {
        return idMappingDao.debugInfo()
    }

    /**
     * Returns the FileSystemId for the passed GalleryId. This is null if no mapping exists.
     */
    suspend fun getFileSystemId(galleryId: GalleryId): FileSystemId? =
            withContext(Dispatchers.IO) {
                val mapping = idMappingDao.getFromGalleryId(galleryId.stringValue) ?: return@withContext null
                // The stored isDrawing flag alone decides which FileSystemId subtype is rebuilt;
                // source and string id are copied back unchanged.
                if (mapping.isDrawing) {
                    FileSystemId.Drawing(mapping.fileSystemSource, mapping.fileSystemId)
                } else {
                    FileSystemId.Folder(mapping.fileSystemSource, mapping.fileSystemId)
                }
            }

    /**
     * Returns a GalleryId for the passed FileSystemId. If one doesn't exist then a new GalleryId is
     * instantiated, stored and returned.
     */
    suspend fun getGalleryId(fileSystemId: FileSystemId): GalleryId =
            withContext(Dispatchers.IO) {
                // Lookup uses the string id and drawing flag but not the source, so a drawing and
                // a folder sharing a string id get separate GalleryIds.
                val existingId = idMappingDao.getFromFileSystemId(
                        fileSystemId.stringId,
                        fileSystemId is FileSystemId.Drawing
                )?.uuid
                if (existingId != null) {
                    return@withContext GalleryId(existingId)
                }

                // When no row exists, the generator derives a new id from the string id, and it is
                // stored before being returned, so a repeat call finds the existing row.
                val newId = idGenerator.createNewId(fileSystemId.stringId)
                idMappingDao.set(
                        DbGalleryIdMapping(
                                uuid = newId,
                                fileSystemSource = fileSystemId.source,
                                fileSystemId = fileSystemId.stringId,
                                isDrawing = fileSystemId is FileSystemId.Drawing
                        )
                )
                GalleryId(newId)
            }

    /**
     * Changes what FileSystemId a GalleryId is referencing. A null FileSystemId removes the mapping.
     */
    suspend fun change(galleryId: GalleryId, fileSystemId: FileSystemId?) =
            withContext(Dispatchers.IO) {
                when (fileSystemId) {
                    is FileSystemId.Drawing -> changeDrawing(galleryId, fileSystemId)
                    is FileSystemId.Folder -> changeFolder(galleryId, fileSystemId)
                    // A null target deletes the gallery id's row, so getFileSystemId then returns
                    // null for it.
                    null -> idMappingDao.delete(galleryId.stringValue)
                }
            }

    suspend fun remove(fileSystemId: FileSystemId) =
            withContext(Dispatchers.IO) {
                idMappingDao.deleteFsid(fileSystemId.source, fileSystemId.stringId)
            }

    suspend fun removeAll(fileSystemId: FileSystemId) =
            withContext(Dispatchers.IO) {
                // The exact id is deleted, then a trailing '/%' pattern matches stored ids beneath
                // it, within the given source, e.g. 'a/b' also matches 'a/b/c' but not 'xa/b'.
                idMappingDao.deleteFsid(fileSystemId.source, fileSystemId.stringId)
                val pattern = "${fileSystemId.stringId}/%"
                idMappingDao.deleteAllFsid(fileSystemId.source, pattern)
            }

    /**
     * Takes raw gallery id strings and deletes all their rows in one call.
     */
    suspend fun removeAll(galleryIds: List<String>) = withContext(Dispatchers.IO) {
        idMappingDao.delete(galleryIds)
    }

    /**
     * Points a GalleryId at a drawing, replacing any previous mapping of the GalleryId or the drawing.
     */
    private suspend fun changeDrawing(galleryId: GalleryId, fileSystemId: FileSystemId.Drawing) {
        // The old row is read first because the delete below can remove it when it already points
        // at this drawing.
        val mapping = idMappingDao.getFromGalleryId(galleryId.stringValue)

        // There can only be one mapping for a FileSystemId so we need to delete any
        // references to it
        idMappingDao.deleteFsid(fileSystemId.source, fileSystemId.stringId)
        // Delete the current mapping in case for some reason it's now a different value
        if (mapping != null) idMappingDao.delete(galleryId.stringValue)
        Timber.i("change drawing ${mapping?.fileSystemSource} -> ${fileSystemId.source}")
        idMappingDao.set(
                DbGalleryIdMapping(galleryId.stringValue, fileSystemId.source, fileSystemId.stringId, true)
        )
    }

    private suspend fun changeFolder(galleryId: GalleryId, fileSystemId: FileSystemId.Folder) {
        val galleryIdMapping = idMappingDao.getFromGalleryId(galleryId.stringValue)
        Timber.d("change folder ${galleryIdMapping?.fileSystemId} -> ${fileSystemId.stringId}")
        // With no existing row the folder is simply stored as a new mapping, and no child rows are
        // touched.
        if (galleryIdMapping == null) {
            idMappingDao.set(
                    DbGalleryIdMapping(
                            uuid = galleryId.stringValue,
                            fileSystemSource = fileSystemId.source,
                            fileSystemId = fileSystemId.stringId,
                            isDrawing = false
                    )
            )
            return
        }

        // Otherwise the old string id is rewritten in place to the new id and source, so every row
        // that referenced the old folder follows it.
        idMappingDao.updateFileSystemId(
                galleryIdMapping.fileSystemId,
                fileSystemId.stringId,
                fileSystemId.source
        )

        // Children match on the old id plus a trailing slash, so moving folder 'a' to 'b' turns
        // 'a/x' into 'b/x' but leaves 'ab/x' alone.
        idMappingDao.updateChildFileSystemIds(
                "${galleryIdMapping.fileSystemId}/",
                "${fileSystemId.stringId}/"
        )
    }

    /**
     * The '%' pattern matches every id, clearing all rows of that source.
     */
    suspend fun clearSource(projectSource: ProjectSource) =
            withContext(Dispatchers.IO) { idMappingDao.deleteAllFsid(projectSource, "%") }

    /**
     * Observes drawings in the two local sources only, returning the DAO's flow without a
     * dispatcher switch.
     */
    fun getAllDrawingsFlow() =
            idMappingDao.flowDrawingIds(
                    listOf(ProjectSource.LocalPrivate, ProjectSource.LocalPublic)
            )

    suspend fun getAll(projectSource: ProjectSource): List<DbGalleryIdMapping> =
            withContext(Dispatchers.IO) { idMappingDao.getAll(projectSource) }
}
