/*
 * The brush-options face of the tool wheel and its presets panel. The circle with the size,
 * opacity and smoothing options is the BrushOptionsDrawable behind the view; once an option is
 * open, the panel beside it (toolwheel_brush_presets_content) shows the option's title, four
 * preset buttons and a slider. Preset taps, long taps and typed values, and slider changes, go to
 * the BrushOptionsPresetListener, as in ToolBarBrushPresetsView, the tool bar's counterpart.
 */
package com.dalvavel.concepts.toolwheel.brushoptions.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.isLeft
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.toolwheel.R
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning
import com.dalvavel.concepts.toolwheel.databinding.ToolwheelBrushPresetsContentBinding
import com.dalvavel.concepts.toolwheel.drawable.BrushOptionsDrawable
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning
import com.dalvavel.concepts.view.hideKeyboard
import com.dalvavel.concepts.view.showKeyboard

/**
 * Lint asks for the standard view constructors so a view can be inflated from XML; this view takes
 * a drawable and positioning, so it is only built in code.
 */
@SuppressLint("ViewConstructor")
class ToolWheelBrushPresetsView(
    context: Context,
    private val brushOptionsDrawable: BrushOptionsDrawable,
    private val optionsPositioning: OptionsPositioning,
    // False where the wheel is shown without its grow and shrink animations (the spatial wheel).
    private val animated: Boolean
) : FrameLayout(context), ToolWheelPositioning, ToolBrushOptionsPresetsView {

    /**
     * Builds its own options circle from the positioning and always animates scale changes.
     */
    constructor(context: Context, optionsPositioning: OptionsPositioning) :
        this(context, BrushOptionsDrawable(context, optionsPositioning), optionsPositioning, true)

    private var presetListener: BrushOptionsPresetListener? = null

    // The slider reports its changes to the same listener as the preset buttons.
    var listener: BrushOptionsPresetListener
        get() = presetListener!!
        set(value) {
            presetListener = value
            binding.slider.setChangeListener(value)
        }
    /**
     * Called on every ACTION_DOWN in onInterceptTouchEvent, so it must be assigned before the
     * first touch or the lateinit access throws.
     */
    lateinit var brushOptionsInteraction: () -> Unit

    /**
     * Attached to this view on inflation; declared above init because property initializers and
     * init run in order, and init reads the binding.
     */
    private val binding = ToolwheelBrushPresetsContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts at None, so shown() is false and the panel stays hidden until an option opens.
     */
    private var activeOption = BrushOption.None

    /**
     * A fresh list on each read, always in the order preset1 to preset4; that order gives the
     * indexes 0 to 3 passed to the listener and used by setPresetValues.
     */
    private val presetButtons: List<BrushPresetButton>
        get() = listOf(binding.preset1, binding.preset2, binding.preset3, binding.preset4)

    init {
        background = brushOptionsDrawable
        // Being clickable, the container consumes touches that miss its buttons and slider, so
        // they end at the panel.
        binding.controlsContainer.isClickable = true
        binding.controlsContainer.visibility = INVISIBLE
        presetButtons.forEachIndexed { index, button ->
            val detector = BrushPresetsTouchDetector(
                context,
                { listener.presetActivated(index) },
                {
                    // The second callback selects the preset before asking the listener for text
                    // entry on it.
                    listener.presetActivated(index)
                    listener.presetInTextEntryMode(index)
                }
            )
            // The detector's result is returned, so events it consumes skip the button's own touch
            // handling.
            button.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
            button.setDoneAction(
                { text ->
                    listener.presetValueEntered(index, text)
                    button.clearFocus()
                },
                { clearPresetInTextEntryMode() }
            )
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Runs for downs on any child too, before the child sees them.
            brushOptionsInteraction()
        }
        // The default result leaves the gesture with the children, so this only observes the down.
        return super.onInterceptTouchEvent(ev)
    }

    override fun positionChanged(x: Int, y: Int, corner: LayoutData.Corner, containerCorner: LayoutData.Corner?) {
        // The circle is moved first, then the panel gravity follows the same corner.
        brushOptionsDrawable.positionChanged(x, y, corner, containerCorner)
        // The controls sit in the panel, on the far side of the options circle (the right of a
        // wheel in a left corner), leaving the circle's touches to the wheel.
        (binding.controlsContainer.layoutParams as LayoutParams).gravity =
            if (corner.isLeft()) Gravity.END else Gravity.START
    }

    /**
     * Whether the presets panel of an open option is showing.
     */
    fun shown(): Boolean = activeOption != BrushOption.None

    fun setActiveOption(option: BrushOption) {
        activeOption = option
        brushOptionsDrawable.setActiveOption(option)
        // None hides the panel; any other option shows it.
        binding.controlsContainer.visibility = if (option == BrushOption.None) INVISIBLE else VISIBLE
        val title = when (option) {
            BrushOption.Size -> R.string.brush_option_title_size
            BrushOption.Opacity -> R.string.brush_option_title_opacity
            BrushOption.Smoothing -> R.string.brush_option_title_smoothing
            else -> null
        }
        // None has no title, so the label keeps its last text while the panel is hidden.
        if (title != null) {
            binding.propertyLabel.setText(title)
        }
        // Each preset button is told the option too, so they all follow the open option.
        presetButtons.forEach { it.setBrushOption(option) }
    }

    fun setOptionsStates(sizeEnabled: Boolean, opacityEnabled: Boolean, smoothingEnabled: Boolean) {
        brushOptionsDrawable.setOptionsStates(sizeEnabled, opacityEnabled, smoothingEnabled)
    }

    fun setStrokeWidth(value: String) {
        brushOptionsDrawable.strokeWidth = value
    }

    fun setStrokeOpacity(value: String) {
        brushOptionsDrawable.strokeOpacity = value
    }

    fun setStrokeSmoothing(value: String) {
        brushOptionsDrawable.strokeSmoothing = value
    }

    fun setThemeColors(tintColors: TintColors, light: Boolean) {
        brushOptionsDrawable.setThemeColors(tintColors.backgroundColor, tintColors.foregroundColor, light)
        presetButtons.forEach {
            it.setThemeColors(light, tintColors.foregroundColor, tintColors.subduedTextColor)
        }
        binding.propertyLabel.setTextColor(tintColors.foregroundColor)
        binding.slider.setThemeColors(light)
    }

    fun animateShrink(endScale: Float) = animateScale(endScale)

    fun animateGrow(endScale: Float) = animateScale(endScale)

    private fun animateScale(scale: Float) {
        // Cancels a running scale animation so the new scale starts from where the view is now;
        // without animation the scale is set at once.
        animate().cancel()
        if (animated) {
            animate().scaleX(scale).scaleY(scale).start()
        } else {
            scaleX = scale
            scaleY = scale
        }
    }

    override fun setPresetSelected(index: Int?) {
        // A null index deselects all four buttons.
        presetButtons.forEachIndexed { i, button -> button.isSelected = index == i }
        invalidate()
    }

    override fun showPresetInTextEntryMode(index: Int) {
        // Only the button at index edits and gets the keyboard; the others leave editing.
        presetButtons.forEachIndexed { i, button ->
            button.setEditing(i == index)
            if (i == index) {
                context.showKeyboard(button.editText())
            }
        }
    }

    override fun clearPresetInTextEntryMode() {
        presetButtons.forEach { it.setEditing(false) }
        context.hideKeyboard(this)
    }

    override fun setPresetValue(index: Int, value: String) {
        // Index must be 0 to 3, or the list access throws.
        presetButtons[index].setValue(value)
    }

    override fun setPresetValues(values: List<String>) {
        // Values needs at least four entries; entries past the fourth are ignored.
        presetButtons.forEachIndexed { i, button -> button.setValue(values[i]) }
    }

    override fun setSliderMarkers(markers: List<Float>) {
        binding.slider.setDividers(markers)
    }

    override fun setSliderPosition(progress: Float?) {
        // A null progress hides the handle and parks handle 0 at 0.
        binding.slider.showHandle(progress != null)
        binding.slider.setHandlePosition(0, progress ?: 0f)
    }

    /**
     * The slider's moves go start, moveSliderBy for each step, then end.
     */
    override fun startSliderMove() {
        binding.slider.startSliderMove()
    }

    override fun moveSliderBy(dx: Float) {
        binding.slider.moveSliderBy(dx)
    }

    override fun endSliderMove() {
        binding.slider.endSliderMove()
    }
}
