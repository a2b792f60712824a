/*
 * Draws a selection cursor: an add or subtract icon centred in the square at the bottom of the
 * view, an optional ring around that square, and a padlock drawn over both when locked.
 * onSizeChanged places the drawables and works out the ring geometry, so onDraw depends on a size
 * pass having run first. Each setter changes one flag or colour and invalidates only when the
 * value actually differs.
 */
package com.dalvavel.concepts.controls.selection

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.drawable.extensions.setPositionCenter
import com.dalvavel.concepts.drawable.extensions.setPositionCenterHorizontal
import timber.log.Timber

internal class SelectionCursorView(context: Context) : View(context) {

    /**
     * A missing resource is logged and then throws, so construction fails rather than leaving a
     * null drawable to be drawn later.
     */
    private val addDrawable: Drawable = context.getDrawable(R.drawable.selection_crosshairs) ?: run {
        Timber.e("Didn't find selection add icon")
        throw NullPointerException()
    }
    private val removeDrawable: Drawable = context.getDrawable(R.drawable.selection_subtract) ?: run {
        Timber.e("Didn't find selection remove icon")
        throw NullPointerException()
    }
    private val lockedDrawable: Drawable = context.getDrawable(R.drawable.selection_locked) ?: run {
        Timber.e("Didn't find selection remove icon")
        throw NullPointerException()
    }

    private var add = true
    private var drawBorder = false
    private var locked = false
    private var halfWidth = 0f
    private var radius = 0f

    /**
     * The stroke width set here also shrinks the ring's radius in onSizeChanged.
     */
    private var circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
        strokeWidth = context.resources.getDimension(R.dimen.selection_cursor_border_width)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw the add or remove icon
        (if (add) addDrawable else removeDrawable).draw(canvas)

        // Draw a border ring
        if (drawBorder) {
            // The centre (halfWidth, height - halfWidth) is the middle of the bottom square. The
            // stroke is centred on the path, so with a width of 40 and a stroke of 2 the radius is
            // 18 and the outer edge sits at 19, one pixel inside the view.
            canvas.drawCircle(
                halfWidth,
                height - halfWidth,
                radius,
                circlePaint
            )
        }
        // Draw the padlock when locked
        if (locked) {
            // The padlock is drawn last so it sits on top of the icon and the ring.
            lockedDrawable.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Center the icons in the square at the bottom of the view
        val centreX = w / 2
        // Integer maths: with w = 40 and h = 60 the centre is (20, 40), the middle of the bottom
        // 40x40 square.
        val centreY = h - centreX
        addDrawable.setPositionCenter(centreX, centreY)
        removeDrawable.setPositionCenter(centreX, centreY)
        // The padlock uses a y of 0 rather than centreY, which keeps it in the top part of the
        // view instead of the icon square.
        lockedDrawable.setPositionCenterHorizontal(centreX, 0)
        // And sort out positioning for the border ring
        halfWidth = w / 2f
        radius = halfWidth - circlePaint.strokeWidth
    }

    fun setBorder(draw: Boolean) {
        // Redrawing only on a real change keeps repeated calls with the same value cheap.
        if (drawBorder != draw) {
            drawBorder = draw
            invalidate()
        }
    }

    fun setBorderColor(color: Int) {
        if (circlePaint.color != color) {
            circlePaint.color = color
            invalidate()
        }
    }

    fun setIsAdd(isAdd: Boolean) {
        if (add != isAdd) {
            add = isAdd
            invalidate()
        }
    }

    fun setIsLocked(isLocked: Boolean) {
        if (locked != isLocked) {
            locked = isLocked
            invalidate()
        }
    }
}
