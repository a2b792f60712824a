/*
 * Connects the app's Clipboard interface to the Android system clipboard. Object and image
 * payloads are written as files in a cache subfolder and shared through FileProvider content URIs.
 * save writes each payload it is given, builds one ClipData whose MIME list runs in the same order
 * as its items, and sets it as the primary clip. On the read side, kinds turns the MIME types from
 * the injected callback into clipboard kinds, and the loaders return Deferred results computed on
 * the IO dispatcher.
 */
package com.dalvavel.concepts.core

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.EnumSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

import timber.log.Timber

class AppClipboard(
    private val context: Context,
    private val objectMimeType: String,
    private val appName: String,
    private val mimeTypesOnClipboard: () -> Set<String>,
    private val loadClipboardImage: suspend () -> ByteBuffer?,
) : Clipboard {
    companion object {
        const val CLIP_FOLDER_NAME = "clipboard"
        const val CLIP_OBJECT_FILE_NAME = "clip.bin"
        const val CLIP_IMAGE_FILE_NAME = "clip.png"
    }

    private val clipObjectFile: File
    private val clipImageFile: File

    /**
     * The folder and file paths are fixed once, so every save overwrites the payload from the
     * previous copy.
     */
    init {
        val clipFolder = File(context.cacheDir, CLIP_FOLDER_NAME)
        clipFolder.mkdirs()

        clipObjectFile = File(clipFolder, CLIP_OBJECT_FILE_NAME)
        clipImageFile = File(clipFolder, CLIP_IMAGE_FILE_NAME)
    }

    private fun clipboardManager() =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Unrecognised types are ignored and duplicates collapse into the set; for example,
     * {"image/jpeg", "application/pdf", "text/plain"} gives {Image, Text}.
     */
    override fun kinds(): EnumSet<ClipboardKind> {
        val result = EnumSet.noneOf(ClipboardKind::class.java)
        for (mimeType in mimeTypesOnClipboard()) {
            when {
                mimeType == objectMimeType -> result.add(ClipboardKind.Object)
                mimeType == "application/pdf" -> result.add(ClipboardKind.Image)
                mimeType == ClipDescription.MIMETYPE_TEXT_PLAIN -> result.add(ClipboardKind.Text)
                mimeType.startsWith("image/") -> result.add(ClipboardKind.Image)
            }
        }
        return result
    }

    override fun loadObject() = CoroutineScope(Dispatchers.IO + SupervisorJob()).async { load(ClipboardKind.Object, clipObjectFile)?.let { ClipboardObjectItem(it) } }

    /**
     * Checking kinds first means the cached file is read only while the clipboard still advertises
     * that kind, so a file left behind by an earlier copy is not returned.
     */
    private fun load(kind: ClipboardKind, file: File): ByteBuffer? {
        if (kind !in kinds()) return null
        return loadBuffer(file)
    }

    /**
     * Maps the whole file read-only; the mapping stays usable after the stream is closed. A
     * missing or unreadable file throws an IOException and yields null.
     */
    private fun loadBuffer(file: File): ByteBuffer? {
        return try {
            FileInputStream(file).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                channel.map(FileChannel.MapMode.READ_ONLY, 0, size)
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Images come from the injected loader, not from the cached image file.
     */
    override fun loadImage() = CoroutineScope(Dispatchers.IO + SupervisorJob()).async { loadClipboardImage()?.let { ClipboardImageItem(it) } }

    /**
     * An empty buffer deletes the file but still returns a URI for it. The FileProvider authority
     * used here is the package name.
     */
    private fun saveBuffer(buffer: ByteBuffer, file: File): Uri? {
        try {
            if (!buffer.hasRemaining())
                file.delete()
            else {
                FileOutputStream(file).use { stream ->
                    stream.channel.write(buffer)
                }
            }

            // Now gen a Uri that maps to the file so we can put it on the clipboard.

            return FileProvider.getUriForFile(context, context.packageName, file)
        } catch (e: IOException) {
            return null
        }
    }

    /**
     * Always completes with null, as loadColor does.
     */
    override fun loadText() = CoroutineScope(Dispatchers.IO + SupervisorJob()).async { null }

    override fun loadColor() = CoroutineScope(Dispatchers.IO + SupervisorJob()).async { null }

    fun objectFilePath(): String = clipObjectFile.absolutePath ?: ""

    /**
     * Items are collected in the order text, image, object, and absent or unsaved entries are
     * dropped.
     */
    override fun save(items: ClipboardItems) {
        val saves = listOfNotNull(
            items.text?.let {
                Pair(
                    ClipDescription.MIMETYPE_TEXT_PLAIN,
                    ClipData.Item(it)
                )
            },
            items.imageData?.let { saveBuffer(it, clipImageFile) }
                ?.let { Pair("image/png", ClipData.Item(it)) },
            items.objectData?.let { saveBuffer(it, clipObjectFile) }
                ?.let { Pair(objectMimeType, ClipData.Item(it)) },
        )
        if (saves.isNotEmpty()) {
            // The first item goes to the constructor and the rest are appended, keeping items
            // aligned with the MIME array.
            val clipData = ClipData(
                appName,
                saves.map { it.first }.toTypedArray(),
                saves[0].second
            )
            for (i in 1 until saves.size) {
                clipData.addItem(saves[i].second)
            }
            try {
                clipboardManager().setPrimaryClip(clipData)
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Clearing is only possible on API 28 and above; on older versions an empty save
            // leaves the clipboard unchanged.
            clipboardManager().clearPrimaryClip()
        }
    }
}
