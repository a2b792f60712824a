/*
 * Builds the rounded foreground shape of a section title, filled either with a repeating texture
 * bitmap or with a flat tint. When a bitmap is given, the tint is ignored. Padding and the corner
 * radius come from dimension resources. Only the corners on the side picked by the flag are
 * rounded.
 */
package com.dalvavel.concepts.layers.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable

import com.dalvavel.concepts.layers.R
import com.dalvavel.concepts.common.R as CommonR

internal class LayerForegroundDrawable(context: Context, side: Boolean, tint: Int, textureBitmap: Bitmap?) : PaintDrawable() {
    init {
        textureBitmap?.let {
            // Opaque white keeps the shader's full alpha, so the texture shows as-is and is not
            // tinted.
            paint.color = 0xFFFFFFFF.toInt()
            paint.shader = BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        } ?: run {
            paint.color = tint
        }

        val paddingHorz = context.resources.getDimensionPixelSize(CommonR.dimen.section_title_background_padding_horz)
        val paddingVert = context.resources.getDimensionPixelSize(CommonR.dimen.section_title_background_padding_vert)
        // The same inset on left and right and on top and bottom, so the content sits inside the
        // rounded fill.
        val padding = Rect(paddingHorz, paddingVert, paddingHorz, paddingVert)
        setPadding(padding)
        val radius = context.resources.getDimension(CommonR.dimen.section_title_background_radius)
        // The eight values are x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. With side true and radius 8 this gives [8,8,0,0,0,0,8,8], rounding only the
        // left corners. With side false only the right corners are rounded.
        setCornerRadii(
                floatArrayOf(
                        if (side) radius else 0f, if (side) radius else 0f,
                        if (!side) radius else 0f, if (!side) radius else 0f,
                        if (!side) radius else 0f, if (!side) radius else 0f,
                        if (side) radius else 0f, if (side) radius else 0f))
    }
}
