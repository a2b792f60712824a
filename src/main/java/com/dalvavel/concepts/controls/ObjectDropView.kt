/*
 * An image view that previews an object while it is being dropped. It shows either a bitmap or an
 * image that Glide loads from a URL, fades in over 100 ms and fades out before it becomes
 * invisible. Its padding is fixed, and resizeToContent adds that padding to the content size.
 */
package com.dalvavel.concepts.controls

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.dpToPxFloat
import com.dalvavel.concepts.view.extensions.fade
import com.dalvavel.concepts.view.extensions.paddingAll
import com.dalvavel.concepts.view.extensions.visible

class ObjectDropView: AppCompatImageView {
    constructor(context: Context): this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    /**
     * Pixel padding applied on all sides and counted twice per axis by resizeToContent.
     */
    private val padding = 20.dpToPx()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setBackgroundResource(android.R.color.transparent)
        elevation = 11.dpToPxFloat()
        paddingAll(padding)
    }

    fun show(bitmap: Bitmap?) {
        visible(true)
        // Resetting alpha first makes every show fade in from fully transparent, even if a hide
        // fade was still running.
        alpha = 0f
        fade(1f, 100)
        setImageBitmap(bitmap)
    }

    fun hide() {
        fade(0f, 100) { visible(false) }
    }

    fun resize(width: Int, height: Int) {
        // Changes the existing layout params and assigns them back, so the view lays out again at
        // the new size.
        layoutParams = layoutParams.apply {
            this.width = width
            this.height = height
        }
    }

    /**
     * For content 100 by 60 with padding p, the view becomes (100 + 2p) by (60 + 2p).
     */
    fun resizeToContent(width: Int, height: Int) = resize(width + padding * 2, height + padding * 2)

    fun show(url: String) {
        visible(true)
        alpha = 0f
        fade(1f, 100)
        Glide.with(context).load(url).centerInside().into(this)
    }
}
