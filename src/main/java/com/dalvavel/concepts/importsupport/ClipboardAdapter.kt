/*
 * Wraps the Android clipboard for importing: it forwards clip-change events, reports which
 * supported content types are present, and loads the first clip item as a memory-mapped buffer.
 * Loading processes the primary clip, copies the item's URI to a file through ImportFileCopy on
 * the IO dispatcher, then maps that file. Access refusals, failed copies and IO errors all become
 * null or an empty set.
 */
package com.dalvavel.concepts.importsupport

import android.content.ClipboardManager
import android.content.ContentResolver
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Registers as the [ClipboardManager.OnPrimaryClipChangedListener] and forwards changes to [clipboardChangedListener].
 *
 * This provides simple utility methods for determining whether [ClipboardData] exists
 * and for loading its data into a [ByteBuffer].
 */
class ClipboardAdapter(
    private val clipboardManager: ClipboardManager,
    private val contentResolver: ContentResolver,
    private val importFileCopy: ImportFileCopy,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    var clipboardChangedListener: ClipboardChangedListener? = null

    init {
        // Registered once at construction, the lambda reads the field at each change, so assigning
        // or clearing clipboardChangedListener later takes effect without registering again.
        clipboardManager.addPrimaryClipChangedListener { clipboardChangedListener?.onClipboardChanged() }
    }

    private fun loadBuffer(file: File): ByteBuffer? {
        return try {
            FileInputStream(file).use {
                // Maps the whole file read-only from offset 0 to its size; a mapping stays valid
                // after the channel is closed by use, so the returned buffer outlives the stream.
                it.channel.run { map(FileChannel.MapMode.READ_ONLY, 0, size()) }
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Load a single image from the system clipboard
     */
    suspend fun loadClipboardImage(): ByteBuffer? {
        return try {
            // The inner catch turns a refusal to read the clip into null, leaving the outer catch
            // for a SecurityException thrown later, such as while copying from the URI.
            val clipData = try {
                clipboardManager.primaryClip?.let { processClipData(it, contentResolver) }
            } catch (e: SecurityException) {
                null
            }
            // Only the first item is used; an empty clip, an item without clipboard data, or data
            // with no URI all end in null.
            val clipboardImage = clipData?.items?.firstOrNull()
            val clipboardUri = clipboardImage?.clipboardData?.uri()
            if (clipboardImage == null || clipboardUri == null) {
                null
            } else {
                val copyResult = withContext(ioDispatcher) {
                    importFileCopy.copy(
                        contentResolver,
                        clipboardUri,
                        clipboardImage.mimeType
                    )
                }
                // Only a successful copy yields a buffer; of the failures, only a format
                // conversion error is logged, with the item's MIME type.
                when (copyResult) {
                    is ImportFileCopy.CopyResult.Success -> loadBuffer(File(copyResult.destinationPath))
                    is ImportFileCopy.CopyResult.ErrorLoadFailed,
                    is ImportFileCopy.CopyResult.ErrorUnsupportedColorProfile,
                    is ImportFileCopy.CopyResult.ErrorIOException -> null
                    is ImportFileCopy.CopyResult.ErrorConversionFailed -> {
                        Timber.e(UnknownImageFormatConversionException(clipboardImage.mimeType))
                        null
                    }
                }
            }
        } catch (e: SecurityException) {
            null
        }
    }

    /**
     * Retrieve all unique supported MIME types available from the system clipboard
     */
    fun mimeTypesOnClipboard(): Set<String> {
        if (!clipboardManager.hasPrimaryClip()) {
            return setOf()
        }

        return try {
            val description = clipboardManager.primaryClipDescription

            if (description != null) {
                (0 until description.mimeTypeCount)
                    .map { description.getMimeType(it) }
                    .filter(::validMimeType)
                    .toSet()
            } else {
                setOf()
            }
        } catch (e: SecurityException) {
            setOf()
        }
    }

    // Valid MIME types are those that we know how to handle e.g. images, pdf, etc
    fun validMimeType(mimeType: String): Boolean {
        // Any image subtype passes the prefix check, while the other three types must match
        // exactly, so "image/png" qualifies but "application/pdf;x=1" does not.
        return mimeType == "application/concepts-content" ||
                mimeType.startsWith("image/") ||
                mimeType == "text/x-moz-url" ||
                mimeType == "application/pdf"
    }

    interface ClipboardChangedListener {
        fun onClipboardChanged()
    }
}
