/*
 * Keeps one reusable ARGB_8888 bitmap per layer id and reallocates it whenever the requested
 * thumbnail size differs from the stored one.
 */
package com.dalvavel.concepts.layers

import android.graphics.Bitmap
import com.dalvavel.concepts.core.Size

class ThumbnailCache {
    private val bmpMap = mutableMapOf<String, Bitmap>()

    /**
     * Width and height are truncated to Int, and the cache always ends up holding exactly the
     * bitmap returned; a cached 64x64 requested at 128x96 is replaced by a new 128x96.
     */
    fun getBitmap(layerId: String, thumbnailSize: Size): Bitmap =
            (bmpMap[layerId] ?: Bitmap.createBitmap(thumbnailSize.width.toInt(), thumbnailSize.height.toInt(), Bitmap.Config.ARGB_8888))
                    .let {
                        // Verify size
                        if (it.width != thumbnailSize.width.toInt() || it.height != thumbnailSize.height.toInt()) {
                            Bitmap.createBitmap(thumbnailSize.width.toInt(), thumbnailSize.height.toInt(), Bitmap.Config.ARGB_8888)
                            // Return new Bitmap
                        } else it
                        // Return same bitmap
                    }.let {
                        // Update cache
                        bmpMap[layerId] = it
                        it
                    }

    fun removeBitmap(layerId: String) {
        // The next getBitmap for this id allocates a new bitmap.
        bmpMap.remove(layerId)
    }
}
