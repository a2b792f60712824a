/*
 * Draws each point in a given array as a circle filled and then outlined, both with one radius
 * read from resources. setPoints replaces the array and calls invalidate, so the next onDraw
 * paints the new set. Each coordinate passes through pxToDp before it is drawn.
 */
package com.dalvavel.concepts.controls.slice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.extensions.pxToDp

class SliceHighlightView(context: Context) : View(context) {
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.strokeCap = Paint.Cap.BUTT
        this.strokeWidth = context.resources.getDimension(R.dimen.slice_highlight_border_width)
        this.color = context.getColor(R.color.slice_highlight_border)
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.slice_highlight_fill)
    }

    /**
     * Starts empty, so nothing is drawn until setPoints is called.
     */
    private var points: Array<Vector> = arrayOf()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = context.resources.getDimension(R.dimen.slice_highlight_radius)
        points.forEach {
            canvas.drawCircle(it.x.pxToDp(), it.y.pxToDp(), radius, fillPaint)
            // The outline comes after the fill so the fill cannot cover the border.
            canvas.drawCircle(it.x.pxToDp(), it.y.pxToDp(), radius, outlinePaint)
        }
    }

    fun setPoints(points: Array<Vector>) {
        this.points = points
        invalidate()
    }
}
