/*
 * Draws a ring of up to eight tool slots plus undo and redo icons around the canvas origin.
 * Setters store state and call invalidateSelf. draw renders, in order, the undo and redo icons,
 * every slot except a selected one that has faded in past half, one empty slot if fewer than eight
 * exist, and finally the selected slot on top. Two value animators drive the pictures:
 * toolTranslateX slides the slots in and out, and selectedAlpha fades the selection in.
 * setRightHanded must run before slots land at distinct angles, because angles and the undo and
 * redo angles stay 0 until then.
 */
package com.dalvavel.concepts.toolwheel.drawable

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

import com.dalvavel.concepts.brushes.BrushPackMetaData
import com.dalvavel.concepts.common.model.BrushId
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.drawable.extensions.setPositionCenter
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.croppedWidth
import com.dalvavel.concepts.extensions.opaque
import com.dalvavel.concepts.toolwheel.R
import com.dalvavel.concepts.toolwheel.geometry.Geometry
import com.dalvavel.concepts.toolwheel.geometry.ToolWheelGeometry
import com.dalvavel.concepts.toolwheel.view.ToolBarSlotStateUI
import com.dalvavel.concepts.utility.toolId

import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/**
 * Draws relative to the canvas origin and never reads its bounds, so the caller must translate the
 * canvas to the wheel centre.
 */
