/*
 * Keeps drawings, folders and project notes as plain files and directories under a local root, and
 * reports them as FileIndexer.File records with ISO-8601 dates. Drawings are files ending in
 * ".concepts", and folder notes live in a Notes.txt inside the folder. Create, copy, move and
 * rename operations first pick a free name by adding " 2", " 3" and so on until the path does not
 * exist, then write to that path. Folder change listeners are kept in a map keyed by path id, at
 * most one per path, and are stopped when removed.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.FileXKt.loadConceptsThumbnailResult
import com.dalvavel.concepts.extensions.dateCreated
import com.dalvavel.concepts.extensions.replaceLast
import com.dalvavel.concepts.iso8601Format
import com.dalvavel.concepts.storage.data.MetadataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.google.gson.Gson
import java.io.File as JavaFile
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Date

/**
 * Most failures come back as null or false after logging, and moveDrawing is the exception because
 * it rethrows.
 */
class LocalFileIndexer(
    private val localFileRoot: String,
    private val gson: Gson,
    loader: MetadataLoader
) : FileIndexer {

    /**
     * mkdirs also creates any missing parent directories and does nothing if the root already
     * exists.
     */
    override suspend fun initialise() {
        JavaFile(localFileRoot).mkdirs()
    }

    /**
     * Gives listChildren a creation date for drawing files, which is used before the file system's
     * own date.
     */
    private val creationDates = DrawingCreationDateCache(loader)

    override val root: String = localFileRoot

    override suspend fun idExists(id: String): Boolean {
        return idExists(JavaFile(id))
    }

    /**
     * A zero-length file does not count as a drawing, so a drawing from createDrawing stays
     * "missing" here until content is written to it.
     */
    override suspend fun drawingExists(id: String): Boolean {
        val file = JavaFile(id)
        return idExists(file) && file.length() > 0
    }

    suspend fun containsDrawings(folderRootPathId: String): Boolean {
        // Searches the whole subtree, not just direct children, and stops at the first ".concepts"
        // file it finds.
        return JavaFile(folderRootPathId).walkTopDown().any {
            it.isFile && it.name.endsWith(".concepts")
        }
    }

    override suspend fun copyDrawingFromPath(
        sourcePath: String,
        folderRootPathId: String,
        name: String
    ): FileIndexer.File? {
        // The source stream is closed here; copyDrawingFromStream itself leaves the stream it is
        // given open.
        FileInputStream(JavaFile(sourcePath)).use { fileInputStream ->
            return copyDrawingFromStream(fileInputStream, folderRootPathId, name)
        }
    }

    override suspend fun copyDrawingFromStream(
        stream: InputStream,
        folderRootPath: String,
        name: String
    ): FileIndexer.File? {
        // The unique-name step runs outside the try, so only the directory creation and write
        // below are caught.
        val uniqueNameResult = ensureUniqueDrawingName(folderRootPath.childPath("$name.concepts"), name)
        val pathId = uniqueNameResult.first
        val finalName = uniqueNameResult.second

        Timber.d("copyDrawing $folderRootPath $name -> $pathId")
        val file = JavaFile(pathId)
        // Creates missing parent directories so the FileOutputStream below can open a file in a
        // folder that does not exist yet.
        file.parent?.let {
            JavaFile(it).mkdirs()
        }
        try {
            // copyTo returns the number of bytes copied, which becomes the record's length; both
            // dates are "now" because the file was just written.
            val length = FileOutputStream(file).use { fileOutputStream ->
                stream.copyTo(fileOutputStream)
            }
            return FileIndexer.File(
                pathId,
                finalName,
                false,
                iso8601Format(Date()),
                iso8601Format(Date()),
                length
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to create drawing $pathId, parent ${file.parent}")
            return null
        }
    }

    override suspend fun copyDrawingToFile(pathId: String, destinationFile: JavaFile): Boolean {
        val file = JavaFile(pathId)
        if (!file.exists()) {
            return false
        }
        try {
            // This is the only method here that moves its I/O to Dispatchers.IO; the true argument
            // overwrites an existing destination.
            withContext(Dispatchers.IO) {
                file.copyTo(destinationFile, true)
            }
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }
        return true
    }

    override fun clearNonRootListeners() {
        // filter builds a separate list first, so unregisterListener can remove entries from the
        // map without changing the collection being iterated.
        folderChangeListeners.keys
            .filter { it != localFileRoot }
            .forEach {
                unregisterListener(it)
            }
    }

    override suspend fun getFolder(folderRootPathId: String): FileIndexer.File? {
        if (JavaFile(folderRootPathId).exists()) {
            val file = JavaFile(folderRootPathId)
            return FileIndexer.File(folderRootPathId,
                file.nameWithoutExtension,
                true,
                iso8601Format(Date(file.dateCreated())),
                iso8601Format(Date(file.lastModified())),
                file.length()
            )
        }
        return null
    }

    override suspend fun createFolder(folderRootPathId: String, name: String, reuseIfExists: Boolean): String {
        val result = ensureUniqueFolderName(folderRootPathId, name)
        val pathId = result.first
        val finalName = result.second
        if (reuseIfExists && finalName != name) {
            val existingPathId = folderRootPathId.childPath(name)
            Timber.d("reusing folder $existingPathId")
            return existingPathId
        } else {
            Timber.d("writing folder to $pathId")
            val file = JavaFile(pathId)
            file.mkdirs()
        }
        return pathId
    }

    override suspend fun writeFile(pathId: String, stream: InputStream, file: ByteArray?): String? {
        Timber.d("writing file to $pathId")
        // The stream is copied into the file, replacing any earlier content, and the result is
        // always null.
        return FileOutputStream(JavaFile(pathId)).use { outputStream ->
                stream.copyTo(outputStream)
                null
            }
    }

    override suspend fun createDrawing(folderRootPathId: String, name: String): FileIndexer.File? {
        val path = folderRootPathId.childPath("$name.concepts")
        Timber.d("createDrawing: $folderRootPathId $name, $path")
        val result = ensureUniqueDrawingName(path, name)
        val pathId = result.first
        val finalName = result.second
        Timber.d("writing file to $pathId")
        return try {
            // The name was just checked as free, so this makes an empty file; the record reports
            // length 0 to match.
            JavaFile(pathId).createNewFile()
            FileIndexer.File(pathId,
                finalName,
                false,
                iso8601Format(Date()),
                iso8601Format(Date()),
                0L
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Returns the path only when the proposed name was free; if "name" is taken,
     * ensureUniqueDrawingName yields "name 2" and this returns null.
     */
    override suspend fun generateNewIdFromName(id: String, name: String): String? {
        val uniqueNameResult = ensureUniqueDrawingName(id, name)
        val newPathId = uniqueNameResult.first
        return if (uniqueNameResult.second == name) newPathId else null
    }

    /**
     * Local files carry no revision, so this is always null.
     */
    override suspend fun getRevisionId(id: String): String? = null

    override suspend fun loadIntoOutputStream(
        pathId: String,
        stream: OutputStream
    ) {
        val file = JavaFile(pathId)
        file.inputStream().use {
            it.copyTo(stream)
        }
    }

    /**
     * The caller owns the returned stream and must close it.
     */
    override suspend fun loadInputStream(pathId: String): InputStream? {
        try {
            return JavaFile(pathId).inputStream()
        } catch (e:Exception){
            val file = JavaFile(pathId)
            // Logs the size in KiB using integer division; a missing file reports 0.
            Timber.e(e, "file size ${file.length() / 1024}")
            return null
        }
    }

    override suspend fun idProperties(id: String): FileIndexer.File? {
        val file = JavaFile(id)

        // Unlike most other methods, the id in this record is the absolute path rather than the
        // path that was passed in.
        return if (idExists(file)) FileIndexer.File(
            file.absolutePath,
            file.nameWithoutExtension,
            file.isDirectory,
            iso8601Format(Date(file.dateCreated())),
            iso8601Format(Date(file.lastModified())),
            file.length()
        )
            else null
    }

    override fun registerListener(
        pathId: String,
        folderRootPathId: String?,
        listener: FolderChangeListener
    ) {
        val existing = folderChangeListeners.keys.map {
            it.removePrefix(localFileRoot.substring(0, localFileRoot.indexOfLast { c -> c == '/' }))
        }
        Timber.d("registerListener $pathId - existing: $existing")
        // A second registration for the same pathId keeps the first listener and ignores the new
        // one.
        if (!folderChangeListeners.containsKey(pathId)) {
            val newListener = LocalFileChangeListener(pathId, folderRootPathId, listener )
            folderChangeListeners[pathId] = newListener
        }
    }

    override fun unregisterListener(pathId: String) {
        // stop() runs only if a listener was actually registered for the path.
        folderChangeListeners.remove(pathId)?.stop()
    }

    private fun idExists(file: JavaFile): Boolean {
        return file.exists()
    }


    /**
     * Directories always use the file system date; a file uses the cached creation date when there
     * is one and falls back to the file system date otherwise.
     */
    private fun dateCreated(file: JavaFile): String {
        val modified = iso8601Format(Date(file.dateCreated()))
        if (file.isDirectory){
            return modified
        } else {
            val valid = creationDates.creationDate(file)
            valid?.let {
                return valid
            }
        }
        return modified
    }


    override suspend fun listChildren(folderRootPathId: String): List<FileIndexer.File>? {
        Timber.d("listChildren: [$folderRootPathId]")
        val folder = JavaFile(folderRootPathId)
        // listFiles gives null for a path that is not a readable directory: if the path exists
        // this returns null, but a missing folder lists as empty.
        val children = folder.listFiles() ?: run {
            if (folder.exists()) {
                Timber.w("couldn't list the children of $folderRootPathId")
                return null
            }
            emptyArray<JavaFile>()
        }
        return children.filter {
            // Matches names ending in "concepts" without a dot, so this test is looser than the
            // ".concepts" check in containsDrawings.
            it.isDirectory || it.name.endsWith("concepts")
        }.map {
            FileIndexer.File(
                it.absolutePath,
                it.nameWithoutExtension,
                it.isDirectory,
                dateCreated(it),
                iso8601Format(Date(it.lastModified())),
                it.length()
            )
        }
    }

    override suspend fun loadProjectNotes(folderId: String): String {

        val noteFile = JavaFile(folderId.noteFilePath())
        if (noteFile.exists()) {
            return noteFile.readText()
        }
        // A missing notes file reads as empty text, which matches saveProjectNotes deleting the
        // file when the notes are empty.
        return ""
    }

    override suspend fun canRenameTo(id: String, name: String): Boolean {
        // Only checks that the target path is free; it does not check the source or the name
        // itself.
        val newPathId = id.replaceFileName(name)
        return !JavaFile(newPathId).exists()
    }

    override suspend fun renameDrawing(pathId: String, newName: String): FileIndexer.RenameDrawingResult {
        // If the drawing already has newName, its own path counts as taken, so it is renamed to
        // "newName 2".
        val uniqueNameResult = ensureUniqueDrawingName(pathId, newName)
        val newPathId = uniqueNameResult.first
        val finalName = uniqueNameResult.second

        val newFile = JavaFile(newPathId)
        val oldFileOriginal = JavaFile(pathId)
        val today = iso8601Format(Date(oldFileOriginal.dateCreated()))
        // renameTo reports failure as false rather than throwing, and that false becomes
        // RenameDrawingResult.Error.
        val success = oldFileOriginal.renameTo(newFile)
        Timber.d("renameDrawing $pathId -> $newPathId  success: $success, createdDate:$today")
        return if (success) FileIndexer.RenameDrawingResult.Success(newPathId, finalName) else FileIndexer.RenameDrawingResult.Error
    }

    override suspend fun moveDrawing(
        oldPathId: String,
        drawingName: String,
        newFolderPathId: String
    ): FileIndexer.MoveResult {
        return try {
            val newPathId = newFolderPathId.childPath(drawingName + ".concepts")
            val uniqueNameResult = ensureUniqueDrawingName(newPathId, drawingName)
            val pathId = uniqueNameResult.first

            val oldFile = JavaFile(oldPathId)
            // Moves by copying the bytes and then deleting, instead of renaming; the inner use
            // closes the output before the outer closes the input.
            val byteCount = FileInputStream(oldFile).use { inputStream ->
                FileOutputStream(JavaFile(pathId)).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            // An empty source copies 0 bytes, so the move returns Error and leaves both the old
            // file and the new empty file in place.
            if (byteCount > 0) {
                oldFile.delete()
                FileIndexer.MoveResult.Success(pathId)
            }
            else
                FileIndexer.MoveResult.Error
        } catch (e: Exception) {
            Timber.w(e)
            // The exception is logged and then passed on to the caller instead of being turned
            // into an Error result.
            throw(e)
        }
    }

    override suspend fun deleteFolder(pathId: String, onlyIfEmpty: Boolean): Boolean {
        val file = JavaFile(pathId)
        return try {
            // File.delete() only removes a folder when it is already empty
            if (!onlyIfEmpty)
                file.deleteRecursively()
            else file.delete()
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    override suspend fun deleteDrawing(pathId: String): Boolean {
        return try {
            JavaFile(pathId).delete()
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    override suspend fun deleteFolderNotes(folderId: String) {
        val noteFilePath = folderId.noteFilePath()
        val noteFile = JavaFile(noteFilePath)
        if (noteFile.exists()) {
            Timber.d("clearProjectNotes ${noteFile.path}")
            noteFile.delete()
        }
    }

    override suspend fun renameFolder(
        oldFolderRootPathId: String,
        proposedNewId: String
    ): FileIndexer.RenameFolderResult {
        val newPathId = oldFolderRootPathId.replaceLastFolder(proposedNewId)
        val oldFile = JavaFile(oldFolderRootPathId)
        val oldCreatedDate = iso8601Format(Date(oldFile.dateCreated()))
        val oldModifiedDate = iso8601Format(Date(oldFile.lastModified()))
        Timber.d("renameFolder $oldFolderRootPathId $newPathId")
        // Renaming a folder to the path it already has counts as success without touching the
        // disk, and an occupied target gives FolderExists instead of an overwrite.
        return if (oldFolderRootPathId == newPathId) {
            FileIndexer.RenameFolderResult.Success(newPathId)
        } else if (JavaFile(newPathId).exists()) {
            FileIndexer.RenameFolderResult.FolderExists
        } else if (oldFile.renameTo(JavaFile(newPathId))) {
            Timber.d("renameFolder $oldFolderRootPathId $oldFile -> $newPathId")
            FileIndexer.File(
                oldFolderRootPathId,
                proposedNewId,
                true,
                oldCreatedDate,
                oldModifiedDate,
                0L
            )
            FileIndexer.RenameFolderResult.Success(newPathId)
        } else FileIndexer.RenameFolderResult.Error
    }

    override suspend fun copy(source: String, name: String): FileIndexer.File? {
        // Copies start at suffix 2, so copying "Sketch" tries "Sketch 2", then "Sketch 3", until
        // the rewritten path is free.
        var suffix = 2
        while (true) {
            try {
                val filename = "$name $suffix"
                val newSource = source.replaceLast("$name.", "$filename.")

                val targetFile = JavaFile(newSource)
                if (!targetFile.exists()) {
                    Timber.d("copy from $source -> $newSource")
                    val baseFile = JavaFile(source)
                    // copyTo without overwrite throws if the target appears between the check and
                    // the copy; the catch then returns null instead of trying the next suffix.
                    baseFile.copyTo(targetFile)
                    // Both dates on the copy are taken from the source's last-modified time.
                    val formattedModified = iso8601Format(Date(baseFile.lastModified()))
                    return FileIndexer.File(newSource,
                        filename,
                        false,
                        formattedModified,
                        formattedModified,
                        baseFile.length()
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
                return null
            }
            suffix++
        }
    }

    override suspend fun loadDrawingThumbnail(pathId: String): FileIndexer.ThumbnailResult {
        return loadConceptsThumbnailResult(pathId, gson)
    }

    override suspend fun saveProjectNotes(folderId: String, notes: String) {
        val noteFile = JavaFile(folderId.noteFilePath())
        Timber.d("saveProjectNotes [$notes] to ${noteFile.path}")
        // The old notes file is always removed first, so empty notes leave no Notes.txt at all.
        if (noteFile.exists()) noteFile.delete()
        if (notes.isNotEmpty()) {
            noteFile.createNewFile()
            noteFile.writeText(notes)
        }
    }

    private fun String.childPath(child: String) = "$this/$child"

    private fun String.noteFilePath() = this.childPath("Notes.txt" )

    /**
     * Each try rewrites the file name of pathId, so the first check is the path with proposedName
     * itself. For "Cat", when "Cat" and "Cat 2" exist, count goes 1 → "Cat" (taken), 2 → "Cat 2"
     * (taken), 3 → "Cat 3" (free).
     */
    private fun ensureUniqueDrawingName(pathId: String, proposedName: String): Pair<String, String> {
        var newPathId = pathId
        var existing = true
        var count = 0
        var fileName = proposedName

        while (existing) {
            count += 1
            fileName = if (count > 1) "$proposedName $count" else proposedName
            newPathId = pathId.replaceFileName(fileName)
            val file = JavaFile(newPathId)
            existing = file.exists()
        }
        return Pair(
            newPathId,
            fileName,
        )
    }

    /**
     * Works like ensureUniqueDrawingName, but adds the candidate name as a child of the parent
     * folder instead of rewriting a file name.
     */
    private fun ensureUniqueFolderName(
        folderRootPathId: String,
        proposedName: String
    ): Pair<String, String>{
        var existing = true
        var folderPathId = folderRootPathId
        var count = 0
        var nameOfFile = proposedName
        while (existing) {
            count += 1
            nameOfFile = if (count > 1) "$proposedName $count" else proposedName
            folderPathId = folderRootPathId.childPath(nameOfFile)
            val file = JavaFile(folderPathId)
            existing = file.exists()
        }
        return Pair(
            folderPathId,
            nameOfFile,
        )
    }

    /**
     * Maps each watched path id to its listener; registerListener, unregisterListener and
     * clearNonRootListeners are the only methods that change it.
     */
    private val folderChangeListeners = mutableMapOf<String,LocalFileChangeListener>()
}
