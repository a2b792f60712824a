/*
 * Maps ids to a trashed item's original name, project source and file system id, all kept in one
 * trash table through the DAO. Each getter loads the row by id and returns null when no row
 * exists. setName writes a row from the given name plus the id's source and string id.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.DbTrashFile
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.TrashFileNameDao
import timber.log.Timber

class TrashFileNameMapping(
    private val trashDao: TrashFileNameDao,
    private val idGenerator: IdGenerator
): FileNameMapping {

    override suspend fun getName(id: String): String? {
        val drawing = trashDao.get(id)
        Timber.v("getName $id -> $drawing")
        return drawing?.originalName
    }

    /**
     * The stored row does not record whether the item was a drawing or a folder, so the caller's
     * isDrawing flag picks the FileSystemId subtype.
     */
    override suspend fun getFileSystemId(id: String, isDrawing: Boolean): FileSystemId? {
        val drawing = trashDao.get(id)
        Timber.v("getSource $id -> $drawing")
        return drawing?.let {
            if (isDrawing)
                FileSystemId.Drawing(drawing.originalSource, drawing.originalFileSystemId)
            else
                FileSystemId.Folder(drawing.originalSource, drawing.originalFileSystemId)
        }
    }

    override suspend fun getSource(id: String): ProjectSource? {
        val drawing = trashDao.get(id)
        Timber.v("getSource $id -> $drawing")
        return drawing?.originalSource
    }


    override suspend fun setName(id: String, name: String, fileSystemId: FileSystemId) {
        Timber.v("setName ($id, $name, $fileSystemId)")
        trashDao.save(DbTrashFile(id, name, fileSystemId.source, fileSystemId.stringId))
    }

    override suspend fun delete(id: String) {
        trashDao.delete(id)
    }

    override suspend fun deleteAll(id: String) {
        // Wraps the id in percent signs, so for id "ab" the DAO receives "%ab%".
        trashDao.deleteAll("%$id%")
    }

    override fun createId(): String {
        return idGenerator.createNewId("")
    }

}
