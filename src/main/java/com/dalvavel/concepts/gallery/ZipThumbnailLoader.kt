/*
 * Reads a "thumb.jpg" entry from a zip archive whose path pathMaker builds from a project id and a
 * drawing id. The entry is decoded in one of two ways: fully into a bitmap, or only for its bounds
 * to tell landscape from portrait. Fully decoded bitmaps are kept in bmpCache under makeKey keys,
 * and orientation also reads that cache when useCache is set. The clear methods remove entries,
 * and shutdown empties the cache after recycling every cached bitmap.
 */
package com.dalvavel.concepts.gallery

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.util.zip.ZipFile
import timber.log.Timber

class ZipThumbnailLoader(private val pathMaker: (String, String) -> String) : ThumbnailLoader {
    private val filename = "thumb.jpg"
    /**
     * Shared by every orientation call; with inJustDecodeBounds set, decodeStream returns null and
     * only fills outWidth and outHeight, so no pixel memory is allocated.
     */
    private val boundsOptions = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    private val bmpCache = HashMap<String, Bitmap>()

    override fun orientation(projectId: String, drawingId: String, currentOrientation: Orientation, useCache: Boolean) : Orientation {
        var orientation = currentOrientation
        val key = makeKey(projectId, drawingId)
        // A cache hit takes the orientation from the cached bitmap's size without opening the
        // archive.
        if (useCache && bmpCache.containsKey(key)) {
            orientation = bmpCache[key]!!.orientation()
        } else {
            val path = pathMaker(projectId, drawingId)
            var f: ZipFile? = null
            try {
                f = ZipFile(path)
                val image = f.getInputStream(f.getEntry(filename))
                // Only the dimensions are read here, so nothing is added to bmpCache.
                BitmapFactory.decodeStream(image, null, boundsOptions)

                image.close()

                // Get the bounds
                orientation = if (boundsOptions.outWidth > boundsOptions.outHeight) Orientation.Landscape else Orientation.Portrait

            } catch (e: Throwable) {
                // Unreadable thumbnail: keep the current orientation
            } finally {
                // Runs on success and failure alike, so the archive is closed even when the entry
                // is missing or undecodable.
                f?.close()
            }
        }

        return orientation
    }

    override fun loadBitmap(projectId: String, drawingId: String, useCache: Boolean): Bitmap? {
        var bmp: Bitmap? = null
        val key = makeKey(projectId, drawingId)
        if (useCache && bmpCache.containsKey(key)) {
            bmp = bmpCache[key]
        } else {
            val path = pathMaker(projectId, drawingId)
            var f: ZipFile? = null
            try {
                f = ZipFile(path)
                val image = f.getInputStream(f.getEntry(filename))
                bmp = BitmapFactory.decodeStream(image)
                // If decoding returns null, the !! throws, the catch below makes the result null,
                // and nothing is cached.
                bmpCache[key] = bmp!!
                image.close()
            } catch (e: Throwable) {
                bmp = null
            } finally {
                f?.close()
            }
        }

        return bmp
    }

    override fun clearCacheEntry(projectId: String, drawingId: String) {
        val key = makeKey(projectId, drawingId)
        if (bmpCache.containsKey(key)) {
            Timber.d("Cleared bitmap for drawing $drawingId")
            bmpCache.remove(key)
        }
    }

    override fun clearProjectCacheEntries(projectId: String) {
        // With an empty drawing id the key is just the length-prefixed project id, e.g. "2:p1";
        // keys of project "p10" start with "3:p10", so they never match.
        val prefix = makeKey(projectId, "")
        // filter builds a separate list, so removing from the map inside forEach does not change
        // the collection being iterated.
        bmpCache.keys.filter{ it.startsWith(prefix) } .forEach {
            Timber.d("Deleting cached bitmap for $it")
            bmpCache.remove(it)
        }
    }

    /**
     * The project id is prefixed with its length; e.g. "p1" and "d2" give "2:p1d2".
     */
    private fun makeKey(projectId: String, drawingId: String) = "${projectId.length}:$projectId$drawingId"

    override fun shutdown() {
        // Bitmaps that loadBitmap has already returned from the cache are recycled here too.
        bmpCache.forEach { it.value.recycle() }
        bmpCache.clear()
    }

}

/**
 * A square bitmap, where width equals height, counts as Portrait.
 */
private fun Bitmap.orientation(): Orientation {
    return if (this.width > this.height) Orientation.Landscape else Orientation.Portrait
}
