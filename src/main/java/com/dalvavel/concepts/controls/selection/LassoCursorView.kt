/*
 * Draws a lasso icon as a cursor, centered in the bottom square of the view. onSizeChanged
 * positions the icon and onDraw paints it. setColor recolors the icon by tinting the drawable.
 */
package com.dalvavel.concepts.controls.selection

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ColorInt

import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.drawable.extensions.setPositionCenter

import timber.log.Timber

class LassoCursorView(context: Context) : View(context) {
    private val lassoDrawable: Drawable = context.getDrawable(R.drawable.selection_lasso)
            ?: error("Didn't find lasso icon")

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        lassoDrawable.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The center (w/2, h - w/2) is the middle of the bottom w-by-w square, the same anchor the
        // color picker cursor uses.
        lassoDrawable.setPositionCenter(w / 2, h - w / 2)
    }

    /**
     * Tints the drawable in place, so every later draw of this view uses the color.
     */
    fun setColor(@ColorInt color: Int) {
        lassoDrawable.setTint(color)
    }
}
