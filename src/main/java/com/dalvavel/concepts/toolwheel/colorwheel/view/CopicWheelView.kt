/*
 * Draws a Copic color wheel by hosting a CopicWheelDrawable whose bounds are centered on (0,0).
 * setPosition scrolls the view so that origin lands on the wheel's location. Angle, visibility and
 * selected color are forwarded to the drawable, which repaints through this view as its callback.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.toolwheel.colorwheel.drawable.CopicWheelDrawable
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.CopicWheelGeometry

import kotlin.math.roundToInt

class CopicWheelView(mainContext: Context, paletteColors: PaletteColors, geometry: CopicWheelGeometry) : View(mainContext) {
    private val copicWheelGeometry = geometry
    private val copicWheelDrawable: CopicWheelDrawable

    val isOpen get() = copicWheelDrawable.visible

    init {
        // The bounds extend the outer wheel radius in every direction from the origin, so scroll
        // offsets alone place the wheel.
        val rectEdge = geometry.radii.outerWheelEndRadius.roundToInt()

        copicWheelDrawable = CopicWheelDrawable(mainContext, paletteColors, geometry).also {
            // With this view as callback, drawable invalidations reach invalidateDrawable below
            // and trigger a redraw.
            it.callback = this
            it.setBounds(-rectEdge, -rectEdge, rectEdge, rectEdge)
        }.also {
            it.visible = false
        }
    }

    fun copicWheelGeometry() = copicWheelGeometry

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        copicWheelDrawable.draw(canvas)
    }

    var angle: Float
        get() = copicWheelDrawable.angle
        set(value) {
            copicWheelDrawable.angle = value
        }

    override fun invalidateDrawable(drawable: Drawable) {
        super.invalidateDrawable(drawable)
        invalidate()
    }

    /**
     * showSelectedColorOnClose is set before visibility changes, so the close uses the current
     * flag.
     */
    fun show(showAsOpen: Boolean, showSelectedColorOnClose: Boolean = true) {
        copicWheelDrawable.showSelectedColorOnClose = showSelectedColorOnClose
        copicWheelDrawable.visible = showAsOpen
    }

    fun setSelectedColor(color: Int?) {
        // ORing in 0xFF000000 forces full opacity, so 0x00FF0000 becomes 0xFFFF0000, while null
        // stays null.
        copicWheelDrawable.setSelectedColor(color?.let { it or 0xFF000000.toInt() })
    }

    fun selectedCellAngle() = copicWheelDrawable.selectedCellAngle()

    fun setPosition(leftPos: Int, topPos: Int) {
        scrollX = -leftPos
        scrollY = -topPos
    }
}
