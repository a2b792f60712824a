/*
 * A FrameLayout that shows brush option controls beside the tool wheel: four preset buttons, a
 * slider and a controls container, drawn over a BrushOptionsDrawable background. User input goes
 * out through the Listener as preset taps, long taps, entered text and slider changes. The owner
 * sends state back in through setters, which either update child views or pass the value to the
 * drawable. Each touch-down calls brushOptionsInteraction before normal dispatch. Handedness also
 * decides which side of the controls container gets its margin.
 */
package com.dalvavel.concepts.toolwheel.brushoptions.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalvavel.concepts.NumberInputFilter
import com.dalvavel.concepts.PercentageInputFilter
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.view.SliderView
import com.dalvavel.concepts.core.ToolValue
import com.dalvavel.concepts.toolwheel.R
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning
import com.dalvavel.concepts.toolwheel.drawable.BrushOptionsDrawable
import com.dalvavel.concepts.view.extensions.isDown

@SuppressLint("ViewConstructor")
class BrushOptionsView(context: Context, private val optionsDrawable: BrushOptionsDrawable, private val listener: Listener, private val brushOptionsInteraction: () -> Unit)
    : FrameLayout(context), ToolWheelPositioning {

    private val position = Point()
    /**
     * Nullable so that the first setRightHanded call always applies; after that, only a change of
     * handedness passes the check.
     */
    private var leftHanded: Boolean? = null
    /**
     * Starts as None to match the container hidden in init, so a first setActiveOption(None)
     * changes nothing.
     */
    private var brushOption: BrushOption = BrushOption.None
    private val panelWidth = resources.getDimensionPixelOffset(R.dimen.options_panel_width)
    private val optionsRadius = resources.getDimensionPixelSize(R.dimen.options_wheel_size) / 2
    private val percentageInputFilter = PercentageInputFilter()

    private val presetButtons: List<BrushPresetButton>

    init {
        inflate(context, R.layout.brush_options_content, this)
        // The order of this list defines the preset indexes 0 to 3 used by every setter and
        // Listener callback.
        presetButtons = listOf(
                findViewById<BrushPresetButton>(R.id.preset1),
                findViewById(R.id.preset2),
                findViewById(R.id.preset3),
                findViewById(R.id.preset4)
        )

        findViewById<SliderView>(R.id.slider).setChangeListener(listener)
        findViewById<FrameLayout>(R.id.controlsContainer).visibility = View.GONE
        findViewById<FrameLayout>(R.id.controlsContainer).isClickable = true

        presetButtons.forEach {
            it.setOnClickListener { view -> presetTapped(view) }
            it.setOnLongClickListener { view -> presetLongTapped(view) }
            // The lambda's parameter is the entered text despite its name, while `it` is the outer
            // button, so presetValueSet gets both.
            it.setDoneAction { view -> presetValueSet(it, view) }
        }
        background = optionsDrawable
    }

    /**
     * Only observes the down event; returning the super result keeps normal dispatch to the
     * children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if(ev.isDown()) {
            brushOptionsInteraction()
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The array needs at least four entries, or indexing throws; extra entries are ignored.
     */
    fun setPresetValues(values: Array<String>) {
        presetButtons.forEachIndexed { index, value ->
            value.setValue(values[index])
        }
    }

    fun setPresetValue(index: Int, value: String) {
        presetButtons[index].setValue(value)
    }

    /**
     * An index outside 0 to 3, such as -1, deselects every button.
     */
    fun setPresetSelected(index: Int) {
        presetButtons.forEachIndexed { idx, button ->
            button.setSelected(index == idx)
        }
        invalidate()
    }

    /**
     * A null percent hides the handle and leaves its position alone; otherwise handle 0 is shown
     * and moved.
     */
    fun setSliderPosition(percent: Float?) {
        findViewById<SliderView>(R.id.slider).showHandle(percent != null)
        percent?.let {
            findViewById<SliderView>(R.id.slider).setHandlePosition(0, it)
        }
    }


    fun setSliderMarkers(percentages: List<Float>) = findViewById<SliderView>(R.id.slider).setDividers(percentages)


    override fun positionChanged(x: Int, y: Int, corner: ToolWheelPositioning.Corner) {
        this.position.set(x, y)
        optionsDrawable.positionChanged(x, y, corner)
    }

    override fun setRightHanded(rightHanded: Boolean) {
        // Example: the stored value is false (right-handed). setRightHanded(true) fails the check
        // and is skipped. setRightHanded(false) passes, and the stored value becomes true.
        if(leftHanded == null || leftHanded == rightHanded) {
            leftHanded = !rightHanded
            optionsDrawable.setRightHanded(rightHanded)
        }
    }

    fun setActiveOption(brushOption: BrushOption) {
        // Skipping a repeated option means the margins reflect the handedness known when the
        // option last changed.
        if(this.brushOption != brushOption) {
            this.brushOption = brushOption
            optionsDrawable.setActiveOption(this.brushOption)

            when(this.brushOption) {
                BrushOption.None -> findViewById<FrameLayout>(R.id.controlsContainer).visibility = View.GONE
                else -> {
                    val container = findViewById<FrameLayout>(R.id.controlsContainer)
                    val child = container.layoutParams as FrameLayout.LayoutParams
                    // keep the controls clear of the options panel on the side it sits
                    if(leftHanded == true) {
                        // With a 200px panel and a 300px wheel, the radius is 150, giving a 350px
                        // margin.
                        child.setMargins(0, 0, panelWidth + optionsRadius, 0)
                    } else {
                        child.setMargins(panelWidth + optionsRadius, 0,0, 0)
                    }
                    findViewById<FrameLayout>(R.id.controlsContainer).visibility = View.VISIBLE
                }
            }
        }
    }

    fun showPresetInTextEntryMode(index: Int, brushOption: BrushOption, thicknessToolValue: ToolValue?) {
        // Size limits input to the thickness range and gets no filter when the tool value is null.
        // Opacity and Smoothing share one filter instance.
        val inputFilter = when (brushOption) {
            BrushOption.Size -> thicknessToolValue?.let {
                NumberInputFilter(it.minValue..it.maxValue)
            }
            BrushOption.Opacity, BrushOption.Smoothing -> percentageInputFilter
            else -> null
        }
        presetButtons.forEachIndexed { idx, preset ->
            preset.setEditing(index == idx)
            // Every button gets the same filter, not only the one being edited.
            preset.setInputFilter(inputFilter)
        }
    }

    fun clearPresetInTextEntryMode() {
        presetButtons.forEach {
            it.setEditing(false)
            it.setInputFilter(null)
        }
    }

    fun setOptionsStates(sizeEnabled: Boolean, opacityEnabled: Boolean, smoothingEnabled: Boolean) {
        optionsDrawable.setOptionsStates(sizeEnabled, opacityEnabled, smoothingEnabled)
    }

    fun setStrokeWidth(strokeWidth: String) = optionsDrawable.setStrokeWidth(strokeWidth)

    fun setStrokeSmoothing(smoothing: String) {
        optionsDrawable.setStrokeSmoothing(smoothing)
    }

    fun setStrokeOpacity(opacity: String) {
        optionsDrawable.setStrokeOpacity(opacity)
    }

    /**
     * The view comes from one of the buttons' own click listeners, so its index is found.
     */
    private fun presetTapped(preset: View) = listener.presetActivated(presetButtons.indexOfFirst { it == preset })

    private  fun presetLongTapped(preset: View): Boolean {
        val index = presetButtons.indexOfFirst { it == preset }
        listener.presetActivated(index)
        // The preset is activated first, then text entry is requested. Returning true consumes the
        // long click, so no ordinary click follows.
        listener.presetInTextEntryMode(index)
        return true
    }

    internal fun presetValueSet(button: BrushPresetButton, value: String) {
        val index = presetButtons.indexOf(button)
        listener.presetValueEntered(index, value)
        // Focus is dropped only after the listener has the value.
        button.clearFocus()
    }

    fun endSliderMove() = findViewById<SliderView>(R.id.slider).endSliderMove()
    fun moveSliderBy(percentageBy: Float) = findViewById<SliderView>(R.id.slider).moveSliderBy(percentageBy)

    /**
     * Extends the slider's listener because init hands this same object to the slider.
     */
    interface Listener: SliderView.ChangeListener {
        fun presetActivated(presetIndex: Int?)
        fun presetInTextEntryMode(presetIndex: Int)
        fun presetValueEntered(presetIndex: Int, value: String)
    }
}
