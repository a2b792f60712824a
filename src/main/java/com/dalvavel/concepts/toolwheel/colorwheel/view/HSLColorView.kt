/*
 * Builds a colour picker from three arc sliders, one each for hue, saturation and lightness, plus
 * a numeric field for typing exact values. setPosition lays the hue arc around a point within the
 * screen and splits the inner circle between saturation and lightness, and it sets positionSet,
 * which the change methods check before touching arc colours or handle positions. Slider and text
 * input both go through changeHue, changeSaturation and changeLightness, which update the stored
 * HSL values, handle colours and labels. colorLookup remembers the exact HSL for each colour int
 * produced, so setSelectedColor can restore values that a colour int alone would lose.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.view

import com.dalvavel.concepts.toolwheel.colorwheel.view.ArcSliderViewKt.labelHeight
import com.dalvavel.concepts.toolwheel.colorwheel.view.ArcSliderViewKt.labelWidth
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import com.dalvavel.concepts.animator.SpringInterpolator
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.extensions.toIntSafe
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.calculateAngles
import com.dalvavel.concepts.view.extensions.AnimatorMonitor
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.view.extensions.showWithScaleAnimation
import com.dalvavel.concepts.view.hideKeyboard
import kotlin.math.abs
import kotlin.math.roundToInt

class HSLColorView(context: Context, private val hueRadius: Float, private val saturationRadius: Float) : FrameLayout(context), ArcSliderView.ArcListener {
    val outerRadius: Float
    private var positionSet: Boolean
    /**
     * Always equal to saturationRadius, so the saturation and lightness arcs sit on the same
     * circle.
     */
    private val lightnessRadius: Float
    private var hue: Float = 0f
    private var saturation: Float = 0f
    private var lightness: Float = 0f
    private val hueSlider: ArcSliderView
    private val saturationSlider: ArcSliderView
    private val lightnessSlider: ArcSliderView
    private val allSliders: List<ArcSliderView>
    private val editText: ArcSliderValueInput
    /**
     * Maps each emitted colour int to the HSL that produced it, filled in by onArcChanged and
     * close.
     */
    private val colorLookup: MutableMap<Int, FloatArray>
    private val tempFloatArray: FloatArray = floatArrayOf(0.0f, 0.0f, 0.0f)
    private val colorIncrements = 10
    // Fully saturated hues around the wheel, one every colorIncrements degrees
    private val colorList = (360 downTo 360 - 36 * colorIncrements step colorIncrements).map({
        val floatArray = fillFloatArray(360f - it, 1.0f, 0.5f)
        ColorUtils.HSLToColor(floatArray)
    })
    private val monitor: AnimatorMonitor
    var colorChangeListener: ColorChangeListener? = null

    init {
        colorLookup = hashMapOf()
        lightnessRadius = saturationRadius
        outerRadius = saturationRadius
        positionSet = false
        hueSlider = ArcSliderView(context, ArcValueType.Angle)
        // The callback passed here hides this view.
        monitor = AnimatorMonitor { hidden(true) }

        clipChildren = false

        // Each slider is a centred square 2.5 times its radius, e.g. radius 100 gives 250×250,
        // leaving room beyond the arc.
        val hueLp = FrameLayout.LayoutParams((hueRadius * 2.5f).roundToInt(), (hueRadius * 2.5f).roundToInt())
        hueLp.gravity = Gravity.CENTER
        addView(hueSlider, hueLp)

        saturationSlider = ArcSliderView(context, ArcValueType.Percent)
        val saturationLp = FrameLayout.LayoutParams((saturationRadius * 2.5f).roundToInt(), (saturationRadius * 2.5f).roundToInt())
        saturationLp.gravity = Gravity.CENTER
        addView(saturationSlider, saturationLp)

        lightnessSlider = ArcSliderView(context, ArcValueType.Percent)
        val lightnessLp = FrameLayout.LayoutParams((lightnessRadius * 2.5f).roundToInt(), (lightnessRadius * 2.5f).roundToInt())
        lightnessLp.gravity = Gravity.CENTER
        addView(lightnessSlider, lightnessLp)

        allSliders = listOf(hueSlider, saturationSlider, lightnessSlider)

        editText = ArcSliderValueInput(context)
        addView(editText, FrameLayout.LayoutParams(labelWidth.roundToInt(), labelHeight.roundToInt()))
        editText.hidden(true)

        hueSlider.tag = "hue"
        saturationSlider.tag = "saturation"
        lightnessSlider.tag = "lightness"

        hueSlider.setListener(this)
        saturationSlider.setListener(this)
        lightnessSlider.setListener(this)
    }

    /**
     * Must run before slider moves update positions or gradients; until then changeSaturation and
     * changeLightness only store values and labels.
     */
    fun setPosition(x: Int, y: Int, screen: Rect) {
        positionSet = true
        val saturationRect = Rect(x - saturationRadius.roundToInt(), y - saturationRadius.roundToInt(), x + saturationRadius.roundToInt(), y + saturationRadius.roundToInt())
        val innerAngles = calculateAngles(saturationRect, screen)

        val hueRect = Rect(x - hueRadius.roundToInt(), y - hueRadius.roundToInt(), x + hueRadius.roundToInt(), y + hueRadius.roundToInt())


        val outerAngles = calculateAngles(hueRect, screen)
        hueSlider.setArc(hueRadius.roundToInt().toFloat(), outerAngles)
        hueSlider.setColors(colorList)


        // A nearly full circle leaves a gap between the two inner arcs
        val (inner, rest) = if (abs(innerAngles.sweep.roundToInt()) > 350) {
            val (hue, rest1) = innerAngles.split(1 / 3f, 1 / 18f)
            val split = rest1.split(0.9f, 0.0f)
            Pair(hue, split.first)
        } else {
            innerAngles.split(1 / 3f, (1 / 6f))
        }
        saturationSlider.setArc(saturationRadius, inner)
        lightnessSlider.setArc(lightnessRadius, rest)

        // Re-applies the current hue now that positionSet is true, so the saturation and lightness
        // gradients are built.
        changeHue(hue)
    }


    /**
     * Clears any edit highlight left on the sliders, then animates the view in.
     */
    fun open() {
        allSliders.forEach { it.setInEditMode(false) }
        showWithScaleAnimation(true, monitor, SpringInterpolator(), 350L)
    }

    fun close() {
        hideEditText()
        showWithScaleAnimation(false, monitor, SpringInterpolator(), 350L)

        // Caches the final colour so a later setSelectedColor with this int gets back the same
        // HSL.
        val int = hslToColorInt()
        colorLookup[int] = floatArrayOf(hue, saturation, lightness)
    }

    /**
     * A null colour leaves the current state unchanged.
     */
    fun setSelectedColor(color: Int?) {
        color?.let {
            val hslArray = floatArrayOf(0f, 0f, 0f)
            colorToHSL(color, hslArray)
            changeHue(hslArray[0])
            changeSaturation(hslArray[1])
            changeLightness(hslArray[2])

            hueSlider.setPercentage(hslArray[0] / 360f)
            // The saturation and lightness sliders are inverted: saturation 0.25 puts the slider
            // at 0.75.
            saturationSlider.setPercentage(1f - hslArray[1])
            lightnessSlider.setPercentage(1f - hslArray[2])
        }
    }

    fun setThemeColors(colors: TintColors, corner: Int) {
        val backgroundColor = colors.backgroundColor
        val borderColor = colors.borderColor
        hueSlider.setThemeColors(backgroundColor, borderColor, corner)
        lightnessSlider.setThemeColors(backgroundColor, borderColor, corner)
        saturationSlider.setThemeColors(backgroundColor, borderColor, corner)
        editText.setThemeColors(colors, corner)
    }

    override fun onCancelValueEdit(arcSliderView: ArcSliderView) {
        hideEditText()
    }

    /**
     * Slider values are fractions: hue 0.5 becomes 180 degrees, lightness slider 0.2 becomes
     * lightness 0.8.
     */
    override fun onArcChanged(arcSliderView: ArcSliderView, value: Float, fromUser: Boolean) {
        when (arcSliderView) {
            hueSlider -> changeHue(value * 360f)
            saturationSlider -> changeSaturation(1f - value)
            lightnessSlider -> changeLightness(1f - value)
        }
        val hslInt = hslToColorInt()
        colorLookup[hslInt] = floatArrayOf(hue, saturation, lightness)
        // The second argument is true when the change did not come from the user.
        colorChangeListener?.onColorChanged(hslInt, !fromUser)
    }

    override fun onValueTapped(arcSliderView: ArcSliderView, rect: Rect, type: ArcValueType) {
        // Fires the done action on a field still open from another slider before it is shown for
        // this one.
        if (editText.isVisible) {
            editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }

        arcSliderView.setInEditMode(true)
        val value = when (arcSliderView) {
            hueSlider -> hue.roundToInt()
            saturationSlider -> (saturation * 100f).roundToInt()
            lightnessSlider -> (lightness * 100f).roundToInt()
            else -> (saturation * 100f).roundToInt()
        }

        editText.show(Point(arcSliderView.left + rect.left, arcSliderView.top + rect.top), value) { textView ->
            textView.text.toString().toIntSafe()?.let {
                when (arcSliderView) {
                    // Typed values are clamped, e.g. 150 on saturation becomes 100 and then 1.0,
                    // and animated is true so the slider moves to the typed value.
                    hueSlider -> changeHue(it.coerceIn(0..360).toFloat(), true)
                    saturationSlider -> {
                        changeSaturation(it.coerceIn(0..100) / 100f, true)
                    }
                    lightnessSlider -> {
                        changeLightness(it.coerceIn(0..100) / 100f, true)
                    }
                }
            }

            hideEditText()
        }
    }

    /**
     * The stored hue is clamped to 0–360, but the label and animated position use h as passed.
     */
    private fun changeHue(h: Float, animated: Boolean = false) {
        hue = h.coerceIn(0f, 360f)
        // Each handle shows the colour along its own axis: the hue handle is the pure hue, the
        // saturation handle uses mid lightness, the lightness handle full saturation.
        hueSlider.setHandleColor(hslToColorInt(s = 1f, l = 0.5f))
        saturationSlider.setHandleColor(hslToColorInt(l = 0.5f))
        lightnessSlider.setHandleColor(hslToColorInt(s = 1f))
        hueSlider.setDisplayValue("${h.roundToInt()}°")
        if (positionSet) {
            // Gradients depend only on hue, so only a hue change rebuilds them.
            saturationSlider.setColors(createSaturation(hue))
            lightnessSlider.setColors(createLightness(hue))
        }
        if (animated) {
            hueSlider.setPercentage(h / 360f, true, false)
        }
    }

    private fun changeSaturation(s: Float, animated: Boolean = false) {
        saturation = s
        saturationSlider.setHandleColor(hslToColorInt(l = 0.5f))
        saturationSlider.setDisplayValue("${(saturation * 100f).roundToInt()}%")
        if (positionSet) {
            // Runs only once positioned.
            saturationSlider.setPercentage(1 - s, animated, !animated)
        }
    }

    private fun changeLightness(l: Float, animated: Boolean = false) {
        lightness = l
        lightnessSlider.setHandleColor(hslToColorInt(s = 1f))
        lightnessSlider.setDisplayValue("${(lightness * 100f).roundToInt()}%")
        if (positionSet) {
            lightnessSlider.setPercentage(1 - l, animated, !animated)
        }
    }

    /**
     * Stops run from full saturation to grey at mid lightness, matching the inverted slider where
     * 0 means saturation 1.
     */
    private fun createSaturation(h: Float): List<Int> {
        return listOf(ColorUtils.HSLToColor(fillFloatArray(h, 1f, 0.5f)),
                ColorUtils.HSLToColor(fillFloatArray(h, 0.5f, 0.5f)),
                ColorUtils.HSLToColor(fillFloatArray(h, 0.0f, 0.5f)))
    }

    /**
     * Stops run white, pure hue, black, so slider 0 is lightness 1.
     */
    private fun createLightness(h: Float): List<Int> {
        return listOf(ColorUtils.HSLToColor(fillFloatArray(h, 1f, 1.0f)),
                ColorUtils.HSLToColor(fillFloatArray(h, 1f, 0.5f)),
                ColorUtils.HSLToColor(fillFloatArray(h, 1f, 0.0f)))
    }

    // Reuses one shared array, so each result must be consumed before the next call
    private fun fillFloatArray(h: Float, s: Float, l: Float): FloatArray {
        tempFloatArray[0] = h
        tempFloatArray[1] = s
        tempFloatArray[2] = l

        return tempFloatArray
    }

    /**
     * Cached values come first because ColorUtils gives hue 0 for any grey; without the cache, a
     * grey picked at hue 200 would come back with hue 0.
     */
    private fun colorToHSL(color: Int, hslArray: FloatArray) {
        val floats = colorLookup[color]
        if (floats == null) {
            ColorUtils.colorToHSL(color, hslArray)
        } else {
            floats.copyInto(hslArray)
        }
    }

    /**
     * Defaults to the current state; callers override s or l to build the handle colours.
     */
    private fun hslToColorInt(h: Float = hue, s: Float = saturation, l: Float = lightness): Int {
        return ColorUtils.HSLToColor(fillFloatArray(h, s, l))
    }

    private fun hideEditText() {
        // Hides the keyboard only while the field is showing; the field is hidden and edit mode
        // cleared on every slider regardless.
        if (editText.isVisible) context.hideKeyboard(editText)
        editText.hidden(true)

        allSliders.forEach { it.setInEditMode(false) }
    }
}
