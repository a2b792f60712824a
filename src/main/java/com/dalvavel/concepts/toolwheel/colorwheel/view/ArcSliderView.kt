/*
 * Draws a circular slider: a gradient-stroked arc, a round handle at the current position and a
 * rounded label with a text value just beyond the handle. setArc supplies the radius and angles
 * and requests layout, which fixes the arc bounds, the view centre and the ring of radii that
 * accept touches. setColors needs those angles, and setPercentage only positions the handle once
 * they exist. A drag that starts on the arc adds the finger's angular movement to the handle's
 * angle at touch-down and turns the result into a percentage. That percentage goes to an
 * ArcListener, which also hears label taps and cancelled edits.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.view

import com.dalvavel.concepts.toolwheel.colorwheel.view.ArcSliderViewKt.labelOffsetX
import com.dalvavel.concepts.toolwheel.colorwheel.view.ArcSliderViewKt.labelRadius
import com.dalvavel.concepts.toolwheel.colorwheel.view.ArcSliderViewKt.labelHeight
import com.dalvavel.concepts.toolwheel.colorwheel.view.ArcSliderViewKt.labelWidth
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.text.TextPaint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.graphics.toRect

import com.dalvavel.concepts.extensions.distanceTo
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.dpToPxFloat
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.Angles
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.correctForReadableText
import com.dalvavel.concepts.toolwheel.geometry.angleDegrees
import com.dalvavel.concepts.toolwheel.geometry.angleTo
import com.dalvavel.concepts.toolwheel.geometry.toDegrees
import com.dalvavel.concepts.toolwheel.geometry.toRadians
import com.dalvavel.concepts.toolwheel.geometry.vector

import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.roundToInt

class ArcSliderView(context: Context, private val valueType: ArcValueType) : View(context) {
    private val arcBounds = RectF()

    private var arcRadius = 0f
    /**
     * Start and sweep of the arc in degrees; null until setArc, and while null nothing is drawn
     * and every touch is declined.
     */
    private var arcAngles: Angles? = null

    /**
     * startAngle is the finger angle at touch-down, previousAngle the handle angle when that touch
     * began and currentAngle the handle angle shown now; sendChange measures each move against the
     * first two.
     */
    private var startAngle = 0.0F
    private var currentAngle = 0.0F
    private var previousAngle = 0.0F

    /**
     * Distances from the centre, in whole pixels, at which a new touch may grab the arc; null
     * until onLayout runs.
     */
    private var touchRadiusRange: IntRange? = null

    /**
     * touchIsActive holds while a drag on the arc is in progress, touchInLabel records whether the
     * current touch began on the label, and labelEditActive hides the label while its value is
     * being edited.
     */
    private var touchIsActive = false
    private var touchInLabel = false
    private var labelEditActive = false

    private val viewCentre = PointF()

    private var listener: ArcListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotSize = 8.dpToPxFloat()
    private val dot = PointF()
    private var percentage = 0f

    private val labelBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val label = PointF()
    private val labelRect = RectF()
    private var value = ""
    private var rotateText = false

    private val tempPoint = PointF()

    private val labelTextPaintMetrics: Paint.FontMetrics

    init {
        paint.apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 8.dpToPx().toFloat()
        }

        dotPaint.apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }

        dotBorderPaint.apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = 2.dpToPx().toFloat()
        }

        labelBgPaint.apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }

        labelTextPaint.apply {
            textAlign = Paint.Align.CENTER
            textSize = 15.dpToPxFloat()
            typeface = Typeface.DEFAULT_BOLD
        }

        labelTextPaintMetrics = labelTextPaint.fontMetrics
    }

    fun setArc(arcRadius: Float, arcAngles: Angles) {
        this.arcRadius = arcRadius
        this.arcAngles = arcAngles
        post { requestLayout() }
        invalidate()
    }

    /**
     * Must follow setArc, because the gradient is built from the arc angles and throws when they
     * are missing.
     */
    fun setColors(colors: List<Int>) {
        setGradient(colors)
        invalidate()
    }

    private fun setGradient(colors: List<Int>) {
        arcAngles?.let {
            // Each colour gets an equal step of the arc's share of a full turn: a sweep of 180
            // with three colours gives 0.5 / 2 = 0.25, so stops 0, 0.25 and 0.5. With one colour
            // the divisor stays 1 instead of 0.
            val gradientStop = abs(it.sweep) / 360f / max(1, colors.size - 1)
            // For a negative sweep each stop is mirrored from the end of the circle, so a sweep of
            // -180 turns 0, 0.25, 0.5 into 1, 0.75, 0.5; the reversal below makes them ascending
            // again as 0.5, 0.75, 1.
            var stops = colors.indices.map { index -> index * gradientStop }.let { colorStops ->
                colorStops.map { stop ->
                    if (it.sweep < 0) 1f - stop else stop
                }
            }

            // If we're drawing anti-clockwise we need to reverse both the colors and the
            // stops to get the order of colours in the rainbow colour wheel in the correct position.
            val orderedColors = if (it.sweep < 0) colors.asReversed() else colors
            val orderedStops = if (it.sweep < 0) stops.asReversed() else stops.toList()

            // Build the gradient from the calculated stops and colours, rotated to the arc start
            // with a small extra offset for percentage arcs.
            paint.shader = SweepGradient(
                width / 2f,
                height / 2f,
                orderedColors.toIntArray(),
                orderedStops.toFloatArray()
            ).apply {
                setLocalMatrix(Matrix().apply {
                    // The sweep gradient begins at 0 degrees, so it is rotated about the view
                    // centre to the arc start; percent arcs turn a further -4% of the sweep, for
                    // example -7.2 degrees for a sweep of 180.
                    postRotate(
                        it.start +
                            if (valueType == ArcValueType.Percent)
                                (-0.04f * it.sweep) else 0f, width / 2f, height / 2f)
                })
            }
        } ?: error("Must set arc before gradient")
    }

    fun setInEditMode(editing: Boolean) {
        labelEditActive = editing
        invalidate()
    }

    fun setDisplayValue(value: String) {
        this.value = value
        invalidate()
    }

    interface ArcListener {
        fun onArcChanged(view: ArcSliderView, percentage: Float, dragging: Boolean)
        fun onValueTapped(view: ArcSliderView, rect: Rect, valueType: ArcValueType)
        fun onCancelValueEdit(view: ArcSliderView)
    }

    fun setListener(listener: ArcListener) {
        this.listener = listener
    }

    /**
     * Stores the fraction and optionally reports it. When the arc is set, it also recomputes the
     * handle angle and the label box. The label centre lies on the handle's angle at arcRadius +
     * labelOffsetX + labelWidth / 2 from the view centre, and labelRect is then shifted by half
     * its size so it is centred there.
     */
    fun setPercentage(percentage: Float, notifyListener: Boolean = false, dragging: Boolean = true) {
        this.percentage = percentage
        if (notifyListener) {
            listener?.onArcChanged(this, percentage, dragging)
        }

        arcAngles?.let {
            currentAngle = getCurrentAngle(it, percentage)
            vector(currentAngle.toRadians(), arcRadius + labelOffsetX + labelWidth / 2f, label)
            label.offset(viewCentre.x, viewCentre.y)
            labelRect.set(
                label.x, label.y, label.x + labelWidth, label.y + labelHeight
            )
            labelRect.offset(-labelWidth / 2f, -labelHeight / 2f)
        }

        invalidate()
    }

    /** The value label takes the theme background and text colour; the handle's ring the border. */
    fun setThemeColors(backgroundColor: Int, borderColor: Int, textColor: Int) {
        labelBgPaint.color = backgroundColor
        labelTextPaint.color = textColor
        dotBorderPaint.color = borderColor
        invalidate()
    }

    fun setHandleColor(fillColor: Int) {
        if (dotPaint.color != fillColor) {
            dotPaint.color = fillColor
            invalidate()
        }
    }

    private fun getCurrentAngle(angles: Angles, percentage: Float): Float {
        return angles.start + angles.sweep * percentage
    }

    /**
     * Drags that began on the label never move the handle. Otherwise the finger's change since
     * touch-down is added to the handle's starting angle: handle at 30, touch-down at 40 and a
     * move to 55 give 30 - (40 - 55) = 45. The remainder keeps its sign, so -370 becomes -10, and
     * ended is reported as not dragging.
     */
    private fun sendChange(touchAngle: Float, arcAngles: Angles, ended: Boolean) {
        if (!touchInLabel) {
            val dragDiff = startAngle - touchAngle
            val targetAngle = previousAngle - dragDiff
            val finalAngle = targetAngle % 360f
            setPercentage(arcAngles.calculatePercent(finalAngle), true, !ended)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        arcAngles?.let { angles ->
            canvas.drawArc(arcBounds, angles.start, angles.sweep, false, paint)

            // The handle sits on the arc itself at currentAngle, while the label lies further out
            // along the same angle.
            vector(currentAngle.toRadians(), arcRadius, dot)
            dot.offset(viewCentre.x, viewCentre.y)
            canvas.drawCircle(dot.x, dot.y, dotSize, dotPaint)
            canvas.drawCircle(dot.x, dot.y, dotSize, dotBorderPaint)

            if (!labelEditActive) {
                if (rotateText) {
                    canvas.save()
                    canvas.rotate(
                        correctForReadableText(currentAngle),
                        labelRect.centerX(), labelRect.centerY()
                    )
                }

                canvas.drawRoundRect(
                    labelRect, labelRadius, labelRadius, labelBgPaint
                )
                canvas.drawText(
                    value,
                    labelRect.centerX(),
                    labelRect.bottom - labelTextPaintMetrics.bottom - labelTextPaintMetrics.descent,
                    labelTextPaint
                )

                if (rotateText) {
                    canvas.restore()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // drawArc needs the square of side 2 * arcRadius; it starts at the origin and is then
        // moved so it is centred on both axes.
        val position = arcRadius * 2f
        arcBounds.set(0f, 0f, position, position)

        // Correct it for any width / height difference
        val spaceRemaining = (width - position) / 2f
        // Each axis uses its own leftover, so the arc stays centred in the view. For example,
        // width 300 and radius 100 give a horizontal offset of 50.
        arcBounds.offset(spaceRemaining, (height - position) / 2f)
        viewCentre.set(width / 2f, height / 2f)

        // Set the touch radius range to be + or - 5% of the arc size
        touchRadiusRange = (arcRadius * 0.95f).roundToInt()..(arcRadius * 1.05f).roundToInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // A size is required on both axes; with one, the size picked by super.onMeasure stands,
        // and otherwise the view throws.
        if (widthMode != MeasureSpec.UNSPECIFIED && heightMode != MeasureSpec.UNSPECIFIED) {
            // the view is given a size to draw into
        } else {
            error("View must be laid out with a specific size as it doesn't support measuring itself")
        }
    }

    /**
     * Accepts any event while a drag is active and any event inside the label. Beyond that it
     * accepts only a down whose distance from the centre falls in touchRadiusRange and whose angle
     * is within 4 degrees of the arc, as judged by withinDegreesOf.
     */
    private fun shouldHandleTouch(ev: MotionEvent): Boolean {
        tempPoint.set(ev.x, ev.y)

        // If we're tracking touch already use that as our only check for touch.
        if (touchIsActive) {
            return true
        }

        // Check label first
        if (labelRect.contains(tempPoint.x, tempPoint.y)) {
            return true
        }

        // If processing a new touch check the radius and angle of the arc
        if (ev.action == MotionEvent.ACTION_DOWN &&
            touchRadiusRange?.contains(hypot(tempPoint.x - viewCentre.x, tempPoint.y - viewCentre.y).toInt()) == true &&
            arcAngles?.withinDegreesOf(angleDegrees(tempPoint, viewCentre), 4f) == true
        ) {
            return true
        }

        return false
    }

    /**
     * A tap counts only when the touch began on the label; the listener then gets the label box
     * rounded to integer pixels, and the tap is consumed.
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(ev: MotionEvent): Boolean {
            if (touchInLabel) {
                listener?.onValueTapped(this@ArcSliderView, labelRect.toRect(), valueType)
            }
            return touchInLabel
        }
    }

    private val detector = GestureDetector(context, gestureListener)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val arcAngle = arcAngles
        // Disabled views and views without an arc decline every event, leaving it to the parent.
        if (isEnabled && arcAngle != null) {
            val handleTouch = shouldHandleTouch(ev)
            if (handleTouch) {
                tempPoint.set(ev.x, ev.y)
                val angle = tempPoint.angleTo(viewCentre).toDegrees()
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A down on the label starts a possible tap rather than a drag; a down on
                        // the arc ends any label edit, tells the listener and starts a drag.
                        touchInLabel = labelRect.contains(tempPoint.x, tempPoint.y)
                        touchIsActive = !touchInLabel

                        if (!touchInLabel) {
                            setInEditMode(false)
                            listener?.onCancelValueEdit(this)
                        }

                        startAngle = angle
                        previousAngle = currentAngle
                    }
                    MotionEvent.ACTION_MOVE -> sendChange(angle, arcAngle, false)
                    MotionEvent.ACTION_UP -> {
                        sendChange(angle, arcAngle, true)
                        touchIsActive = false
                    }
                    else -> {
                        // Cancel and any other action end a drag without reporting a final value.
                        touchIsActive = false
                    }
                }

                // Pass all the touch points to our detector too for single tap when the label
                // is in View Mode only.
                if (touchInLabel && !labelEditActive) {
                    detector.onTouchEvent(ev)
                }
            }
            return handleTouch
        }
        return false
    }
}
