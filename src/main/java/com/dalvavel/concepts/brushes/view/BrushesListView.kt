/*
 * Horizontal brush list whose start padding is set so the first icon lines up with the heading
 * margin rather than the item's outer edge, with padding left unclipped so items scroll through
 * it.
 */
package com.dalvavel.concepts.brushes.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.brushes.R
import com.dalvavel.concepts.view.extensions.padding

internal class BrushesListView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    val linearLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    init {
        layoutManager = linearLayoutManager
        // offset the heading margin by the space on either side of a brush icon
        val paddingStart = (context.resources.getDimensionPixelSize(R.dimen.brush_pack_brush_width) -
                context.resources.getDimensionPixelSize(R.dimen.brush_pack_brush_icon_size)) / 2
        // For example, a 56px brush width and a 40px icon give a paddingStart of 8, so a 24px
        // heading margin becomes 16px of view padding.
        val heading = context.resources.getDimensionPixelSize(R.dimen.brushes_gallery_heading_margin) - paddingStart
        padding(heading, 0, 0, 0)
        clipToPadding = false
        itemAnimator = null
    }

}
