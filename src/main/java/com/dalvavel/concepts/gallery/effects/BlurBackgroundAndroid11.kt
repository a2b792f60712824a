/*
 * Supplies gallery backgrounds on Android 11 by blurring a photo in software ahead of time and
 * layering it over the theme's gallery colour. A blurred bitmap reaches blurredBmp from photo
 * bytes or from the cache file through loadBlurBitmap. Both set methods build a new drawable from
 * whatever is stored at call time. When nothing is stored, they fall back to the plain colour.
 */
package com.dalvavel.concepts.gallery.effects

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View

import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.effects.CenterCropDrawable
import com.dalvavel.concepts.extensions.blur

import kotlin.math.roundToInt

class BlurBackgroundAndroid11(
    private val context: Context
)  : BlurBackground {

    /**
     * The suspend updateBlurBitmap writes to this cache path and loadBlurBitmap reads it back.
     */
    private val blurFilePath = "${context.cacheDir}/gallery.blur"

    /**
     * Holds the already-blurred bitmap; null means backgrounds show only the theme colour.
     */
    private var blurredBmp: Bitmap? = null

    override fun setBlurredLoadingBackground(screenSize: Point, view: View) {
        view.background = createBlurredLoadingBackground()
    }

    override fun setBlurredBackground(screenSize: Point, view: View) {
        view.background = createBlurredGalleryBackground()
    }

    override fun updateBlurBitmap(photo: ByteArray) {
        val blur = BitmapFactory.decodeByteArray(photo, 0, photo.size)
        // decodeByteArray yields null for bytes it cannot decode, which clears the stored bitmap
        // rather than keeping the previous one.
        blurredBmp = blur?.let { createBlurredBitmap(it) }
    }

    /**
     * Draws the blurred image at 20% opacity over the colour: 255 * 0.2 = 51.
     */
    private fun createBlurredGalleryBackground() = createBlurredBackground(alpha = 0.2f)

    private fun createBlurredLoadingBackground() = createBlurredBackground(alpha = 1f)

    private fun createBlurredBackground(alpha: Float): Drawable {
        val systemColor = context.getColor(R.color.gallery_background)
        val systemThemeDrawable = ColorDrawable(systemColor)
        val currentBlurredBmp = blurredBmp ?: return systemThemeDrawable
        val wallpaperDrawable = BitmapDrawable(context.resources, currentBlurredBmp)

        val cDrawable = CenterCropDrawable(wallpaperDrawable).apply {
            // Maps the 0..1 fraction to drawable alpha 0..255; 1f gives 255, which fully covers
            // the colour layer.
            this.alpha = (255 * alpha).toInt()
        }

        // The colour layer comes first so it is drawn beneath and shows through the translucent
        // image.
        return LayerDrawable(
            arrayOf(
                systemThemeDrawable,
                cDrawable
            )
        )
    }

    override suspend fun updateBlurBitmap(bitmap: Bitmap?) {
        // Clearing first leaves the file as the only copy, so backgrounds show the plain colour
        // until loadBlurBitmap reads it back.
        blurredBmp = null
        bitmap?.let {
            val blurBmp = createBlurredBitmap(bitmap)
            saveBlurBitmapToFile(blurFilePath, blurBmp)
        }
    }

    private fun createBlurredBitmap(bitmap: Bitmap): Bitmap {
        val bHeight: Int = bitmap.height
        val bWidth: Int = bitmap.width
        return blur(
            img = bitmap,
            context = context,
            width = 96,
            height = ((bHeight / bWidth.toFloat()) * 96).roundToInt(),
            scaleFactor = 4f,
        )
    }

    override suspend fun loadBlurBitmap() {
        blurredBmp = loadBlurBitmap(blurFilePath)
    }
}
