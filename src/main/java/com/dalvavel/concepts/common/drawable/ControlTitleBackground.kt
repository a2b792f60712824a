package com.dalvavel.concepts.common.drawable

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.PaintDrawable
import com.dalvavel.concepts.common.R

/**
 * Rounded background of a control's title bar, filled with [color]. A given [padding] is the
 * drawable's padding, which the view then takes as its own.
 */
class ControlTitleBackground @JvmOverloads constructor(
    context: Context,
    color: Int,
    private val titlePadding: Rect? = null,
) : PaintDrawable(color) {

    init {
        setCornerRadius(context.resources.getDimension(R.dimen.section_title_background_radius))
    }

    override fun getPadding(padding: Rect): Boolean {
        val own = titlePadding ?: return super.getPadding(padding)
        padding.set(own)
        return true
    }
}
