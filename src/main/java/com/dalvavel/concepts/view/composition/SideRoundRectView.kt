package com.dalvavel.concepts.view.composition

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/**
 * A single rect view to draw two rect rounded corners on demand
 * @param cornerRadius the radius for the round rect corners
 * @param strokeColor color for the border effect
 * @param outlineStrokeWidth width of the border effect
 * Call [onSizeChanged] when the size changes, wrap the drawing in [preDraw] and [postDraw],
 * and call [setSide] to choose the side
 */
class SideRoundRectView(private val cornerRadius: Float, strokeColor: Int, outlineStrokeWidth: Float) {

    private val outlinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var leftRoundRectPath: Path? = null
    private var rightRoundRectPath: Path? = null
    private var side = false
    private var roundRectPath: Path? = null

    init {
        outlinePaint.color = strokeColor
        outlinePaint.strokeWidth = outlineStrokeWidth
        outlinePaint.style = Paint.Style.STROKE
    }

    /**
     * Selects the path for the current side
     */
    private fun updatePath() {
        roundRectPath = if (side) rightRoundRectPath else leftRoundRectPath
    }

    /**
     * Rebuilds both side paths for the new size
     */
    fun onSizeChanged(w: Int, h: Int) {
        leftRoundRectPath = Path()
        val topLeftCorner = -outlinePaint.strokeWidth
        // Radii are (x, y) pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the right corners are rounded. Starting one stroke width left of zero pushes the
        // straight left edge's stroke outside the view.
        leftRoundRectPath?.addRoundRect(topLeftCorner, 0f, w.toFloat(), h.toFloat(), floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f), Path.Direction.CW)

        rightRoundRectPath = Path()
        // Extending one stroke width past w hides the straight right edge's stroke, leaving
        // rounded left corners.
        val rightFixWidth = w.toFloat() + outlinePaint.strokeWidth
        rightRoundRectPath?.addRoundRect(0f, 0f, rightFixWidth, h.toFloat(), floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius), Path.Direction.CW)

        updatePath()
    }

    /**
     * Restores the canvas state saved in [preDraw] and draws the outline
     */
    fun postDraw(canvas: Canvas) {
        // Restoring first keeps the clip from cutting off the half of the stroke outside the path.
        canvas.restore()

        roundRectPath?.let { canvas.drawPath(it, outlinePaint) }
    }

    /**
     * Call this function in your onDraw before doing your side-needed elements drawings and your view components
     */
    fun preDraw(canvas: Canvas) {
        // The save always happens, even with no path yet, so the restore in postDraw stays
        // balanced.
        canvas.save()
        roundRectPath?.let {
            canvas.clipPath(it)
        }
    }

    /**
     * @param right true to use the right side path, false for the left side path
     */
    fun setSide(right: Boolean) {
        // Called before onSizeChanged, this selects a null path, so nothing is clipped or outlined
        // until the paths exist.
        side = right
        updatePath()
    }
}