internal class ToolWheelDrawable(
    context: Context,
    private val geometry: ToolWheelGeometry,
    private val toolIcons: ToolIcons
) : Drawable() {

    private val resources = context.resources

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val hoveredFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val toolColorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pointSizePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Slot i is drawn at angles[i] and tinted by iconColorFilters[i], so no more than eight slots
     * fit.
     */
    private val toolSlots = mutableListOf<ToolBarSlotStateUI>()

    private var bgColor = 0
    private var useLightText = false

    /**
     * Runs from 0 to 1 during the selection fade; while it is at or below 0.5 the selected slot is
     * still drawn in the ring as well.
     */
    private var selectedAlpha = 1f
    /**
     * At 1 the slots sit in place; at 0 each is pulled toward the centre by innerRadius (see
     * animationTranslation).
     */
    private var toolTranslateX = 1f

    /**
     * Caches drawables built from toolIcons bitmaps so each bitmap is wrapped only once per id.
     */
    private val icons = hashMapOf<BrushId, Drawable>()

    private var prevSelectedToolIndex = -1
    private var selectedToolIndex = -1
    /**
     * Null means no slot is hovered.
     */
    private var hoveredToolIndex: Int? = null

    private val textColorDark = context.getColor(R.color.tool_wheel_pt_size_text)
    private val textColorLight = context.getColor(R.color.tool_wheel_pt_size_text_light)
    /**
     * Negative baseline that puts the point-size text on the negative-y side of the icon centre in
     * the icon's rotated frame.
     */
    private val textPositionY: Float

    private val toolLinePath: Path
    private val emptyToolLinePath: Path
    private val toolFillPath: Path
    private val emptyToolFillPath: Path
    private val selectedToolFillPath: Path
    private val colorPath: Path
    private val iconPositionX: Float
    private val iconPositionY: Float

    private val redoIcon: Drawable
    private val undoIcon: Drawable
    private val emptySlotIcon: Drawable
    private val iconHeight: Int

    private val undoRedoInactiveAlpha = 70

    /**
     * Rotation in degrees for each slot index, filled by setLeftHanded.
     */
    private val angles = Array(8) { 0f }

    /**
     * Per-slot SRC_ATOP tints, rebuilt whenever setToolSlots runs.
     */
    private val iconColorFilters = Array<ColorFilter?>(8) {null}
    private val darkFilter: ColorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
    private val lightFilter: ColorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)

    private val iconPositionTextOffset: Int

    /**
     * Drives the selection fade through selectedAlpha; restarted by animateSelection.
     */
    private val animation = ValueAnimator.ofFloat(0f, 1f)

    init {
        fillPaint.style = Paint.Style.FILL

        hoveredFillPaint.style = Paint.Style.FILL

        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = resources.getDimension(R.dimen.tool_wheel_tool_line)

        shadowPaint.style = Paint.Style.STROKE
        shadowPaint.strokeWidth = resources.getDimension(R.dimen.tool_wheel_tool_line)

        selectedPaint.style = Paint.Style.FILL
        selectedPaint.strokeJoin = Paint.Join.ROUND
        selectedPaint.strokeCap = Paint.Cap.ROUND

        val strokeWidth = resources.getDimension(R.dimen.tool_wheel_tool_color_line)
        toolColorPaint.style = Paint.Style.STROKE
        toolColorPaint.strokeWidth = strokeWidth
        toolColorPaint.strokeCap = Paint.Cap.SQUARE

        val ptTextSize = resources.getDimension(R.dimen.tool_wheel_pt_size_text)
        pointSizePaint.color = textColorDark
        pointSizePaint.textSize = ptTextSize
        pointSizePaint.textAlign = Paint.Align.CENTER
        pointSizePaint.typeface = Typeface.DEFAULT_BOLD

        textPositionY = -(pointSizePaint.textSize + pointSizePaint.fontMetrics.descent)

        val colorWidth = resources.getDimension(R.dimen.tool_wheel_color_stroke_width)
        val selectedStrokeWidth = resources.getDimension(R.dimen.tool_wheel_selected_radius)

        val toolWidth = geometry.ringWidth()
        val innerRadius = geometry.innerRadius

        // Empty slots use a band 90% as wide as a filled slot.
        val emptyToolWidth = toolWidth * 0.9f

        // Angular width of one tool slot in degrees
        val angleStep = 36f

        toolLinePath = Geometry.buildToolCellPath(angleStep, geometry.innerRadius, toolWidth)
        emptyToolLinePath = Geometry.buildToolCellPath(angleStep, innerRadius, emptyToolWidth)

        toolFillPath = Geometry.buildToolCellFillPath(
            angleStep,
            geometry.innerRadius - 1,
            toolWidth
        )

        emptyToolFillPath = Geometry.buildToolCellFillPath(
            angleStep,
            geometry.innerRadius - 1,
            emptyToolWidth
        )

        // The selected cell is 10% wider in both angle and band width, so it covers the normal
        // cell under it.
        selectedToolFillPath = Geometry.buildSelectedToolCellPath(
            angleStep * 1.1f,
            geometry.innerRadius,
            toolWidth * 1.1f,
            selectedStrokeWidth
        )

        colorPath = Geometry.buildToolColorPath(angleStep, geometry.innerRadius, colorWidth)

        iconPositionTextOffset = resources.getDimensionPixelSize(R.dimen.tool_wheel_tool_icon_margin)
        // Every slot is laid out along the +x axis at the middle of the ring band and then rotated
        // into place.
        iconPositionX = innerRadius + toolWidth / 2f
        iconPositionY = 0f

        redoIcon = context.getDrawable(com.dalvavel.concepts.common.R.drawable.btn_redo)!!
        redoIcon.setPositionCenter(iconPositionX.toInt(), iconPositionY.toInt())

        undoIcon = context.getDrawable(com.dalvavel.concepts.common.R.drawable.btn_undo)!!
        undoIcon.setPositionCenter(iconPositionX.toInt(), iconPositionY.toInt())

        emptySlotIcon = context.getDrawable(com.dalvavel.concepts.common.R.drawable.ic_add_tool)!!
        emptySlotIcon.setPositionCenter((iconPositionX * 0.96f).toInt(), iconPositionY.toInt())

        iconHeight = context.resources.getDimensionPixelSize(R.dimen.tool_wheel_tool_icon_height)

        // Starts with undo fully opaque and redo dimmed to undoRedoInactiveAlpha.
        setUndoRedoState(true, false)

        animation.duration = 200
        animation.addUpdateListener { animator ->
            selectedAlpha = animator.animatedValue as Float
            invalidateSelf()
        }
    }

    // Offset towards the centre that shrinks to zero as t reaches 1.
    private fun animationTranslation(index: Int, t: Float): Float {
        val interpolation = interpolators[index].getInterpolation(t)
        return -geometry.innerRadius + geometry.innerRadius * interpolation
    }

    private fun dontDrawToolSelectedTool(toolIndex: Int) =
        toolIndex == selectedToolIndex && selectedAlpha > 0.5f

    /**
     * Color comes from the brush's fixed color first, then the slot color made opaque, then white.
     * Alpha comes from the slot color's top byte only when there is no fixed color. For example,
     * slot color 0x80FF0000 at full alpha gives colorAlpha 128/255 and a final alpha of 128.
     */
    private fun drawSelection(c: Canvas, toolIndex: Int, alpha: Float) {
        val slot = toolSlots[toolIndex]

        val hasThicknessSlider = slot.thickness != null

        val iconX = if (hasThicknessSlider) {
            iconPositionX - iconPositionTextOffset
        } else {
            iconPositionX
        }

        val toolId = slot.tool.toolId()

        val fixedColor = BrushPackMetaData.INSTANCE.fixedToolColor(
            toolId,
            bgColor
        )

        var color: Int = fixedColor
            ?: slot.color?.opaque()
            ?: Color.WHITE

        val colorAlpha = (if (fixedColor == null) {
            slot.color?.let { (it shr 24) and 0xff } ?: 255
        } else {
            255
        }) / 255f

        // this.alpha is Drawable.getAlpha; setAlpha is a no-op, so it never changes here.
        val drawAlpha = this.alpha / 255f * alpha
        val iconAlpha = (drawAlpha * 255f).roundToInt()

        val icon = iconFor(toolId)

        icon?.setPositionCenter(
            iconX.toInt(),
            iconPositionY.toInt(),
            iconHeight.croppedWidth(icon.intrinsicWidth, icon.intrinsicHeight),
            iconHeight
        )

        color = color.alpha((drawAlpha * colorAlpha * 255f).roundToInt())

        selectedPaint.color = color
        // Picks a black or white tint depending on whether the luminance of the color, mixed with
        // bgColor through ColorUtils.blend, is above 0.5.
        icon?.colorFilter = iconFilter(ColorUtils.compositeColors(color, bgColor))
        // Slots that cannot be activated show the icon at a fixed alpha of 100 and skip the fade.
        icon?.alpha = if (slot.canBeActivated) iconAlpha else 100

        shadowPaint.alpha = iconAlpha

        c.save()
        c.rotate(angles[toolIndex])

        c.translate(
            animationTranslation(toolIndex, toolTranslateX), 0f
        )

        // The background fill goes down first, so a translucent selection color covers the plain
        // ring cell under it and not the one drawn below; the outline is added last.
        c.drawPath(selectedToolFillPath, fillPaint)
        c.drawPath(selectedToolFillPath, selectedPaint)
        c.drawPath(selectedToolFillPath, shadowPaint)

        // Turns the icon frame by 90 degrees about the icon centre so the icon and text run across
        // the radius.
        c.rotate(90f, iconX, iconPositionY)
        icon?.draw(c)

        if (hasThicknessSlider) {
            pointSizePaint.color = textColor(ColorUtils.compositeColors(color, bgColor))
            c.drawText(slot.displayValue, iconX, textPositionY, pointSizePaint)
        }
        c.restore()
    }

    /**
     * Returns null for a null id or a missing bitmap; misses are not cached, so the lookup repeats
     * on every draw.
     */
    private fun iconFor(toolId: String?): Drawable? {
        if (toolId == null) return null
        val id = BrushId(toolId)
        return icons[id] ?: toolIcons.get(id)?.let { bitmap ->
            BitmapDrawable(resources, bitmap).also { icons[id] = it }
        }
    }

    /**
     * Jumps back to the pulled-in position and then slides out over 600 ms after a 300 ms delay.
     * Cancelling any running animator keeps a grow and a shrink from both writing toolTranslateX.
     */
    private fun growSlots() {
        toolTranslateX = 0f
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                toolTranslateX = animator.animatedFraction
                invalidateSelf()
            }
            duration = 600L
            startDelay = 300L
            start()
        }
    }

    /**
     * Does nothing for null or an unchanged value; leftHanded starts as null, so the first
     * non-null call always applies.
     */
    private fun setLeftHanded(left: Boolean?) {
        if (left == leftHanded || left == null) return

        leftHanded = left

        val rotations =
            if (left) {
                undoAngle = 342
                redoAngle = 378
                306 to -36
            } else {
                undoAngle = 198
                redoAngle = 162
                234 to 36
            }
        // Right-handed slots go 234, 270, 306, ... stepping by 36, so i=4 gives 378 % 360 = 18.
        // Left-handed slots step by -36 from 306. Adding 36000 keeps the sum positive before the
        // modulo.
        val (startAngle, angleSign) = rotations
        for (i in angles.indices) {
            angles[i] =
                (angleSign * i + startAngle + 360 * 100) % 360f
        }
        invalidateSelf()
    }

    /**
     * Always starts from 1, wherever a cancelled grow had stopped, and decelerates to 0 over 600
     * ms with no delay.
     */
    private fun shrinkSlots() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                toolTranslateX = 1f - animator.animatedFraction
                invalidateSelf()
            }
            duration = 600L
            startDelay = 0L
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    /**
     * Uses the dark text on bright colors (luminance above 0.5) and the light text otherwise.
     */
    private fun textColor(color: Int): Int {
        val luminance = Color.luminance(color)
        return if (luminance > 0.5f) {
            textColorDark

        } else {
            textColorLight
        }
    }

    private fun iconFilter(color: Int) =
        if (Color.luminance(color) > 0.5f) {
            darkFilter
        } else {
            lightFilter
        }


    /**
     * The whole wheel turns by angle about the origin, and each piece then saves and restores its
     * own turn and offset.
     */
    override fun draw(c: Canvas) {
        c.save()
        c.rotate(angle, 0f, 0f)

        c.save()
        c.rotate(redoAngle.toFloat())
        c.translate(animationTranslation(8, toolTranslateX), 0f)
        // Undoes both the icon's angle and the wheel angle about the icon centre, so the undo and
        // redo icons stay upright on screen while their position still moves.
        c.rotate(-redoAngle - angle, iconPositionX, iconPositionY)
        redoIcon.draw(c)
        c.restore()

        c.save()
        c.rotate(undoAngle.toFloat())
        c.translate(animationTranslation(9, toolTranslateX), 0f)
        c.rotate(-undoAngle - angle, iconPositionX, iconPositionY)
        undoIcon.draw(c)
        c.restore()

        // Unlike drawSelection, this loop lets the slot color win over the brush's fixed color and
        // falls back to transparent.
        for (toolIndex in 0 until toolSlots.size) {
            if (!dontDrawToolSelectedTool(toolIndex)) {
                val slot = toolSlots[toolIndex]

                val hasThicknessSlider = slot.thickness != null

                val iconX = if (hasThicknessSlider) {
                    iconPositionX - iconPositionTextOffset
                } else {
                    iconPositionX
                }

                val toolId = slot.tool.toolId()
                // The slot's own color wins over the brush's fixed color.
                val color: Int = slot.color
                    ?: BrushPackMetaData.INSTANCE.fixedToolColor(
                        toolId,
                        bgColor
                    )
                    ?: Color.TRANSPARENT
                val icon = iconFor(toolId)

                icon?.setPositionCenter(
                    iconX.toInt(),
                    iconPositionY.toInt(),
                    iconHeight.croppedWidth(icon.intrinsicWidth, icon.intrinsicHeight),
                    iconHeight
                )

                // Uses the alpha of the slot color, or 0xFF if there is none; inactive slots cap
                // it at 100 for both the color stroke and the icon.
                val alpha = slot.color?.let { (it shr 24) and 0xff } ?: 0xFF
                toolColorPaint.color = if (slot.canBeActivated) color else color.alpha(alpha.coerceAtMost(100))
                // The tint comes from setToolSlots, which ranks the fixed color ahead of the slot
                // color, unlike the stroke color above.
                icon?.colorFilter = iconColorFilters[toolIndex]
                icon?.alpha = if (slot.canBeActivated) alpha else alpha.coerceAtMost(100)

                c.save()
                c.rotate(angles[toolIndex])
                c.translate(animationTranslation(toolIndex, toolTranslateX), 0f)
                // Only the hovered index swaps in the blended hover fill.
                c.drawPath(
                    toolFillPath, if (hoveredToolIndex != null && toolIndex == hoveredToolIndex) {
                        hoveredFillPaint
                    } else fillPaint
                )

                c.drawPath(toolLinePath, linePaint)
                c.drawPath(colorPath, toolColorPaint)

                c.save()
                c.rotate(90f, iconX, iconPositionY)
                icon?.draw(c)
                if (hasThicknessSlider) {
                    // Ring text follows useLightText, while the selected slot picks its text color
                    // from its own color.
                    pointSizePaint.color = if (useLightText) textColorLight else textColorDark
                    pointSizePaint.alpha = if (slot.canBeActivated) 0xFF else 100
                    c.drawText(slot.displayValue, iconX, textPositionY, pointSizePaint)
                }
                c.restore()
                c.restore()
            }
        }

        // Only one empty slot is drawn, at the first free index after the last filled one.
        if (toolSlots.size < 8) {
            val index = toolSlots.size
            c.save()
            c.rotate(angles[index])
            c.translate(animationTranslation(index, toolTranslateX), 0f)
            c.drawPath(emptyToolFillPath, fillPaint)
            c.drawPath(emptyToolLinePath, linePaint)
            // Tinted with the same dark or light text color and a fixed alpha of 85.
            emptySlotIcon.colorFilter = PorterDuffColorFilter(
                if (useLightText) textColorLight else textColorDark,
                PorterDuff.Mode.SRC_ATOP
            )
            emptySlotIcon.alpha = 85
            emptySlotIcon.draw(c)
            c.restore()
        }

        // Drawn last so the enlarged selected cell sits above its neighbours.
        if (selectedToolIndex != -1) drawSelection(c, selectedToolIndex, selectedAlpha)
        c.restore()
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    /**
     * Reports translucent because cells can be drawn with translucent colors and alphas.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Keeps the geometry's handedness in step with the slot angles used for drawing.
     */
    fun setRightHanded(isRightHanded: Boolean) {
        geometry.leftHanded = !isRightHanded
        setLeftHanded(!isRightHanded)
    }


    /**
     * The fade restarts only when switching away from an existing selection; the first selection
     * from -1 shows at the current selectedAlpha. Passing -1 hides the selection layer.
     */
    fun setSelectedToolIndex(index: Int) {
        if (selectedToolIndex != index) {
            prevSelectedToolIndex = selectedToolIndex
            if (selectedToolIndex != -1) animateSelection()
            selectedToolIndex = index
            invalidateSelf()
        }
    }

    fun setUndoRedoState(canUndo: Boolean, canRedo: Boolean) {
        undoIcon.alpha = if (canUndo) 0xff
        else undoRedoInactiveAlpha

        redoIcon.alpha = if (canRedo) 0xff
        else undoRedoInactiveAlpha

        invalidateSelf()
    }

    fun setHoveredTool(index: Int?) {
        if (index != hoveredToolIndex) {
            hoveredToolIndex = index
            invalidateSelf()
        }
    }

    /**
     * Re-runs setToolSlots on copies of the current slots so the per-slot tints are rebuilt
     * against the new bgColor, which fixedToolColor receives.
     */
    fun setSlotColors(bgColor: Int, lineColor: Int, useLightText: Boolean) {
        this.bgColor = bgColor
        linePaint.color = lineColor
        shadowPaint.color = lineColor
        fillPaint.color = bgColor
        hoveredFillPaint.color = ColorUtils.compositeColors(lineColor.alpha(127), bgColor)
        setToolSlots(toolSlots.map { it.copy() })
        this.useLightText = useLightText
        invalidateSelf()
    }

    /**
     * Tint priority is the brush's fixed color, then the slot color made opaque, then black.
     */
    fun setToolSlots(slots: List<ToolBarSlotStateUI>) {
        toolSlots.clear()
        for (reverseIndex in slots.indices) {
            val slot = slots[reverseIndex]
            toolSlots.add(slot)
            val toolId = slot.tool.toolId()
            val color: Int =
                BrushPackMetaData.INSTANCE.fixedToolColor(
                    toolId,
                    bgColor
                )
                    ?: slot.color?.opaque()
                    ?: Color.BLACK

            iconColorFilters[reverseIndex] = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        invalidateSelf()
    }

    fun showSlots() = growSlots()

    fun hideSlots() = shrinkSlots()

    /**
     * Restarts the 200 ms fade from 0, so a second change mid-fade begins again from transparent.
     */
    private fun animateSelection() {
        if (animation.isRunning) {
            animation.cancel()
        }

        animation.start()
    }

    /**
     * Both stay 0 until setLeftHanded sets them; left-handed redo uses 378, which rotates the same
     * as 18.
     */
    private var redoAngle = 0
    private var undoAngle = 0

    /**
     * Rotates the whole wheel; the undo and redo icons counter this rotation in draw.
     */
    var angle = 0f
        set(value) {
            field = value
            invalidateSelf()
        }
    private var leftHanded: Boolean? = null
    private var animator: ValueAnimator? = null
    /**
     * Item it=1..10 gets factor 8 - (10 - it) * 0.7, so slot 0 uses 1.7, redo (index 8) uses 7.3
     * and undo (index 9) uses 8. Higher indices therefore decelerate more sharply.
     */
    private val interpolators: List<Interpolator> =
        (1..10).map {
            DecelerateInterpolator(8f - (10 - it) / 1.4285715f)
        }
}
