/*
 * Decodes an image from a file path or stream into a Bitmap no wider than a requested width and
 * reports the outcome as a ResizeBitmapResult. Both public entry points go through
 * loadResizedBitmapToMaxWidth, which closes the stream, and then into
 * decodeAndResizeBitmapFromStreamToMaxWidth. A stream that supports mark/reset is first read for
 * its bounds, a power-of-two inSampleSize is picked, and the stream is rewound and decoded
 * subsampled. Any other stream is decoded at full size. Both paths end in scaleBitmapToMaxWidth,
 * which makes a copy of exactly the requested width and recycles the source.
 */
package com.dalvavel.concepts.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import timber.log.Timber
import kotlin.math.roundToInt

class ResizeBitmap {

    /**
     * Callers match Success against the Error subtypes; UnknownError carries the caught exception.
     */
    sealed class ResizeBitmapResult {
        data class Success(val bitmap: Bitmap) : ResizeBitmapResult()
        
        sealed class Error : ResizeBitmapResult() {
            data object IoError : Error()
            data object OutOfMemory : Error()
            data object InvalidImageError : Error()
            data class UnknownError(val exception: Exception) : Error()
        }
    }

    /**
     * Resizes a bitmap from a file path to ensure its width does not exceed maxWidth.
     * Maintains aspect ratio and recycles the original bitmap if a new one is created.
     *
     * @param filePath The path to the bitmap file.
     * @param maxWidth The maximum desired width.
     * @return ResizeBitmapResult.Success with the resized Bitmap, or an Error.
     */
    @Throws(FileNotFoundException::class)
    private fun loadResizedBitmapToMaxWidth(filePath: String, maxWidth: Int): ResizeBitmapResult {
        // The FileInputStream is opened here, before the stream overload's try, so a missing file
        // throws FileNotFoundException to the caller instead of becoming IoError.
        return loadResizedBitmapToMaxWidth(FileInputStream(File(filePath)), maxWidth)
    }

