/*
 * Shows a radial menu of four buttons laid out along an arc around a given point: three choose a
 * colour palette and one picks a colour-picker tool. setPosition picks the arc's start and sweep
 * from the restriction mode and spreads the buttons evenly over it. show animates the menu in or
 * out and marks the selected palette. Clicks select only the tapped button and go to the palette
 * listener or, for the picker, to the optional tool listener.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.view

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.extensions.toRect
import com.dalvavel.concepts.extensions.toRectCentered
import com.dalvavel.concepts.toolwheel.R
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.Angles
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.calculateAngles
import com.dalvavel.concepts.toolwheel.drawable.ColorWheelIconButton
import com.dalvavel.concepts.toolwheel.drawable.ColorWheelTextButton
import com.dalvavel.concepts.toolwheel.geometry.toRadians
import com.dalvavel.concepts.toolwheel.geometry.vector
import com.dalvavel.concepts.view.AbsoluteLayoutParams
import com.dalvavel.concepts.view.extensions.AnimatorMonitor
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.view.extensions.positionWithViewGroup
import com.dalvavel.concepts.view.extensions.showWithScaleAnimation

import kotlin.math.max
import kotlin.math.roundToInt

class ColorMenuView(
    context: Context,
    private val paletteListener: ColorMenuPaletteListener
) : FrameLayout(context), View.OnClickListener {
    enum class Tool {
        ColorPicker
    }

    interface ColorMenuToolListener {
        fun onToolTapped(tool: Tool)
    }

    var toolListener: ColorMenuToolListener? = null

    private val colorPickerButton = ColorWheelIconButton(
        context, context.getDrawable(R.drawable.ic_light_ui_btn_colorpicker)!!
    )
    private val copicPickerButton = ColorWheelTextButton(context, R.string.color_menu_copic)
    private val hslPickerButton = ColorWheelTextButton(context, R.string.color_menu_hsl)
    private val rgbPickerButton = ColorWheelTextButton(context, R.string.color_menu_rgb)

    /**
     * Receives a callback that calls hidden(true) and is passed to showWithScaleAnimation; its
     * animating flag lets show act on an animation still running.
     */
    private val monitor = AnimatorMonitor { hidden(true) }
    private val allButtons: List<View>

    interface ColorMenuPaletteListener {
        fun onPaletteTapped(colorPalette: LayoutData.ColorPalette)
        fun onColorWheelDismissed()
    }

    init {
        copicPickerButton.tag = LayoutData.ColorPalette.COPIC
        hslPickerButton.tag = LayoutData.ColorPalette.HSL
        rgbPickerButton.tag = LayoutData.ColorPalette.RGB

        // List order is the order of placement along the arc, so the picker button comes last.
        allButtons = listOf(copicPickerButton, hslPickerButton, rgbPickerButton, colorPickerButton)

        allButtons.forEach {
            it.setOnClickListener(this)
            // Every button starts at the same position until setPosition runs updateButtonAngles.
            val point = vector(0f.toRadians(), 0)
            addView(it, AbsoluteLayoutParams(point.x, point.y))
        }

        setThemeColors(
            TintColors(
                context.getColor(com.dalvavel.concepts.common.R.color.windowBackground),
                context.getColor(com.dalvavel.concepts.common.R.color.text_color_default),
                context.getColor(com.dalvavel.concepts.common.R.color.borderColor)
            ),
            context.getColor(com.dalvavel.concepts.common.R.color.text_color_default)
        )
    }

    fun setThemeColors(tintColors: TintColors, toastBackground: Int) {
        colorPickerButton.setThemeColors(tintColors, toastBackground)
        copicPickerButton.setThemeColors(tintColors, toastBackground)
        hslPickerButton.setThemeColors(tintColors, toastBackground)
        rgbPickerButton.setThemeColors(tintColors, toastBackground)
    }

    /**
     * Tests a touch, in the parent's coordinates, against the box of each visible button; false
     * when none is visible.
     */
    fun touchInsideAButton(parent: ViewGroup, touchX: Int, touchY: Int) =
        allButtons
            .filter { it.isVisible }
            .let { when { it.isEmpty() -> false; else -> it.any { touchInsideAButton(it, touchX, touchY, parent) } } }

    private val tempPoint = Point()
    /**
     * Builds the button's box from its position inside parent and its current size; tempPoint is
     * reused across calls.
     */
    private fun touchInsideAButton(view: View, touchX: Int, touchY: Int, parent: ViewGroup)
            = view.positionWithViewGroup(parent).let {
        tempPoint.set(it.x, it.y)
        tempPoint.toRect(view.width, view.height).contains(touchX, touchY)
    }

    /**
     * Four buttons split the sweep into three equal steps, so the first sits at the start and the
     * last at the end: start -65 and sweep 60 place them at -65, -45, -25 and -5 degrees.
     */
    private fun updateButtonAngles(startAngle: Int, arcSweep: Float, radius: Int) {
        val buttonSweep = arcSweep / max(1, allButtons.size - 1)
        var angle = startAngle.toFloat()

        for (aButton: View in allButtons) {
            val point = vector(angle.toRadians(), radius)
            aButton.layoutParams = AbsoluteLayoutParams(point.x, point.y)
            angle += buttonSweep
        }
    }

    override fun onClick(view: View?) {
        allButtons.forEach { it.isSelected = view == it }

        when (view) {
            colorPickerButton -> toolListener?.onToolTapped(Tool.ColorPicker)
            copicPickerButton -> paletteListener.onPaletteTapped(LayoutData.ColorPalette.COPIC)
            hslPickerButton -> paletteListener.onPaletteTapped(LayoutData.ColorPalette.HSL)
            rgbPickerButton -> paletteListener.onPaletteTapped(LayoutData.ColorPalette.RGB)
        }
    }

    fun show(
        selectedPalette: LayoutData.ColorPalette?,
        showDropperButton: Boolean,
        useFcc: Boolean = false
    ) {
        colorPickerButton.hidden(!showDropperButton)
        hslPickerButton.showHighlight(useFcc)
        rgbPickerButton.showHighlight(useFcc)

        val show = selectedPalette != null
        // Animates only when the visibility must change or an earlier animation is still running;
        // a null palette hides the menu.
        if (isVisible != show || monitor.animating) {
            showWithScaleAnimation(show, monitor)
        }
        // Only the palette buttons follow the selected palette, matched through their tags; the
        // picker's selected state is left as it is.
        allButtons.filterIsInstance<ColorWheelTextButton>().forEach {
            it.isSelected = it.tag == selectedPalette
        }
    }

    fun setPosition(x: Int, y: Int, radius: Int, matcherRect: Rect, mode: AngleRestrictionMode) {
        val arcRect = Point(x, y).toRectCentered(radius * 2)
        val angles =
            when (mode) {
                AngleRestrictionMode.UsingToolbar -> {
                    // Chooses an arc by the quadrant of matcherRect the point falls in, relative
                    // to its centre: left of and below the centre uses start -65 and sweep 60,
                    // while right of it the sweep runs the other way.
                    val left = x < matcherRect.centerX()
                    val top = y < matcherRect.centerY()
                    when {
                        left && !top -> Angles(-65f, 60f)
                        !left && !top -> Angles(-115f, -60f)
                        left && top -> Angles(-45f, 70f)
                        else -> Angles(-135f, -70f)
                    }
                }
                // The other modes pass matcherRect and the arc's square to calculateAngles,
                // differing only in the number given: 70, 90 or 250.
                AngleRestrictionMode.CorneredToolWheel -> calculateAngles(matcherRect, arcRect, 70f)
                AngleRestrictionMode.None -> calculateAngles(matcherRect, arcRect, 90f)

                AngleRestrictionMode.Wide -> calculateAngles(matcherRect, arcRect, 250f)
            }

        updateButtonAngles(startAngle = angles.start.roundToInt(), arcSweep = angles.sweep, radius = radius)
    }

    enum class AngleRestrictionMode {
        UsingToolbar,
        CorneredToolWheel,
        Wide,
        None
    }
}
