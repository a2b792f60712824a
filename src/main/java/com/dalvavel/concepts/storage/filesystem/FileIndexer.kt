package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.googledrive.GoogleDriveAuthException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.Flow

/**
 * An interface defining the API which must be met in order to interact with a particular file system.
 */
interface FileIndexer {

    suspend fun initialise()

    val root: String

    /**
     * size defaults to 0, so folders and entries whose size is not supplied report 0. The dates
     * are kept as strings in whatever form the indexer supplies them.
     */
    data class File(
        val id: String,
        val name: String,
        val isFolder: Boolean,
        val createdDate: String,
        val modifiedDate: String,
        val size: Long = 0,
    )

    /**
     * The default is a constant false, so an indexer with no background work never reports being
     * busy.
     */
    val isBusy: Flow<Boolean> get() = flowOf(false)

    /**
     * List the children contained within a parent folder.
     */
    suspend fun listChildren(folderId: String): List<File>?

    /**
     * Get the thumbnail that is used to preview a drawing.
     */
    suspend fun loadDrawingThumbnail(id: String): ThumbnailResult

    sealed class ThumbnailResult {
        /**
         * This is kept apart from None so callers can tell an unresolved lookup from a thumbnail
         * that is known to be absent.
         */
        data object Undetermined : ThumbnailResult()

        data object None : ThumbnailResult()

        data class Found(val thumbnail: Thumbnail) : ThumbnailResult()
    }

    /**
     * This is a plain class, not a data class. ByteArray equality is by reference, so a generated
     * equals would not compare the image bytes anyway. A null backgroundColor means no colour came
     * with the thumbnail.
     */
    class Thumbnail(val data: ByteArray, val backgroundColor: Int?)

    /**
     * Get the data for the folder with the given ID.
     */
    suspend fun getFolder(id: String): File?

    sealed class SyncState {
        /**
         * getSyncState returns this by default, for indexers that do no syncing.
         */
        data object NotApplicable : SyncState()

        data object Synced : SyncState()

        data object Pending : SyncState()

        data object Conflict : SyncState()

        data object Downloading : SyncState()
    }

    /**
     * Get metadata associated with the item with the given ID.
     */
    suspend fun idProperties(id: String): File?

    /**
     * Returns an InputStream containing file data for given ID. It will return null if downloading the file is needed
     * to load it.
     */
    suspend fun loadInputStream(id: String): InputStream?

    /**
     * Loads the drawing into the OutputStream.
     */
    @Throws(IOException::class)
    suspend fun loadIntoOutputStream(id: String, outputStream: OutputStream)

    /**
     * Get the absolute path to the local file path associated with this entry.  This might be the local cache or might
     * be the local storage location blob etc, it is an implementation specific detail.
     */
    suspend fun getLocalFilePath(path: String): String? = path

    /**
     * Get the absolute path the file now exists at.
     */
    suspend fun getStoredLocalFilePath(path: String): String? = path

    /**
     * Save an InputStream into the given directory with the given name. Optionally, content can also/instead be written
     * as a ByteArray.
     * @return the id corresponding to the file that was written.
     */
    @Throws(GoogleDriveAuthException::class, IOException::class)
    suspend fun writeFile(name: String, inputStream: InputStream, content: ByteArray? = null): String?

    /**
     * Generate a unique new ID for the file or folder under the given parent with the given name.
     */
    suspend fun generateNewIdFromName(parentId: String, name: String): String?

    /**
     * Return true if the given file or folder can be renamed to the given name.
     */
    suspend fun canRenameTo(id: String, newName: String): Boolean

    /**
     * Rename the drawing with the given [id] to the [newName].
     */
    suspend fun renameDrawing(id: String, newName: String): RenameDrawingResult

    sealed class RenameDrawingResult {
        data class Success(
            val newId: String,
            val newName: String,
        ) : RenameDrawingResult()

        data object Error : RenameDrawingResult()
    }

    /**
     * Rename the folder with the given [id] to the [newName].
     */
    suspend fun renameFolder(id: String, newName: String): RenameFolderResult

