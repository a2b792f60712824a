/*
 * Draws the brush-options face of a tool wheel: a filled circle, an options panel, highlight paths
 * for the active and hovered options, and the size, smoothing and opacity icons with their value
 * text. All geometry (areas, paths, radius, corner angles) comes from OptionsPositioning, and this
 * class only chooses which rect, path or point to use and how to paint it. Callers push state
 * through setActiveOption, setHoveredOption, setOptionsStates, setThemeColors, the three value
 * setters and positionChanged, and each change calls invalidateSelf so draw runs again. Icons have
 * two layouts: with no corner on positioning they sit inside their area rects, and with a corner
 * they are placed on an arc. Paints keep their default colors until setThemeColors is called.
 */
package com.dalvavel.concepts.toolwheel.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.graphics.withSave

import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.isLeft
import com.dalvavel.concepts.drawable.extensions.setPositionCenter
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.toolwheel.R
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning
import com.dalvavel.concepts.toolwheel.geometry.setSquareTopLeft
import com.dalvavel.concepts.toolwheel.geometry.setSquareTopRight
import com.dalvavel.concepts.toolwheel.geometry.vector
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning

import kotlin.math.roundToInt
import java.lang.Deprecated

/**
 * Mutable state lives in the private fields and is read only inside draw, so every setter that
 * changes what is drawn must invalidate.
 */
