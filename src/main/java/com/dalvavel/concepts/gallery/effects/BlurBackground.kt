/*
 * Declares how a view gets its blurred background bitmap. It also gives default helpers that save
 * a bitmap to a file as PNG and load it back, both on the IO dispatcher.
 */
package com.dalvavel.concepts.gallery.effects

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.view.View
import com.dalvavel.concepts.extensions.BitmapX
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface BlurBackground {
    suspend fun loadBlurBitmap()
    suspend fun updateBlurBitmap(loadBlurBitmap: Bitmap?)
    fun updateBlurBitmap(blurBitmap: ByteArray)
    fun setBlurredLoadingBackground(point: Point, parent: View)
    fun setBlurredBackground(point: Point, parent: View)

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun saveBlurBitmapToFile(filePath: String, bitmap: Bitmap) {
        // Moves the blocking file write off the caller's dispatcher. use closes the stream even if
        // compress throws.
        withContext(Dispatchers.IO) {
            FileOutputStream(File(filePath)).use { fos ->
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    90, fos
                )
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun loadBlurBitmap(blurFilePath: String) : Bitmap =
        withContext(Dispatchers.IO) {
            // Any exception, such as a missing or unreadable file, gives the placeholder instead
            // of reaching the caller.
            return@withContext try {
                val fis = FileInputStream(File(blurFilePath))
                // use closes the input stream after decoding, whether or not decoding throws.
                val data = fis.use { BitmapFactory.decodeStream(it) }
                data
            } catch (ex: Exception) {
                // Fallback: a plain white placeholder bitmap
                BitmapX.empty(96, 96, -1)
            }
        }
}
