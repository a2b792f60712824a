/*
 * Supports moving legacy projects and drawings from a folder tree under rootFolder into the
 * gallery's private local storage. The existence and unique-name helpers read the legacy file
 * system, so callers can pick names that avoid collisions before moving anything. The move methods
 * rename folders or files and return whether the rename succeeded. createDefaultFolder creates a
 * gallery folder through the repository and stores its source and id in user preferences. Every
 * method does its file work on the IO dispatcher.
 */
package com.dalvavel.concepts.gallery.migration

import com.dalvavel.concepts.UniqueNameCreator
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

class InternalFileStorageMigration constructor(
    private val rootFolder: String,
    val defaultFolderName: String,
    private val userPreferences: UserPreferences,
    private val galleryRepository: GalleryRepository,
) {

    suspend fun createDefaultFolder() = withContext(Dispatchers.IO) {
        val galleryId = GalleryId(ProjectSource.LocalPrivate)
        val folderId = galleryRepository.createFolder(
            source = ProjectSource.LocalPrivate,
            parentId = galleryId,
            folderName = defaultFolderName,
            notes = "",
        )
        // The source is saved as its enum ordinal, so reordering ProjectSource would change which
        // source this stored value refers to.
        userPreferences.saveSourceId(ProjectSource.LocalPrivate.ordinal)
        userPreferences.saveProjectId(folderId.stringValue)
    }

    suspend fun projectExists(name: String) = withContext(Dispatchers.IO) {
        File("$rootFolder/$name").exists()
    }

    suspend fun drawingExists(projectName: String, drawingName: String) = withContext(Dispatchers.IO) {
        // A drawing file that exists but holds zero bytes counts as absent.
        File("$rootFolder/$projectName/$drawingName.concepts").run { exists() && length() > 0 }
    }

    suspend fun findUniqueDrawingName(projectName: String, name: String): String = withContext(Dispatchers.IO) {
        val projects = File("$rootFolder/$projectName")
        // listFiles returns null when the project folder is missing or unreadable, and that case
        // falls back to an empty set; only plain file names, extensions included, are compared
        // against.
        val projectOrDrawingNames = projects.listFiles()
            ?.filterNot { it.isDirectory }
            ?.map { it.name }
            ?.toSet() ?: emptySet()
        UniqueNameCreator(projectOrDrawingNames).create(name)
    }

    suspend fun findUniqueFolderName(name: String): String = withContext(Dispatchers.IO) {
        val projects = File(rootFolder)
        val projectNames = projects.listFiles()
            ?.filter { it.isDirectory }
            ?.map { it.name }
            ?.toSet() ?: emptySet()
        UniqueNameCreator(projectNames).create(name)
    }

    suspend fun moveProject(notes: String, legacyFilePath: String, newFolderPath: String) = withContext(Dispatchers.IO) {
        val legacyFolder = File(legacyFilePath)
        val newFolder = File(newFolderPath)
        // renameTo reports failure as false instead of throwing. The notes file is written only
        // after a successful rename, and apply returns this Boolean as the method's result.
        val renamed = legacyFolder.renameTo(newFolder)
        renamed.apply {
            if (this) {
                File(newFolderPath + "Notes.txt").apply {
                    createNewFile()
                    writeText(notes)
                }
            } else {
                Timber.e(DrawingOperationException("migration rename"))
            }
        }
    }

    suspend fun moveDrawing(legacyFilePath: String, newFilePath: String): Boolean = withContext(Dispatchers.IO) {
        val legacyFile = File(legacyFilePath)
        val newFile = File(newFilePath)
        legacyFile.renameTo(newFile)
    }
}
