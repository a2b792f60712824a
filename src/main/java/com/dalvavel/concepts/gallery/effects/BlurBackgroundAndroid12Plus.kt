/*
 * Supplies gallery backgrounds on Android 12 and later by keeping the photo unblurred and letting
 * a RenderEffect on the target view blur it at draw time. The photo reaches thumbnailBmp from
 * bytes, from a bitmap that is also cached to a file, or from that file through loadBlurBitmap.
 * Both set methods read it at call time and fall back to the theme colour when it is null. The
 * loading path only blurs, while the gallery path also tints with the theme colour. The blur
 * radius scales with screen size.
 */
package com.dalvavel.concepts.gallery.effects

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View

import androidx.annotation.RequiresApi

import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.extensions.alpha

@RequiresApi(Build.VERSION_CODES.S)
class BlurBackgroundAndroid12Plus(
    private val context: Context
) : BlurBackground {

    /**
     * The suspend updateBlurBitmap and loadBlurBitmap share this cache path.
     */
    private val blurFilePath = "${context.cacheDir}/gallery.blur"

    /**
     * Holds the unblurred source; blurring happens only in the view's render effect.
     */
    private var thumbnailBmp: Bitmap? = null

    override fun setBlurredLoadingBackground(screenSize: Point, view: View) {
        // Set background
        val wallpaper = thumbnailBmp
        val backgroundDrawable = if (wallpaper != null) {
            BitmapDrawable(context.resources, wallpaper)
        } else {
            systemThemeDrawable()
        }

        view.background = backgroundDrawable

        // Do effects
        val largestDimension = maxOf(screenSize.x, screenSize.y)
        // The blur also applies over the plain colour fallback. Using the larger screen side keeps
        // the radius the same in portrait and landscape.
        applyRenderLoadingEffect(largestDimension, view)
    }

    override fun setBlurredBackground(screenSize: Point, view: View) {
        // Set background
        val wallpaper = thumbnailBmp
        val backgroundDrawable = if (wallpaper != null) {
            BitmapDrawable(context.resources, wallpaper)
        } else {
            systemThemeDrawable()
        }

        view.background = backgroundDrawable

        // Do effects
        val largestDimension = maxOf(screenSize.x, screenSize.y)
        applyBackgroundEffect(largestDimension, view)
    }

    override fun updateBlurBitmap(photo: ByteArray) {
        // Unlike the suspend overload, this writes nothing to the cache file; undecodable bytes
        // leave null.
        thumbnailBmp = BitmapFactory.decodeByteArray(photo, 0, photo.size )
    }

    private fun applyRenderLoadingEffect(dimension: Int, view: View) {
        // The radius grows with screen size: a 1080x2400 screen gives 2400 / 24 = 100.
        val blurAmount = dimension / 24f
        view.setRenderEffect(RenderEffect.createBlurEffect(blurAmount, blurAmount, Shader.TileMode.MIRROR))
    }

    private fun applyBackgroundEffect(dimension: Int, view: View) {
        val blurAmount = dimension / 24f
        // (256 * 0.85).toInt() = 217, so the overlay keeps the theme colour at about 85% opacity.
        val overlayColor = context.getColor(R.color.gallery_background).alpha((256 * 0.85f).toInt())
        // SRC_ATOP paints the colour only over existing pixels, so the source's transparency is
        // kept.
        val overlay = RenderEffect.createColorFilterEffect(
            PorterDuffColorFilter(overlayColor, PorterDuff.Mode.SRC_ATOP)
        )
        // The tint is the blur's input, so the colour filter runs first and its result is blurred.
        // MIRROR reflects content at the edges for samples beyond the bounds.
        view.setRenderEffect(RenderEffect.createBlurEffect(blurAmount, blurAmount, overlay, Shader.TileMode.MIRROR))
    }

    private fun systemThemeDrawable() = ColorDrawable(context.getColor(R.color.gallery_background))

    override suspend fun updateBlurBitmap(bitmap: Bitmap?) {
        thumbnailBmp = bitmap
        if (bitmap != null) {
            // The bitmap is stored as-is, because blurring is left to the render effect.
            saveBlurBitmapToFile(blurFilePath, bitmap)
        }
    }

    override suspend fun loadBlurBitmap() {
        // Replaces any in-memory bitmap with whatever the cache file yields.
        thumbnailBmp = loadBlurBitmap(blurFilePath)
    }

}