class BrushOptionsDrawable(
        context: Context,
        private val positioning: OptionsPositioning
) : Drawable(), ToolWheelPositioning {
    /**
     * Colors for these two are picked in setThemeColors from the four light/dark colors read in
     * init.
     */
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val hoveredPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val panelFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val debugPaint = Paint()

    /**
     * This is an integer pixel size, so iconSize / 2 truncates, for example 25 gives 12.
     */
    private val iconSize = context.resources.getDimensionPixelSize(R.dimen.options_icon_size)

    private val lightSelectedColor: Int
    private val darkSelectedColor: Int
    private val lightHoverColor: Int
    private val darkHoverColor: Int

    /**
     * Alpha out of 255 given to an icon whose option is disabled.
     */
    private val iconAlphaInactive = 90

    private var opacityEnabled: Boolean = false
    private var sizeEnabled: Boolean = false
    private var smoothingEnabled: Boolean = false

    /**
     * While this is None, no panel or selected path is drawn and the background circle is not
     * clipped.
     */
    private var brushOption: BrushOption = BrushOption.None

    private var hoveredBrushOption: BrushOption = BrushOption.None

    /**
     * An empty value in any of these three hides its text, and in the non-corner layout the icon
     * is then drawn without text.
     */
    var strokeWidth: String = ""
        set(value) {
            field = value
            invalidateSelf()
        }

    var strokeSmoothing: String = "20%"
        set(value) {
            field = value
            invalidateSelf()
        }

    var strokeOpacity: String = "90%"
        set(value) {
            field = value
            invalidateSelf()
        }

    /**
     * Read once, right after textSize is set, so the baselines below reflect only the init text
     * size.
     */
    private val textPaintMetrics: Paint.FontMetrics

    private val sizeIcon: Drawable
    private val smoothingIcon: Drawable
    private val opacityIcon: Drawable

    private val sizeTextY: Float
    private val smoothingTextY: Float
    private val opacityTextY: Float

    private var leftHanded = false

    /**
     * Scratch objects reused on every draw so icon placement allocates nothing; cachedPoint is the
     * output of vector.
     */
    private val tempBounds = Rect()
    private val cachedPoint = PointF()

    init {
        innerTextPaint.apply {
            textSize = context.resources.getDimension(R.dimen.options_text_size)
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }

        textPaintMetrics = innerTextPaint.fontMetrics

        dividerPaint.apply {
            color = context.getColor(R.color.options_divider)
            style = Paint.Style.STROKE
            strokeWidth = 1.25f.dpToPx()
        }

        selectedPaint.style = Paint.Style.FILL_AND_STROKE
        hoveredPaint.style = Paint.Style.FILL_AND_STROKE

        lightSelectedColor = context.getColor(com.dalvavel.concepts.common.R.color.white_alpha)
        darkSelectedColor = context.getColor(com.dalvavel.concepts.common.R.color.black_30pc)

        lightHoverColor = context.getColor(com.dalvavel.concepts.common.R.color.white_30pc)
        darkHoverColor = context.getColor(com.dalvavel.concepts.common.R.color.black_15pc)

        debugPaint.apply {
            color = 0x200000ff
        }

        sizeIcon = context.getDrawable(R.drawable.ic_ring_size)!!
        smoothingIcon = context.getDrawable(R.drawable.ic_ring_smoothing)!!
        opacityIcon = context.getDrawable(R.drawable.ic_ring_opacity)!!

        // Baseline that vertically centers the text in sizeArea, for example area 0..60, textSize
        // 20, descent 5: 60 - (60 - 20 + 5) / 2 = 37.5.
        sizeTextY = positioning.sizeArea.bottom - (positioning.sizeArea.height() - innerTextPaint.textSize + textPaintMetrics.descent) / 2

        // Baselines one text height below the icon row, for example top 10, icon 24, textSize 12
        // gives 46.
        smoothingTextY = positioning.smoothingArea.top + iconSize + (innerTextPaint.textSize)
        opacityTextY = positioning.opacityArea.top + iconSize + (innerTextPaint.textSize)
    }

    private fun drawHoveredPath(canvas: Canvas?) {
        val path = when (hoveredBrushOption) {
            BrushOption.None -> null
            else -> positioning.selectedPaths(hoveredBrushOption, leftHanded)
        }

        if (path != null) {
            canvas?.drawPath(path, hoveredPaint)
        }
    }

    private fun drawOpacity(canvas: Canvas) {
        opacityIcon.alpha = if (opacityEnabled) 0xff else iconAlphaInactive

        // A null corner means the non-corner layout; otherwise the icon follows the arc.
        if (positioning.corner == null) {
            if (opacityEnabled && strokeOpacity.isNotEmpty()) {
                tempBounds.setSquareTopRight(positioning.opacityArea, iconSize)
                opacityIcon.bounds = tempBounds

                innerTextPaint.textAlign = Paint.Align.RIGHT
                // With RIGHT alignment the text ends half an icon in from the area's right edge.
                canvas.drawText(strokeOpacity, positioning.opacityArea.right - iconSize / 2f, opacityTextY, innerTextPaint)
            } else {
                val halfIcon = iconSize / 2
                val left = positioning.opacityArea.centerX()
                val top = positioning.opacityArea.centerY()

                // Without text, the icon's left edge sits on the area's center x, vertically
                // centered on its center y.
                opacityIcon.setBounds(left, top - halfIcon, left + iconSize, top + halfIcon)
            }
        } else {
            // The angle depends on both the active option and this icon; vector turns it into a
            // point at cornerIconRadius, written into cachedPoint, and the icon is centered there.
            val p = vector(positioning.cornerIconAngle(brushOption, BrushOption.Opacity),
                    positioning.cornerIconRadius(), cachedPoint)

            opacityIcon.setPositionCenter(p.x.toInt(), p.y.toInt(), iconSize, iconSize)
        }

        opacityIcon.draw(canvas)
    }

    private fun drawOptionsPanel(canvas: Canvas?) {
        val path = when (brushOption) {
            BrushOption.None -> null
            else -> positioning.panelPosition(leftHanded)
        }

        if (path != null) {
            // Resets alignment because the icon methods leave it as LEFT, RIGHT or CENTER.
            innerTextPaint.textAlign = Paint.Align.CENTER

            canvas?.drawPath(path, panelFillPaint)
        }
    }

    private fun drawSelectedPath(canvas: Canvas?) {
        val path = when (brushOption) {
            BrushOption.None -> null
            else -> positioning.selectedPaths(brushOption, leftHanded)
        }

        if (path != null) {
            canvas?.drawPath(path, selectedPaint)
        }
    }

    private fun drawSize(canvas: Canvas) {
        // Vertical gap that centers the icon in sizeArea, for example height 60 and icon 24 give
        // 18.
        val sizeMargin = (positioning.sizeArea.height() - iconSize) / 2
        val left = positioning.sizeArea.left
        val top = positioning.sizeArea.top + sizeMargin

        sizeIcon.alpha = if (sizeEnabled) 0xff else iconAlphaInactive

        if (positioning.corner == null) {
            if (sizeEnabled && strokeWidth.isNotEmpty()) {
                sizeIcon.bounds.set(left, top, left + iconSize, top + iconSize)

                // Text center sits a third of an icon right of the area center, for example +8 for
                // a 24 px icon, to make room for the icon at the left edge.
                val textLeft = positioning.sizeArea.centerX() + (iconSize / 3f)
                innerTextPaint.textAlign = Paint.Align.CENTER
                canvas.drawText(strokeWidth, textLeft, sizeTextY, innerTextPaint)
            } else {
                val centerX = positioning.sizeArea.centerX()

                sizeIcon.bounds.set(centerX - iconSize / 2, top, centerX + iconSize / 2, top + iconSize)
            }
        } else {
            val p = vector(positioning.cornerIconAngle(brushOption, BrushOption.Size),
                    positioning.cornerIconRadius(), cachedPoint)

            sizeIcon.setPositionCenter(p.x.toInt(), p.y.toInt(), iconSize, iconSize)
        }

        sizeIcon.draw(canvas)
    }

    private fun drawSmoothing(canvas: Canvas) {
        smoothingIcon.alpha = if (smoothingEnabled) 0xff else iconAlphaInactive

        if (positioning.corner == null) {
            if (smoothingEnabled && strokeSmoothing.isNotEmpty()) {
                tempBounds.setSquareTopLeft(positioning.smoothingArea, iconSize)
                smoothingIcon.bounds = tempBounds

                innerTextPaint.textAlign = Paint.Align.LEFT
                canvas.drawText(strokeSmoothing, positioning.smoothingArea.left + iconSize / 2f, smoothingTextY, innerTextPaint)
            } else {
                val halfIcon = iconSize / 2
                val left = positioning.smoothingArea.centerX()
                val top = positioning.smoothingArea.centerY()

                // Mirrors drawOpacity: the icon's right edge sits on the area's center x.
                smoothingIcon.setBounds(left - iconSize, top - halfIcon, left, top + halfIcon)
            }
        } else {
            val p = vector(positioning.cornerIconAngle(brushOption, BrushOption.Smoothing),
                    positioning.cornerIconRadius(), cachedPoint)

            smoothingIcon.setPositionCenter(p.x.toInt(), p.y.toInt(), iconSize, iconSize)
        }

        smoothingIcon.draw(canvas)
    }

    override fun draw(canvas: Canvas) {
        // The circle center is cy in from the left edge, or for leftHanded cy in from the right
        // edge; for bounds 300 by 200, x is 100, or 200 when leftHanded.
        val cy = bounds.exactCenterY()

        val x = if (leftHanded) bounds.width().toFloat() - cy else cy

        canvas.withSave {
            if (brushOption != BrushOption.None) {
                val r = positioning.radius.roundToInt()

                // While an option is active, only half of the circle is filled.
                if (leftHanded) {
                    // The clip is set before translate, so it is in drawable coordinates:
                    // leftHanded keeps x to x + r, otherwise 0 to r, each 2r tall.
                    canvas.clipRect(x.roundToInt(), 0, x.roundToInt() + r, r * 2)
                } else {
                    canvas.clipRect(0, 0, r, r * 2)
                }
            }

            translate(x, cy)

            drawCircle(0f, 0f, positioning.radius, fillPaint)
        }

        // A second save so the content is not clipped; draw order puts panel, then selected, then
        // hovered, then icons on top.
        canvas.withSave {
            translate(x, cy)
            drawOptionsPanel(this)

            drawSelectedPath(this)
            drawHoveredPath(this)

            drawSize(this)
            drawSmoothing(this)
            drawOpacity(this)
        }
    }

    /**
     * Always translucent, since fills and icons use partial alpha.
     */
    @Deprecated
    @Suppress("OverridingDeprecatedMember")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Only fill, text and divider paints take this alpha; setThemeColors later replaces the fill
     * alpha because it sets the whole fillPaint color.
     */
    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        innerTextPaint.alpha = alpha
        dividerPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Each of the two checks invalidates only if its value actually changed; a null targetCorner
     * switches icons back to the non-corner layout.
     */
    override fun positionChanged(x: Int, y: Int, corner: LayoutData.Corner, targetCorner: LayoutData.Corner?) {
        val wasCorner = positioning.corner

        if (targetCorner != wasCorner) {
            positioning.corner = targetCorner
            invalidateSelf()
        }

        // Despite its name, this holds the new value: true whenever the corner is not a left one.
        val wasLeftHanded = !corner.isLeft()

        if (leftHanded != wasLeftHanded) {
            leftHanded = wasLeftHanded
            invalidateSelf()
        }
    }

    /**
     * Invalidates even when the option is unchanged, unlike setHoveredOption.
     */
    fun setActiveOption(brushOption: BrushOption) {
        this.brushOption = brushOption
        invalidateSelf()
    }

    fun setHoveredOption(hoveredBrushOption: BrushOption) {
        if (this.hoveredBrushOption != hoveredBrushOption) {
            this.hoveredBrushOption = hoveredBrushOption
            invalidateSelf()
        }
    }

    fun setOptionsStates(sizeEnabled: Boolean, opacityEnabled: Boolean, smoothingEnabled: Boolean) {
        this.sizeEnabled = sizeEnabled
        this.opacityEnabled = opacityEnabled
        this.smoothingEnabled = smoothingEnabled
        invalidateSelf()
    }

    fun setThemeColors(baseColor: Int, tint: Int, light: Boolean) {
        // The alpha byte of baseColor is scaled by 243/255 before being passed to the alpha
        // extension, for example 255 becomes 243 and 128 becomes 122 after rounding.
        fillPaint.color = baseColor.alpha((((baseColor shr 24) and 0xff) / 255f * 243f).roundToInt())
        // The panel shares the circle's fill so the two read as one surface.
        panelFillPaint.color = fillPaint.color
        sizeIcon.setTint(tint)
        smoothingIcon.setTint(tint)
        opacityIcon.setTint(tint)
        innerTextPaint.color = tint

        // Light themes take the light variants, and dark themes take the dark ones.
        selectedPaint.color = if (light) lightSelectedColor else darkSelectedColor
        hoveredPaint.color = if (light) lightHoverColor else darkHoverColor

        invalidateSelf()
    }
}
