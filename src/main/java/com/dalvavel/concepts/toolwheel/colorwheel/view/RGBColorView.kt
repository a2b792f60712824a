/*
 * Shows a colour picker made of three arc sliders, one each for red, green and blue, laid over one
 * another and centred in this layout. Dragging a slider updates the matching channel field and
 * reports the combined colour to colorChangeListener. Tapping a slider's value opens a numeric
 * input, and applyEditedValue writes the typed value back. setPosition must run before the arcs
 * have a shape and gradient, while setSelectedColor, open and close drive the state and visibility
 * from outside.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.view

import com.dalvavel.concepts.toolwheel.colorwheel.view.ArcSliderViewKt.labelHeight
import com.dalvavel.concepts.toolwheel.colorwheel.view.ArcSliderViewKt.labelWidth
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt

import com.dalvavel.concepts.animator.SpringInterpolator
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.extensions.colorToRGB
import com.dalvavel.concepts.extensions.toIntSafe
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.calculateAngles
import com.dalvavel.concepts.view.extensions.AnimatorMonitor
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.view.extensions.showWithScaleAnimation
import com.dalvavel.concepts.view.hideKeyboard

import kotlin.math.roundToInt

/**
 * Each slider's percentage is the inverse of its channel: a channel value of 1 (full intensity)
 * sits at percentage 0, so every read and write goes through 1 - value.
 */
class RGBColorView(context: Context, private val arcRadius: Float) : FrameLayout(context), ArcSliderView.ArcListener {
    private val redSlider = ArcSliderView(context, ArcValueType.Percent)
    private val blueSlider = ArcSliderView(context, ArcValueType.Percent)
    private val greenSlider = ArcSliderView(context, ArcValueType.Percent)
    /**
     * Lists the sliders in red, green, blue order for the bulk edit-mode and listener calls.
     */
    private val allSliders = arrayOf(redSlider, greenSlider, blueSlider).toList()
    private val editText = ArcSliderValueInput(context)
    private var positionSet = false
    var colorChangeListener: ColorChangeListener? = null
    /**
     * Its callback hides this whole view through hidden(true).
     */
    private val monitor = AnimatorMonitor{
        hidden(true)
    }
    val outerRadius = arcRadius

    /**
     * Channel values are fractions in 0..1, not 0..255 bytes.
     */
    private var red = 0F
    private var blue = 0F
    private var green = 0F

