/*
 * Builds a background drawable for a drawing from its thumbnail. The drawable is a solid underlay
 * colour, with a blurred, center-cropped copy of the thumbnail layered on top when the thumbnail's
 * aspect ratio is close to the screen's. The two public methods differ only in how opaque that
 * blurred layer is. If the thumbnail is missing or its shape does not match, the result is the
 * underlay alone.
 */
package com.dalvavel.concepts.effects

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.common.ThumbnailLoader
import com.dalvavel.concepts.extensions.blur
import unnamed.time
import kotlin.math.abs
import kotlin.math.roundToInt

class BlurBackground(private val context: Context, private val thumbnailLoader: ThumbnailLoader) {
  /**
   * Width in pixels of the blurred bitmap; its height is derived from the thumbnail's aspect
   * ratio.
   */
  private val imageWidth = 96
  private val blurRadius = 3f
  private fun createBlurredBackground(projectId: String, drawingId: String, imageAlpha: Float): Drawable {
    val blurUnderlay = ColorDrawable(context.getColor(R.color.gallery_blur_underlay))
    val inputBitmap: Bitmap? = thumbnailLoader.loadBitmapMutable(projectId, drawingId)
    val display = context.resources.displayMetrics
    val screenAspect : Float = display.widthPixels.toFloat() / display.heightPixels.toFloat()
    // A missing bitmap gets 0 here, but okAspect is false in that case anyway. For example, a
    // 1080x2400 screen has ratio 0.45, so a 300x600 thumbnail (0.5) passes and a 600x300 one (2.0)
    // does not.
    val bitmapAspect : Float = if (inputBitmap == null) { 0f } else { inputBitmap.width.toFloat() / inputBitmap.height.toFloat() }
    val okAspect = inputBitmap != null && abs(screenAspect - bitmapAspect) < 0.2f
    val blurredBitmap = if (inputBitmap == null || !okAspect) {
      null
    } else {
      val fromThumbs = time("blur") {
        // Keeps the thumbnail's proportions: a 300x600 bitmap is blurred at 96x192.
        inputBitmap.blur(context, imageWidth, (imageWidth * (inputBitmap.height.toFloat() / inputBitmap.width.toFloat())).roundToInt(), blurRadius)
      }
      fromThumbs
    }
    return if (blurredBitmap != null && okAspect) {
      val ctd = CenterCropDrawable(BitmapDrawable(context.resources, blurredBitmap))
      // Maps the 0–1 factor to 0–255, so 0.15 gives 38 and 1.0 gives 255.
      ctd.alpha = (255f * imageAlpha).toInt()
      // Layers draw in array order, so the blurred image sits over the underlay.
      LayerDrawable(arrayOf(blurUnderlay, ctd))
    } else {
      blurUnderlay
    }
  }

  fun createBlurredBackground(projectId: String, drawingId: String): Drawable {
    return createBlurredBackground(projectId, drawingId, 0.15f)
  }

  fun createBlurredLoadingBackground(projectId: String, drawingId: String): Drawable {
    return createBlurredBackground(projectId, drawingId, 1.0f)
  }

}