    /**
     * Calculates an optimal inSampleSize value for decoding efficiency based on
     * desired width and height.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Float,
        reqHeight: Float
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        // 1 means no subsampling, which is returned when the image already fits both requested
        // sizes.
        var inSampleSize = 1
        if (width > reqWidth || height > reqHeight) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfWidth / inSampleSize >= reqWidth
                && halfHeight / inSampleSize >= reqHeight) {
                // Example: width 4000 and reqWidth 1000 give halfWidth 2000, and the value grows
                // 1, 2, 4 until 2000/4 = 500 < 1000. The result is 4, which decodes 1000 pixels
                // wide.
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    private fun decodeAndResizeBitmapFromStreamToMaxWidth(inputStream: InputStream, maxWidth: Int): ResizeBitmapResult {
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

            // Check if stream supports mark/reset, otherwise we need to reload it
            if (!inputStream.markSupported()) {
                // Stream doesn't support mark/reset, we need to handle this differently
                // Try to decode the entire bitmap and then resize
                options.inJustDecodeBounds = false
                val decodedBitmap = BitmapFactory.decodeStream(inputStream, null, options)

                if (decodedBitmap != null) {
                    val resizedBitmap = scaleBitmapToMaxWidth(decodedBitmap, maxWidth)
                    return if (resizedBitmap != decodedBitmap) {
                        ResizeBitmapResult.Success(resizedBitmap)
                    } else {
                        ResizeBitmapResult.Success(resizedBitmap)
                    }
                } else {
                    return ResizeBitmapResult.Error.InvalidImageError
                }
            } else {
                // Stream supports mark/reset, use the optimized approach
                inputStream.mark(1024 * 1024) // 1MB read limit
                BitmapFactory.decodeStream(inputStream, null, options)

                // Calculate inSampleSize
                val originalWidth = options.outWidth
                val originalHeight = options.outHeight

                // After a bounds-only decode of data that isn't an image, the dimensions are left
                // at zero or negative.
                if (originalWidth <= 0 || originalHeight <= 0) {
                    Timber.e(IllegalArgumentException("Invalid image dimensions: ${originalWidth}x${originalHeight}"))
                    return ResizeBitmapResult.Error.InvalidImageError
                }

                // Decode with inSampleSize set
                options.inSampleSize = calculateInSampleSize(
                    options, maxWidth.toFloat(), (originalHeight.toFloat() / originalWidth * maxWidth.toFloat()).roundToInt().toFloat()
                )
                options.inJustDecodeBounds = false

                // Need to reset the stream after determining sampleSize
                try {
                    inputStream.reset()
                } catch (e: IOException) {
                    // If reset fails, we can't continue
                    Timber.e(e, "Failed to reset InputStream")
                    return ResizeBitmapResult.Error.IoError
                }

                // The subsampled bitmap can still be wider than maxWidth, so scaleBitmapToMaxWidth
                // trims it to the exact width.
                val decodedBitmap = BitmapFactory.decodeStream(inputStream, null, options)

                if (decodedBitmap != null) {
                    val resizedBitmap = scaleBitmapToMaxWidth(decodedBitmap, maxWidth)
                    return ResizeBitmapResult.Success(resizedBitmap)
                } else {
                    return ResizeBitmapResult.Error.InvalidImageError
                }
            }
        } catch (oom: OutOfMemoryError) {
            Timber.e(oom, "OutOfMemoryError")
            return ResizeBitmapResult.Error.OutOfMemory
        } catch (e: Exception) {
            Timber.e(e, "Error decoding/resizing bitmap")
            return ResizeBitmapResult.Error.UnknownError(e)
        }
    }

    private fun loadResizedBitmapToMaxWidth(inputStream: InputStream, maxWidth: Int): ResizeBitmapResult {
        return try {
            // use closes the stream even when decoding throws. The inner method already catches
            // most exceptions, so these catches mostly see failures from closing.
            inputStream.use { stream -> 
                decodeAndResizeBitmapFromStreamToMaxWidth(stream, maxWidth)
            }
        } catch (e: IOException) {
            ResizeBitmapResult.Error.IoError
        } catch (e: Exception) {
            ResizeBitmapResult.Error.UnknownError(e)
        }
    }

    private fun scaleBitmapToMaxWidth(bitmap: Bitmap, maxWidth: Int): Bitmap {
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height

        // Sanity check for valid bitmap dimensions
        if (originalWidth <= 0 || originalHeight <= 0) {
            return bitmap
        }

        // Only resize if the width is larger than maxWidth
        if (originalWidth <= maxWidth || originalWidth.toFloat() / maxWidth <= 0.9f) {
            return bitmap
        }

        val aspectRatio = originalHeight.toFloat() / originalWidth
        // Height follows the aspect ratio: 2000x1500 scaled to maxWidth 1000 gives 750.
        val targetHeight = (maxWidth * aspectRatio).roundToInt()

        // More sanity checks for target dimensions
        if (maxWidth <= 0 || targetHeight <= 0) {
            return bitmap
        }

        return try {
            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, targetHeight, true)
            // createScaledBitmap can return the same instance, and recycling that would ruin the
            // result, so only a distinct source is recycled.
            if (resizedBitmap != bitmap) {
                bitmap.recycle()
            }
            resizedBitmap
        } catch (oom: OutOfMemoryError) {
            Timber.e(oom, "OOM during final scaling to max width")
            bitmap
        } catch (e: Exception) {
            Timber.e(e, "Error during final scaling to max width")
            bitmap
        }
    }

    @Throws(FileNotFoundException::class)
    fun resizeFilePath(filePath: String, maxWidth: Int): ResizeBitmapResult {
        return loadResizedBitmapToMaxWidth(filePath, maxWidth)
    }

    /**
     * The caller's stream is always closed when this returns, whatever the result.
     */
    fun resizeInputStream(inputStream: InputStream, maxWidth: Int): ResizeBitmapResult {
        return loadResizedBitmapToMaxWidth(inputStream, maxWidth)
    }
}
