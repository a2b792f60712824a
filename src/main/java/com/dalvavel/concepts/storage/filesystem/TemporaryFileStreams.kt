/*
 * Builds one temporary file path per gallery id inside a "working" subfolder and can write JSON
 * into it. The path is kept in currentTempFilePath. inputStream and outputStream open streams on
 * that path, so createTemporaryFiles must run before either of them is used.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.extensions.sha1
import com.dalvavel.concepts.storage.model.GalleryId
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import timber.log.Timber

internal class TemporaryFileStreams(folderPath: String) {
    private val tempFileFolder = "$folderPath/working"
    private val tempFileExtension = ".tmp"
    private val tempFileSalt = "workingfile"
    var currentTempFilePath: String? = null
        private set

    private fun createHashedName(name: String): String {
        // Hashing the salted id and keeping 20 characters gives the same filename each time for
        // the same id.
        return "$tempFileSalt$name".sha1().take(20)
    }

    suspend fun createTemporaryFiles(
        id: GalleryId,
        isSaving: Boolean,
        data: String,
        writeOutJson: suspend (data: String, fileOutputStream: OutputStream) -> Unit
    ): String? {
        val filename = createHashedName(id.stringValue)
        val path = "$tempFileFolder/$filename$tempFileExtension"
        currentTempFilePath = path

        File(tempFileFolder).mkdirs()
        // This deletes every .tmp file, including an earlier one for this id. When isSaving is
        // false, no file exists afterwards, but the path is still returned.
        clearTempFiles()

        if (isSaving) {
            try {
                val outputStream = outputStream()
                // The use block closes the stream after writeOutJson, even when it throws.
                outputStream.use { writeOutJson(data, outputStream) }
            } catch (e: Exception) {
                val errorName = e.javaClass.simpleName
                Timber.w("Failed to create temporary file $errorName ${e.message}")
                // On failure, currentTempFilePath keeps the new path, even though the file may be
                // partly written.
                return null
            }
        }
        return path
    }

    @Throws(FileNotFoundException::class)
    fun inputStream(): InputStream? {
        // A null path throws IllegalStateException rather than returning null. A missing file
        // raises FileNotFoundException.
        return currentTempFilePath?.let { FileInputStream(File(it)) } ?: error("Null temp file path")
    }

    @Throws(FileNotFoundException::class)
    private fun outputStream(): OutputStream {
        return currentTempFilePath?.let {
            FileOutputStream(File(it))
        } ?: error("Null temp file path")
    }

    fun clearTempFiles() {
        File(tempFileFolder).listFiles()?.filter {
            // Only regular files ending in the exact lower-case ".tmp" are deleted, and subfolders
            // are left alone.
            it.isFile && it.name.endsWith(tempFileExtension, ignoreCase = false)
        }?.forEach {
            it.delete()
        }
    }
}
