/*
 * Reads drawing ZIP archives to get each drawing's thumbnail, orientation and JSON metadata, and
 * serves bitmaps and metadata from in-memory maps keyed by drawing ID. pathMaker must be assigned
 * before any loading call, because every archive path comes from it. One BitmapFactory.Options
 * object is shared: loadBitmapFromStream rewrites its flags on each pass, and orientation and the
 * error log in loadBitmap read whatever size fields the last decode left there. failedZips records
 * archive paths that threw ZipException, so repeated errors from the same archive are not logged
 * again.
 */
package com.dalvavel.concepts.gallery

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dalvavel.concepts.common.Orientation
import com.dalvavel.concepts.common.ThumbnailLoader
import com.dalvavel.concepts.data.MetadataLoader
import com.dalvavel.concepts.extensions.htmlColorToInt
import com.dalvavel.concepts.iso8601Format
import com.dalvavel.concepts.model.DrawingMetaData

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.zip.ZipException
import java.util.zip.ZipFile

import timber.log.Timber

/**
 * Only a strictly wider bitmap counts as landscape, so a square thumbnail is reported as portrait.
 */
private fun Bitmap.orientation(): Orientation =
    if (width > height) Orientation.Landscape else Orientation.Portrait

class ZipMetadataLoader constructor(
    private val gson: Gson
) : ThumbnailLoader, MetadataLoader {
    /**
     * Maps (projectId, drawingId) to the archive path; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pathMaker: (String, String) -> String
    private val thumbnailFilename = "thumb.jpg"
    private val metadataFilename = "metadata.json"
    /**
     * Reused across calls rather than created per decode, so its inJustDecodeBounds and
     * inSampleSize values carry over from the previous call.
     */
    private val boundsOptions = BitmapFactory.Options()

    // drawing ID/bitmap
    private val bmpCache = hashMapOf<String, Bitmap>()
    /**
     * Keyed by drawingId alone, so the same drawing ID in two projects shares one entry.
     */
    private val metadataCache = hashMapOf<String, DrawingMetaData>()
    /**
     * Grouped so that clearing an ID removes it from both maps in one loop.
     */
    private val caches = listOf(bmpCache, metadataCache)

    // drawing ZIPs that failed to open, so their errors are only logged once
    private val failedZips = mutableSetOf<String>()

    /**
     * A cached bitmap answers without touching the file. Otherwise the thumbnail is decoded with
     * the shared options and its out size is compared. Any Throwable, such as a missing archive or
     * entry, returns currentOrientation unchanged.
     */
    @Throws(IOException::class)
    override fun orientation(
        projectId: String,
        drawingId: String,
        currentOrientation: Orientation,
        useCache: Boolean
    ): Orientation {
        if (useCache && bmpCache.containsKey(drawingId)) {
            return bmpCache[drawingId]!!.orientation()
        }

        val fileName = pathMaker(projectId, drawingId)
        var file: ZipFile? = null
        return try {
            file = ZipFile(fileName)
            val stream = file.getInputStream(file.getEntry(thumbnailFilename))
            BitmapFactory.decodeStream(stream, null, boundsOptions)
            stream.close()
            if (boundsOptions.outWidth > boundsOptions.outHeight) {
                Orientation.Landscape
            } else {
                Orientation.Portrait
            }
        } catch (throwable: Throwable) {
            currentOrientation
        } finally {
            file?.close()
        }
    }

    /**
     * The cache is checked before the file's existence, so a cached entry is returned even after
     * its archive is deleted. Null results are not cached, so a later call reads the file again.
     */
    override fun loadMetadata(projectId: String, drawingId: String): DrawingMetaData? {
        val filename = pathMaker(projectId, drawingId)
        return when {
            metadataCache.containsKey(drawingId) -> metadataCache[drawingId]!!
            !File(filename).exists() -> null
            else ->
                loadMetadataFromFile(drawingId, File(filename))
                    ?.also { metadataCache[drawingId] = it }
        }
    }

    /**
     * Returns null when the metadata entry is absent, the JSON is malformed or the archive cannot
     * be read. Malformed JSON is never logged. Other errors are logged unless the path is already
     * in failedZips, and only a ZipException adds the path there.
     */
    override fun loadMetadataFromFile(drawingId: String, drawingFile: File): DrawingMetaData? {
        var file: ZipFile? = null
        return try {
            file = ZipFile(drawingFile)
            file.getEntry(metadataFilename)?.let { entry ->
                val stream = file.getInputStream(entry)
                val jsonMetadata = gson.fromJson(String(stream.readBytes(), Charsets.UTF_8), JsonDrawingMetadata::class.java)
                // The lambda is evaluated only when the JSON lacks a creation or modification
                // time, and then uses the archive's last-modified time in ISO 8601 form.
                val metadata = toMetaData(jsonMetadata, drawingId) { iso8601Format(Date(drawingFile.lastModified())) }
                stream.close()
                metadata
            }
        } catch (throwable: Throwable) {
            when (throwable) {
                is JsonSyntaxException -> {}
                else ->
                    if (!failedZips.contains(drawingFile.absolutePath)) {
                        Timber.e(throwable)
                        if (throwable is ZipException) {
                            failedZips.add(drawingFile.absolutePath)
                        }
                    }
            }
            null
        } finally {
            file?.close()
        }
    }

    /**
     * useCache only controls whether the cache is read; a successful decode is always stored. A
     * missing archive returns null without logging.
     */
    override fun loadBitmap(
        projectId: String,
        drawingId: String,
        targetThumbnailSize: Point,
        useCache: Boolean
    ): Bitmap? {
        val drawingFilename = pathMaker(projectId, drawingId)
        return when {
            useCache && bmpCache.containsKey(drawingId) -> bmpCache[drawingId]
            !File(drawingFilename).exists() -> null
            else -> {
                var zipFile: ZipFile? = null
                try {
                    zipFile = ZipFile(drawingFilename)
                    zipFile.getEntry(thumbnailFilename)?.let { thumbnailEntry ->
                        loadBitmapFromStream(targetThumbnailSize) {
                            // Each call opens a fresh stream, because the bounds pass consumes the
                            // first one before the real decode.
                            zipFile.getInputStream(thumbnailEntry)
                        }?.also { bitmap ->
                            bmpCache[drawingId] = bitmap
                        }
                    }
                } catch (t: Throwable) {
                    // Suppression here only matches paths that loadMetadataFromFile recorded, and
                    // that method stores absolute paths.
                    if (!failedZips.contains(drawingFilename)) {
                        Timber.e(
                            t,
                            "loading thumbnail bitmap size of target size $targetThumbnailSize, bmp size ${boundsOptions.outWidth}x${boundsOptions.outHeight}, sample size ${boundsOptions.inSampleSize} "
                        )
                    }
                    null
                } finally {
                    zipFile?.close()
                }
            }
        }
    }

    /**
     * Decodes in two passes: the first reads only the image size, the second decodes pixels at the
     * computed sample size.
     */
    private fun loadBitmapFromStream(
        maxThumbnailSize: Point,
        stream: () -> InputStream
    ): Bitmap? {
        boundsOptions.inJustDecodeBounds = true
        boundsOptions.inSampleSize = 1
        stream().use { BitmapFactory.decodeStream(it, null, boundsOptions) }

        // BitmapFactory leaves a non-positive out size when the stream cannot be decoded, so the
        // second pass is skipped.
        return if (boundsOptions.outWidth > 0 && boundsOptions.outHeight > 0) {
            boundsOptions.inSampleSize = calculateInSampleSize(
                boundsOptions, maxThumbnailSize.x, maxThumbnailSize.y
            )
            boundsOptions.inJustDecodeBounds = false
            stream().use { BitmapFactory.decodeStream(it, null, boundsOptions) }
        } else {
            null
        }
    }

    /**
     * Uses its own Options with inMutable set, so callers can draw on the result. The result is
     * never cached, and any failure yields null.
     */
    override fun loadBitmapMutable(projectId: String, drawingId: String): Bitmap? {
        val fileName = pathMaker(projectId, drawingId)
        var bitmap: Bitmap? = null
        var file: ZipFile? = null
        try {
            file = ZipFile(fileName)
            val stream = file.getInputStream(file.getEntry(thumbnailFilename))
            bitmap = BitmapFactory.decodeStream(stream, null, BitmapFactory.Options().apply { inMutable = true })
            stream.close()
        } catch (throwable: Throwable) {
            // unreadable drawing, no bitmap
        } finally {
            file?.close()
        }
        return bitmap
    }

    /**
     * Returns the thumbnail's raw compressed bytes. Read failures return null instead of throwing.
     */
    @Throws(IOException::class)
    override fun loadByteArray(projectId: String, drawingId: String): ByteArray? {
        val fileName = pathMaker(projectId, drawingId)
        var bytes: ByteArray? = null
        var zipFile: ZipFile? = null

        try {
            zipFile = ZipFile(fileName)
            bytes = zipFile.getInputStream(zipFile.getEntry(thumbnailFilename)).use(InputStream::readBytes)
        } catch (throwable: Throwable) {
            // unreadable drawing, no bytes
        } finally {
            zipFile?.close()
        }

        return bytes
    }

    override fun clearCacheEntry(drawingId: String) {
        caches.forEach {
            it.remove(drawingId)
        }
        Timber.d("Cleared caches for drawing $drawingId")
    }

    /**
     * Does the same removal as clearCacheEntry for each ID, but without logging.
     */
    override fun clearCacheEntries(drawingIds: List<String>) {
        drawingIds.forEach { drawingId ->
            caches.forEach {
                it.remove(drawingId)
            }
        }
    }

    /**
     * Only bitmaps are dropped; metadata and failedZips stay populated.
     */
    override fun shutdown() {
        bmpCache.clear()
    }

    /**
     * The name is always empty, and backgroundColor stays null when the JSON has no colour.
     */
    private fun toMetaData(
        metadata: JsonDrawingMetadata,
        fileId: String,
        fallbackTimestamp: () -> String
    ) =
        DrawingMetaData(
            id = fileId,
            name = "",
            createdDate = metadata.creationTime ?: fallbackTimestamp(),
            modifiedDate = metadata.modificationTime ?: fallbackTimestamp(),
            backgroundColor = metadata.backgroundColor?.let { htmlColorToInt(it) }
        )

    /**
     * Returns a power of two. For example, a 1000-wide by 800-high image with a 200x200 target
     * gives halves of 500 and 400. Those pass at 1 and 2 (400/2 = 200 ≥ 200) and fail at 4 (100 <
     * 200), so the result is 4. An image no larger than the target returns 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight &&
                (halfWidth / inSampleSize) >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
}