    sealed class RenameFolderResult {
        data class Success(val newId: String) : RenameFolderResult()
        /**
         * A name clash is reported separately from other failures, so the caller can ask for a
         * different name instead of showing a generic error.
         */
        data object FolderExists : RenameFolderResult()
        data object Error : RenameFolderResult()
    }

    /**
     * Copy the drawing or folder with the given sourceId to the given targetId. The file will keep its name.
     */
    suspend fun copy(sourceId: String, targetId: String): File?

    /**
     * Move the drawing or folder with the given id to the given [targetFolderId]. The file will keep its name.
     */
    suspend fun moveDrawing(id: String, sourceFolderId: String, targetFolderId: String): MoveResult

    /**
     * Represents the result of a move operation, either containing the new ID in the case of success,
     * or having no payload if an error occurred.
     */
    sealed class MoveResult {
        data class Success(val newId: String) : MoveResult()
        data object Error : MoveResult()
    }

    /**
     * Delete the notes associated with the given [folderId].
     */
    suspend fun deleteFolderNotes(folderId: String)

    /**
     * Create a blank drawing.
     */
    suspend fun createDrawing(parentId: String, extension: String): File?

    /**
     * Copy the drawing at the given [drawingPath] to the folder with the given [parentId].
     */
    suspend fun copyDrawingFromPath(drawingPath: String, fileName: String, parentId: String): File?

    /**
     * Copy the drawing given by the [inputStream] to the folder with the given [parentId].
     */
    suspend fun copyDrawingFromStream(inputStream: InputStream, name: String, parentId: String): File?

    suspend fun copyDrawingToFile(drawingId: String, targetFile: java.io.File): Boolean

    /**
     * Delete a folder.
     * @param id The ID of the folder to delete.
     * @param recursive If true, deletes all the folder's contents.
     */
    suspend fun deleteFolder(id: String, recursive: Boolean): Boolean

    /**
     * Delete the drawing with the given ID.
     */
    suspend fun deleteDrawing(id: String): Boolean

    /**
     * Create a folder.
     */
    suspend fun createFolder(parentId: String, name: String, failIfExists: Boolean = false): String?

    /**
     * Determine whether the drawing with the given ID exists.
     */
    suspend fun drawingExists(id: String): Boolean

    /**
     * Determine whether the given ID exists.
     */
    suspend fun idExists(id: String): Boolean

    /**
     * Save the notes associated with the folder with the given ID.
     */
    suspend fun saveProjectNotes(id: String, text: String)

    /**
     * Load the notes associated with the folder with the given ID.
     */
    suspend fun loadProjectNotes(id: String): String?

    suspend fun getRevisionId(id: String): String?

    suspend fun getSyncState(id: String): SyncState = SyncState.NotApplicable

    /**
     * By default an upload reports success with the old and new id both equal to the given id. An
     * indexer that stores files in place therefore needs no override, and callers see an unchanged
     * id.
     */
    suspend fun upload(id: String): UploadResult = UploadResult.Success(id, id)

    /**
     * The sync-related defaults below do nothing, so only indexers that sync need to override
     * them.
     */
    suspend fun forceUpload(id: String) {}

    suspend fun onDrawingClosed(id: String) {}

    suspend fun hasGalleryRoot(): Boolean = false
    suspend fun setGalleryRoot(folder: String) {}
    /**
     * The default of 0 means nothing is ever reported as waiting to sync.
     */
    suspend fun countUnsyncedDrawings(): Int = 0
    suspend fun discardLocalChanges(id: String) {}
    suspend fun resetGalleryConnection() {}

    sealed class UploadResult {
        /**
         * newId may differ from oldId, so callers holding oldId should switch to newId.
         * parentFolderId defaults to null when no parent is reported.
         */
        data class Success(val oldId: String, val newId: String, val parentFolderId: String? = null) : UploadResult()
        data object Failure : UploadResult()
    }

    /**
     * Register a listener for changes to specific folders.
     * @param id An id for the listener, valid for the lifetime of the indexer.
     * @param path The folder to watch.
     */
    fun registerListener(id: String, path: String?, listener: FolderChangeListener)

    fun clearNonRootListeners()

    /**
     * id is the same value that was passed to registerListener.
     */
    fun unregisterListener(id: String)
}
