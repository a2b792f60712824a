/*
 * Sets up a gallery item view that can hide its title, subtitle and icon for a compact look. It
 * also resizes its image to a given width-to-height ratio. Child views are looked up once, after
 * inflation, so the setters work only after onFinishInflate has run.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.view.extensions.visible

class GalleryProjectItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var ratio = 1.0f
    internal lateinit var titleTextView: View
    internal lateinit var subtitleTextView: View
    private lateinit var iconView: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleTextView = findViewById(R.id.titleTextView)
        subtitleTextView = findViewById(R.id.subtitleTextView)
        iconView = findViewById(R.id.supportingIcon)
    }

    /**
     * Minimal mode hides all three views. The icon shows only when the item is not minimal and
     * showIcon is true.
     */
    fun setMinimal(minimal: Boolean, showIcon: Boolean = true) {
        titleTextView.visible(!minimal)
        subtitleTextView.visible(!minimal)
        iconView.visible(!minimal && showIcon)
    }

    fun setRatio(r: Float) {
        // Skips the layout update when the ratio is unchanged. Because ratio starts at 1.0, a
        // first call with 1f leaves the image's inflated ratio as it is.
        if (ratio != r) {
            ratio = r
            findViewById<View>(R.id.imageView)?.apply {
                val lp = layoutParams as LayoutParams
                // The "H," prefix has ConstraintLayout work out the height from the width. For
                // example, r = 1.5 gives a height of width / 1.5.
                lp.dimensionRatio = "H,${r}:1"
                // Assigning the params back is what makes the new ratio take effect in layout.
                layoutParams = lp
            }
        }
    }
}
