/*
 * Contract for loading a drawing's thumbnail, keyed by project and drawing id, as raw bytes, a
 * bitmap or a mutable bitmap; orientation lookup may throw IOException.
 */
package com.dalvavel.concepts.gallery

import android.graphics.Bitmap
import com.dalvavel.concepts.data.Loader
import java.io.IOException

interface ThumbnailLoader : Loader {

    @Throws(IOException::class)
    fun orientation(
        projectId: String,
        drawingId: String,
        currentOrientation: Orientation,
        useCache: Boolean
    ): Orientation

    fun loadByteArray(projectId: String, drawingId: String): ByteArray

    fun loadBitmap(projectId: String, drawingId: String, useCache: Boolean): Bitmap

    fun loadBitmapMutable(projectId: String, drawingId: String): Bitmap
}