    init {
        clipChildren = false
        // Each slider gets a square 2.5 times the arc radius, leaving room past the arc's outer
        // edge.
        val size = (2.5f * arcRadius).roundToInt()
        addView(redSlider, FrameLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER })
        addView(greenSlider, FrameLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER })
        addView(blueSlider, FrameLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER })
        // The input is sized to the slider label and has no gravity, so it sits at the top-left
        // until show places it.
        addView(editText, FrameLayout.LayoutParams(labelWidth.roundToInt(), labelHeight.roundToInt()))
        editText.hidden(true)
        redSlider.tag = "red"
        blueSlider.tag = "blue"
        greenSlider.tag = "green"
        allSliders.forEach { it.setListener(this) }
    }

    private fun hideEditText() {
        // The keyboard is dismissed only when the input is showing, but the input and every
        // slider's edit mode are reset either way.
        if (editText.isVisible) {
            context.hideKeyboard(editText)
        }
        editText.hidden(true)
        allSliders.forEach { it.setInEditMode(false) }
    }

    /**
     * Converts the slider position back to a channel value, then rebuilds the full colour from all
     * three fields. The second listener argument is true while the drag is still in progress.
     */
    override fun onArcChanged(view: ArcSliderView, percentage: Float, isFinished: Boolean) {
        when (view) {
            redSlider -> changeRed(1F - percentage, false)
            greenSlider -> changeGreen(1F - percentage, false)
            blueSlider -> changeBlue(1F - percentage, false)
        }
        val result = rgbToColorInt(red, green, blue)
        colorChangeListener?.onColorChanged(result, !isFinished)
    }

    override fun onValueTapped(view: ArcSliderView, offset: Rect, valueType: ArcValueType) {
        // Sending DONE to an input that is already open commits or closes the edit on another
        // slider before this one starts editing.
        if (editText.isVisible) {
            editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        view.setInEditMode(true)
        // The input is seeded with the channel as 0..255, for example green 0.5 gives 128.
        val i = when (view) {
            redSlider -> (red * 255F).roundToInt()
            greenSlider -> (green * 255F).roundToInt()
            else -> (blue * 255F).roundToInt()
        }
        // Offset is relative to the tapped slider, so the slider's own left and top are added to
        // place the input in this layout's coordinates.
        editText.show(Point(offset.left + view.left, offset.top + view.top), i,
                { editText ->
                    applyEditedValue(this, view, editText)
                })
    }

    override fun onCancelValueEdit(view: ArcSliderView) {
        hideEditText()
    }

    /**
     * A null colour leaves everything unchanged. Indexes 0, 1 and 2 of the filled array are used
     * as red, green and blue fractions. This path moves the sliders but does not call
     * colorChangeListener.
     */
    fun setSelectedColor(@ColorInt color: Int?) {
        color?.let {
            val hsv = floatArrayOf(0F, 0F, 0F)
            color.colorToRGB(hsv)
            changeRed(hsv[0], false)
            changeGreen(hsv[1], false)
            changeBlue(hsv[2], false)
            redSlider.setPercentage(1F - hsv[0])
            greenSlider.setPercentage(1F - hsv[1])
            blueSlider.setPercentage(1F - hsv[2])
        }
    }

    /**
     * Colours the handle with the channel alone, for example red 0.5 gives Color.rgb(128, 0, 0)
     * and the label "128". The slider is only moved when animate is true, because drag callbacks
     * already have it in place.
     */
    private fun changeRed(value: Float, animate: Boolean = false) {
        red = value
        redSlider.setHandleColor(rgbToColorInt(red))
        redSlider.setDisplayValue((red * 255F).roundToInt().toString())
        if (animate) {
            redSlider.setPercentage(1F - red, true, false)
        }
    }

    private fun changeGreen(value: Float, animate: Boolean = false) {
        green = value
        greenSlider.setHandleColor(rgbToColorInt(g = green))
        greenSlider.setDisplayValue((green * 255F).roundToInt().toString())
        if (animate) {
            greenSlider.setPercentage(1F - green, true, false)
        }
    }

    private fun changeBlue(value: Float, animate: Boolean = false) {
        blue = value
        blueSlider.setHandleColor(rgbToColorInt(b = blue))
        blueSlider.setDisplayValue((blue * 255F).roundToInt().toString())
        if (animate) {
            blueSlider.setPercentage(1F - blue, true, false)
        }
    }

    /**
     * Omitted channels default to 0. Each fraction is scaled by 255 and rounded, so a fraction
     * outside 0..1 yields a component outside the byte range.
     */
    private fun rgbToColorInt(r: Float = 0F, g: Float = 0F, b: Float = 0F) = Color.rgb((r * 255F).roundToInt(), (g * 255F).roundToInt(), (b * 255F).roundToInt())

    fun setThemeColors(colors: TintColors, iconColor: Int) {
        redSlider.setThemeColors(colors.backgroundColor, colors.borderColor, iconColor)
        greenSlider.setThemeColors(colors.backgroundColor, colors.borderColor, iconColor)
        blueSlider.setThemeColors(colors.backgroundColor, colors.borderColor, iconColor)
        editText.setThemeColors(colors, iconColor)
    }

    fun setPosition(x: Int, y: Int, working: Rect) {
        positionSet = true
        val radius = arcRadius.roundToInt()
        val gutter = 0.07F
        // Builds a square of side 2 * radius centred on (x, y), fits its angles to the working
        // rect, and splits the span into three equal arcs with a 0.07 gutter between them.
        val span = calculateAngles(Rect(x - radius, y - radius, x + radius, y + radius), working).splitEqual(3, gutter)
        val redArc = span.first
        val greenArc = span.second
        val blueArc = span.third

        val aRadius = radius.toFloat()
        redSlider.setArc(aRadius, redArc)
        greenSlider.setArc(aRadius, greenArc)
        blueSlider.setArc(aRadius, blueArc)

        redSlider.setColors(createRed())
        greenSlider.setColors(createGreen())
        blueSlider.setColors(createBlue())
        // Re-applies the stored channels so the handles and labels show them on the new arcs.
        changeRed(red, false)
        changeGreen(green, false)
        changeBlue(blue, false)
    }

    /**
     * The gradient runs from the full channel, through half intensity, to black. This matches the
     * inverted percentage, where 0 is full intensity.
     */
    private fun createRed() = listOf(rgbToColorInt(r = 1F), rgbToColorInt(0.5F), Color.BLACK)
    private fun createGreen() = listOf(rgbToColorInt(g = 1F), rgbToColorInt(g = 0.5F), Color.BLACK)
    private fun createBlue() = listOf(rgbToColorInt(b = 1F), rgbToColorInt(b = 0.5F), Color.BLACK)

    fun open() {
        allSliders.forEach { it.setInEditMode(false) }
        // Clears any leftover edit mode, then scales the view in over 350 ms with a spring curve.
        showWithScaleAnimation(true, monitor, SpringInterpolator(), 350L)
    }

    fun close() {
        // Closes the input and keyboard before the view scales out.
        hideEditText()
        showWithScaleAnimation(false, monitor, SpringInterpolator(), 350L)
    }

    private companion object {
        fun applyEditedValue(view: RGBColorView, v: ArcSliderView, text: TextView) {
            // Input that toIntSafe cannot parse changes nothing, but the input is still hidden.
            // Numbers are clamped first, so 300 becomes 255 (1.0) and -5 becomes 0.
            text.text.toString().toIntSafe()?.let { value ->
                val percentage = value.coerceIn(0..255) / 255F
                when (v) {
                    // Passing true animates the slider to the typed value, since no drag has moved
                    // it.
                    view.redSlider -> view.changeRed(percentage, true)
                    view.greenSlider -> view.changeGreen(percentage, true)
                    view.blueSlider -> view.changeBlue(percentage, true)
                }
            }
            view.hideEditText()
        }
    }
}
