/*
 * File and asset helpers: stream copying, size-checked read-only memory mapping, creation dates,
 * folder deletion on the IO dispatcher, and lookups and loads from the app's asset tree. Asset
 * lookups tell files from folders by whether listing an entry returns children.
 */
package com.dalvavel.concepts.extensions

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes

/**
 * 200 MiB, the largest file the mapping helper will map.
 */
private const val MAX_FILE_SIZE = 200 * 1024 * 1024L

/**
 * Copies in 8 KB chunks until read returns -1; the output stream is left open.
 */
fun InputStream.copyFile(output: OutputStream) {
    var bytesRead: Int
    val buffer = ByteArray(8192)

    bytesRead = this.read(buffer)

    while (bytesRead != -1) {
        output.write(buffer, 0, bytesRead)
        bytesRead = this.read(buffer)
        // Checked after each chunk; Thread.interrupted also clears the flag before the exception
        // is thrown.
        if (Thread.interrupted()) {
            throw InterruptedException()
        }
    }
}

/**
 * [createMappedByteBuffer] maps this [FileInputStream]'s file read-only into memory
 * if it is non empty and not larger than [MAX_FILE_SIZE].
 */
fun FileInputStream.createMappedByteBuffer(): MappedByteBufferResult =
    channel.use { channel ->
        val size = channel.size()
        when {
            // Size is reported in whole MiB, truncated, e.g. 250.5 MiB gives 250.
            size > MAX_FILE_SIZE -> MappedByteBufferResult.FileTooLarge((size / 1024 / 1024).toInt())
            size == 0L -> MappedByteBufferResult.FileEmpty
            else -> MappedByteBufferResult.Success(channel.map(FileChannel.MapMode.READ_ONLY, 0, size))
        }
    }

/**
 * Uses the file system creation time, falling back to the last-modified time if the attributes
 * cannot be read.
 */
fun File.dateCreated() =
    try {
        val attr: BasicFileAttributes  = Files.readAttributes(this.toPath(), BasicFileAttributes::class.java)
        attr.creationTime().toMillis()
    } catch (e: Throwable) {
        this.lastModified()
    }

suspend fun deleteFolder(path: String) {
    deleteFolderContents(path)
    // Runs after the contents are gone, since deleting a non-empty directory fails.
    File(path).delete()
}

suspend fun deleteFolderContents(path: String, depth: Int = Int.MAX_VALUE, cancelToken: () -> Boolean = { false }) {
    withContext(Dispatchers.IO) {
        // listFiles returns null for a missing path or a non-directory, so nothing is deleted
        // then.
        val files = File(path).listFiles() ?: return@withContext
        for (file in files) {
            // The cancel check runs before each entry at this level.
            if (cancelToken()) break
            // At depth zero a subdirectory is only passed to delete, which succeeds only if it is
            // empty.
            if (file.isDirectory && depth > 0) {
                deleteFolderContents(file.absolutePath, depth - 1, cancelToken)
                file.delete()
            } else {
                file.delete()
            }
        }
    }
}

fun String.deleteFolderSafe() {
    File(this).delete()
}

fun String.deleteFoldersSafe() {
    File(this).deleteRecursively()
}

fun AssetManager.findFile(path: String, ending: String, extension: String? = null): String? {
    val foundFiles = this.list(path)
    if (foundFiles != null) {
        for (item in foundFiles) {
            // Returns the first name in listing order that starts with the prefix and, if given,
            // ends with the dot plus the extension. The name has no folder path.
            if (item.startsWith(ending) && (extension == null || item.endsWith(".$extension"))) {
                return item
            }
        }
    }
    return null
}

fun AssetManager.findFiles(path: String, startsWith: String): List<String> {
    val foundFiles = this.list(path)
    if (foundFiles != null) {
        // Entries without children are files
        return foundFiles.filter { it.startsWith(startsWith) }.filter {
            // A leaf entry counts as a file, so an empty asset folder also matches.
            this.list("$path/$it")?.isEmpty() == true
        }.map { "$path/$it" }
    }
    return listOf()
}

fun AssetManager.foldersIn(path: String): List<String> {
    val foundFiles = this.list(path)
    if (foundFiles != null) {
        // Entries with children are folders
        return foundFiles.filter {
            this.list("$path/$it")?.isNotEmpty() == true
        }.map { "$path/$it" }

    }
    return listOf()
}

/**
 * Loads JSON from an Android asset file name on [path]
 * The path is relative to the `assets` directory.
 */
fun AssetManager.loadJSONFromAsset(path: String): String? {
    var json: String? = null
    try {
        val `is` = open(path)
        val size = `is`.available()
        val buffer = ByteArray(size)
        `is`.read(buffer)
        `is`.close()
        // The bytes are decoded as UTF-8; an IOException is printed and gives null.
        json = String(buffer, charset("UTF-8"))
    } catch (ex: java.io.IOException) {
        ex.printStackTrace()
        return null
    }
    return json
}

/**
 * Loads a PNG from an Android asset file on [path]
 * The path is relative to the `assets` directory.
 */
fun AssetManager.loadPngFromAsset(path: String): Bitmap? {
    return try {
        open(path).use { ims ->
            // Also null when the data cannot be decoded as an image.
            BitmapFactory.decodeStream(ims)
        }
    } catch(ex: IOException) {
        null
    }
}
