/*
 * Builds the stylus settings panel and keeps it in two-way sync with a canvas stylus settings
 * element. Construction inflates the layout and wires the sliders, switches and option rows to
 * this view, and setSettings then binds the element. Each user action goes to the element as a
 * toggle, a slider position or an action kind, and onStateChanged redraws the controls from the
 * state the element reports. While the view is attached, the vendor stylus mode flow switches
 * between the momentary-button options and per-button rows built from the connected stylus.
 * tintContent recolours all of it, including the option rows and the discrete rows built so far.
 */
package com.dalvavel.concepts.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import com.dalvavel.concepts.R
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.common.view.SliderView
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.core.AuxiliaryButtonActionKind
import com.dalvavel.concepts.core.AuxiliaryButtonKind
import com.dalvavel.concepts.core.EraserActionKind
import com.dalvavel.concepts.core.FloatRange
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElement
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementSlider
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementToggle
import com.dalvavel.concepts.core.ui.SliderValue
import com.dalvavel.concepts.databinding.StylusContentBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.settings.view.SettingsSliderView
import com.dalvavel.concepts.stylus.AppStylusManager
import com.dalvavel.concepts.stylus.VendorStylii
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.setChecked
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import com.dalvavel.concepts.common.R as CommonR

/**
 * Stylus settings (Settings → Interaction): pressure response range, the stylus preferences
 * (pressure, tilt, tap and hold, artboard drag, hover previews), the eraser-end action and the
 * side-button action with their sliders, and for a stylus with discrete buttons an action per
 * button. Every change goes to the canvas stylus settings element, and the view shows the state the
 * element reports back, like GesturesSettingsView does for touch input.
 */
@SuppressLint("UseCompatLoadingForDrawables")
class StylusSettingsView
    /**
     * Each listener interface this view implements is handed to its children in init and in
     * option(), so their callbacks arrive here.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) :
    Hilt_StylusSettingsView(context, attrs),
    View.OnClickListener,
    View.OnHoverListener,
    SliderView.ChangeListener, Tintable,
    CanvasSettingsStylusElement.Listener {

    @Inject
    lateinit var bugsnagStateRecorder: BugsnagStateRecorder

    @Inject
    lateinit var viewModel: FragmentsViewModel

    @Inject
    lateinit var canvasViewModel: CanvasViewModel

    // Supplies the switch thumb colours in tintContent.
    @Inject
    lateinit var colorStates: ColorStates

    @Inject
    lateinit var toolIcons: ToolIcons

    // Source of the connected stylus whose buttons createDiscreteButtons lists and names.
    @Inject
    lateinit var appStylusManager: AppStylusManager

    // Its stylusModeFlow decides, while the view is attached, whether the momentary options or the
    // discrete rows show.
    @Inject
    lateinit var vendorStylii: VendorStylii

    // Each onHover callback from the registered children is forwarded here.
    private val handHover = HandHover(context)

    // Inflated with attachToParent set, so the layout root becomes a child of this view during
    // construction, before init wires its controls.
    private val binding: StylusContentBinding =
        StylusContentBinding.inflate(LayoutInflater.from(context), this, true)

    // Null until setSettings runs. Every send goes through ?., so controls used before that do
    // nothing, and onStateChanged draws nothing.
    private var canvasElement: CanvasSettingsStylusElement? = null
    // Gate for the switch listeners. It is false before the first state and while onStateChanged
    // writes the switches, so programmatic checks are not sent back. toggle flips a preference
    // rather than setting a value, so an echoed change would invert what the element just
    // reported.
    private var checkedChangeEnabled = false
    // True only until the first state has been applied, so only that first fill passes true as the
    // editorMode argument of setChecked.
    private var firstSetup = true
    // Local copy of the response range, so a drag can redraw the label at once. Each reported
    // state overwrites it.
    private var pressureRange = FloatRange(0f, 1f)

    // The five preference switches, whose thumbs tintContent recolours.
    private val switches by lazy {
        binding.run {
            listOf(enableStylusPressure, enableStylusTilt, enableStylusTapAndHold, enableArtboardDrag, enableHoverPreviews)
        }
    }

    private val titleViews by lazy {
        binding.run {
            listOf(
                pressureResponseTitle,
                pressureResponseValue,
                settingsPreferencesTitle,
                settingsEraserActionTitle,
                stylusButtonActionTitle
            )
        }
    }

    // Collects the option rows that init added to both scroll views. Being lazy, it is first read
    // in tintContent, after init has filled them.
    private val settingsOptionViews by lazy {
        listOf(binding.eraserActionsScrollView, binding.stylusButtonActionsViewScrollView)
            .map { it.containerChildren().filterIsInstance<SettingsOptionView>() }
            .flatten()
    }

    // Rows for the discrete stylus buttons, rebuilt by createDiscreteButtons and kept so
    // tintContent can reach them in their separate container.
    private val discreteButtons = mutableListOf<DiscreteButtonOption>()

    init {
        binding.run {
            // The pressure slider and the six action sliders report changes to onPercentChanged
            // and hovering to onHover.
            pressureResponseSlider.setChangeListener(this@StylusSettingsView)
            pressureResponseSlider.setOnHoverListener(this@StylusSettingsView)
            listOf(
                eraserThicknessSlider, eraserOpacitySlider, eraserSmoothingSlider,
                stylusButtonThicknessSlider, stylusButtonOpacitySlider, stylusButtonSmoothingSlider
            ).forEach {
                it.setChangeListener(this@StylusSettingsView)
                it.setOnHoverListener(this@StylusSettingsView)
            }
            // Each switch is bound to the toggle of its preference. Nothing is sent until
            // checkedChangeEnabled turns true at the end of the first onStateChanged.
            toggleOnChange(enableStylusPressure, CanvasSettingsStylusElementToggle.Pressure)
            toggleOnChange(enableStylusTilt, CanvasSettingsStylusElementToggle.Tilt)
            toggleOnChange(enableStylusTapAndHold, CanvasSettingsStylusElementToggle.TapAndHold)
            toggleOnChange(enableArtboardDrag, CanvasSettingsStylusElementToggle.ArtboardDrag)
            toggleOnChange(enableHoverPreviews, CanvasSettingsStylusElementToggle.HoverPreviews)
        }
        createEraserActions(context)
        createStylusButtonActions(context)
    }

    // The new checked value is ignored: the element's toggle flips the preference, and the switch
    // is later set to whatever state the element reports.
    private fun toggleOnChange(switch: CompoundButton, toggle: CanvasSettingsStylusElementToggle) {
        switch.setOnCheckedChangeListener { _, _ ->
            if (checkedChangeEnabled) canvasElement?.toggle(toggle)
        }
    }

    // Builds one option row. Its tag is the action kind that onClick sends and that setSelectedTag
    // matches to highlight the row.
    private fun option(context: Context, description: Int, icon: Int, tag: Any) =
        SettingsOptionView(context).apply {
            bind(
                context.getDrawable(CommonR.drawable.settings_option_background_plain),
                context.getString(description),
                context.getDrawable(icon),
                imageScaleType = ImageView.ScaleType.CENTER_INSIDE
            )
            this.tag = tag
            setOnClickListener(this@StylusSettingsView)
            setOnHoverListener(this@StylusSettingsView)
        }

    // One row per eraser-end action, in the order orderedEraserActionKinds gives; the exhaustive
    // when needs a row for each kind.
    private fun createEraserActions(context: Context) {
        orderedEraserActionKinds().forEach { kind ->
            val item = when (kind) {
                EraserActionKind.Eraser -> option(context, R.string.eraser_action_hard_mask, R.drawable.ic_btn_eraser_hard, kind)
                EraserActionKind.SoftEraser -> option(context, R.string.eraser_action_soft_mask, R.drawable.ic_btn_eraser_soft, kind)
                EraserActionKind.Slice -> option(context, R.string.finger_action_slice, R.drawable.settings_slice_tint, kind)
                EraserActionKind.Nudge -> option(context, R.string.finger_action_nudge, R.drawable.settings_nudge_tint, kind)
            }
            binding.eraserActionsScrollView.addItem(item)
        }
    }

    // One row per side-button action, in the order orderedButtonActions gives.
    private fun createStylusButtonActions(context: Context) {
        orderedButtonActions().forEach { kind ->
            val item = when (kind) {
                AuxiliaryButtonActionKind.DoNothing -> option(context, R.string.aux_button_action_donothing, R.drawable.action_none, kind)
                AuxiliaryButtonActionKind.Pan -> option(context, R.string.aux_button_action_pan, CommonR.drawable.settings_pan, kind)
                AuxiliaryButtonActionKind.Picker -> option(context, R.string.aux_button_action_picker, R.drawable.settings_selectlast_tint, kind)
                AuxiliaryButtonActionKind.SoftMask -> option(context, R.string.aux_button_action_soft_eraser, R.drawable.ic_btn_eraser_soft, kind)
                AuxiliaryButtonActionKind.HardMask -> option(context, R.string.aux_button_action_hard_eraser, R.drawable.ic_btn_eraser_hard, kind)
                AuxiliaryButtonActionKind.Slice -> option(context, R.string.aux_button_action_slice, R.drawable.settings_slice_tint, kind)
                AuxiliaryButtonActionKind.Nudge -> option(context, R.string.aux_button_action_nudge, R.drawable.settings_nudge_tint, kind)
                AuxiliaryButtonActionKind.Zoom, AuxiliaryButtonActionKind.Rotate -> error("Not implemented $kind")
            }
            binding.stylusButtonActionsViewScrollView.addItem(item)
        }
    }

    /** One row per button of the connected discrete stylus, each with its own action. */
    private fun createDiscreteButtons() {
        val container = binding.discreteButtonOptions.discreteButtonOptionsContainer
        // The container and the list are cleared before rebuilding, so repeated Discrete emissions
        // do not add duplicate rows.
        container.removeAllViews()
        discreteButtons.clear()
        val stylus = appStylusManager.connectedStylus
        // A stylus with zero buttons leaves the container empty. Each row starts with its button's
        // name and current action.
        for (index in 0 until stylus.buttonCount) {
            val option = DiscreteButtonOption(context)
            option.setButtonName(appStylusManager.getButtonName(stylus, index))
            option.setStylusButtonAction(stylus.getButtonAction(index))
            // Each row captures its own index. Picking an action configures that button on the
            // stylus, and the row then shows the new action itself, because no state report
            // updates these rows.
            option.setButtonSelectedListener { action ->
                stylus.configureButton(index, action)
                option.setStylusButtonAction(action)
            }
            container.addView(option)
            discreteButtons.add(option)
        }
    }

    private fun showStylusType(type: VendorStylii.StylusType) {
        // Only the Discrete type rebuilds and shows the per-button rows. Any other type hides them
        // and shows the momentary options, leaving earlier rows in the hidden container.
        val discrete = type == VendorStylii.StylusType.Discrete
        if (discrete) createDiscreteButtons()
        binding.discreteButtonOptions.root.visible(discrete)
        binding.momentaryButtonOptions.visible(!discrete)
    }

    /** Must be called before the user's changes can reach the stylus settings element. */
    fun setSettings(elements: CanvasElements) {
        // Set at once, so clicks and slider changes reach the element right away. Registering the
        // listener and the first redraw are posted to the view's message queue.
        canvasElement = elements.settingsElement().stylusElement()
        post {
            canvasElement!!.addListener(this)
            onStateChanged()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach starts a collector in viewScope, and each emitted mode shows the matching
        // button options.
        viewScope.launch {
            vendorStylii.stylusModeFlow.collect { type ->
                showStylusType(type as VendorStylii.StylusType)
            }
        }
    }

    override fun onStateChanged() {
        // Does nothing before setSettings, or when the element returns no state.
        canvasElement?.state()?.let { state ->
            checkedChangeEnabled = false
            binding.run {
                // Replaces the local range, discarding any unsent drag value, and redraws the
                // handles and the label.
                pressureRange = state.pressureResponse.range
                setPressureResponse(pressureRange.min, pressureRange.max)

                val preferences = state.preferences
                // All five switches are written while checkedChangeEnabled is false, so these
                // calls trigger no toggles.
                setChecked(enableStylusPressure, preferences.pressure, firstSetup)
                setChecked(enableStylusTilt, preferences.tilt, firstSetup)
                setChecked(enableStylusTapAndHold, preferences.tapAndHold, firstSetup)
                setChecked(enableArtboardDrag, preferences.artboardDrag, firstSetup)
                setChecked(enableHoverPreviews, preferences.hoverPreviews, firstSetup)

                val eraser = state.eraserAction
                // The highlighted row follows the reported kind, so a click in onClick only shows
                // once the element reports back.
                eraserActionsScrollView.setSelectedTag(eraser.kind)
                showSlider(eraserThicknessSlider, eraser.thickness)
                showSlider(eraserOpacitySlider, eraser.opacity)
                showSlider(eraserSmoothingSlider, eraser.smoothness)

                // Only the Secondary button's action drives the momentary section. If it is
                // missing, the tag is null and all three button sliders are hidden.
                val button = state.auxiliaryActions[AuxiliaryButtonKind.Secondary]
                stylusButtonActionsViewScrollView.setSelectedTag(button?.kind)
                showSlider(stylusButtonThicknessSlider, button?.thickness)
                showSlider(stylusButtonOpacitySlider, button?.opacity)
                showSlider(stylusButtonSmoothingSlider, button?.smoothness)
            }
            // Re-enables the switch listeners; firstSetup stays false from here on.
            checkedChangeEnabled = true
            firstSetup = false
        }
    }

    // A null value hides the slider, clears its text and passes a null position; for example, an
    // action without an opacity hides just that slider.
    private fun showSlider(slider: SettingsSliderView, value: SliderValue?) {
        slider.visible(value != null)
        slider.value.text = value?.string ?: ""
        slider.setPosition(value?.position)
    }

    /** Bounds are fractions shown as whole percentages, e.g. 0.25 and 0.8 give "25 - 80 %". */
    @SuppressLint("SetTextI18n")
    private fun setPressureResponse(from: Float, to: Float) {
        binding.pressureResponseSlider.setHandlePosition(0, from)
        binding.pressureResponseSlider.setHandlePosition(1, to)
        binding.pressureResponseValue.text = "${(from * 100).roundToInt()} - ${(to * 100).roundToInt()} %"
    }

    // The tag set by option() decides the message: an eraser kind goes to the eraser end, an
    // action kind to the Secondary button, and untagged views are ignored.
    override fun onClick(view: View?) {
        when (val tag = view?.tag) {
            is EraserActionKind -> canvasElement?.setEraserActionKind(tag)
            is AuxiliaryButtonActionKind ->
                canvasElement?.setAuxiliaryActionKind(AuxiliaryButtonKind.Secondary, tag)
            else -> Unit
        }
    }

    // Forwarded for each child registered in init and in option().
    override fun onHover(view: View, event: MotionEvent) = handHover.onHover(view, event)

    // Maps the slider that moved to its element slider and sends the new fraction. An unmatched
    // view sends nothing.
    override fun onPercentChanged(view: SliderView, slider: Int, percent: Float, fromUser: Boolean) {
        val settingsSlider = binding.run {
            when (view) {
                // handle 0 is the lower bound of the pressure response, handle 1 the upper one
                pressureResponseSlider -> {
                    // With a range of 0.25 to 0.8, dragging handle 0 to 0.3 gives 0.3 to 0.8. The
                    // label becomes "30 - 80 %", and PressureResponseMin is sent with 0.3.
                    pressureRange = if (slider == 0) pressureRange.copy(min = percent) else pressureRange.copy(max = percent)
                    setPressureResponse(pressureRange.min, pressureRange.max)
                    if (slider == 0) CanvasSettingsStylusElementSlider.PressureResponseMin
                    else CanvasSettingsStylusElementSlider.PressureResponseMax
                }
                // Each settings slider wraps a SliderView, so the callback's view is matched
                // against each wrapper's sliderView rather than the wrapper itself.
                eraserThicknessSlider.sliderView -> CanvasSettingsStylusElementSlider.EraserActionThickness
                eraserOpacitySlider.sliderView -> CanvasSettingsStylusElementSlider.EraserActionOpacity
                eraserSmoothingSlider.sliderView -> CanvasSettingsStylusElementSlider.EraserActionSmoothness
                stylusButtonThicknessSlider.sliderView -> CanvasSettingsStylusElementSlider.SecondaryActionThickness
                stylusButtonOpacitySlider.sliderView -> CanvasSettingsStylusElementSlider.SecondaryActionOpacity
                stylusButtonSmoothingSlider.sliderView -> CanvasSettingsStylusElementSlider.SecondaryActionSmoothness
                else -> null
            }
        }
        // Sent only when a slider matched and setSettings has run. The action sliders' displayed
        // text waits for the next state report.
        settingsSlider?.let { canvasElement?.setSliderPosition(it, percent) }
    }

    override fun onSliderStart(view: SliderView, index: Int) {
    }

    // color is the background and inverseColor the foreground. Texts and compound buttons take the
    // foreground, and the sliders take color.lightColor().
    override fun tintContent(color: Int, inverseColor: Int) {
        binding.run {
            // Only the compound buttons among mainContainer's children() get this tint.
            mainContainer.children().filterIsInstance<CompoundButton>().forEach {
                it.setTintColor(inverseColor)
            }
            titleViews.forEach { it.setTextColor(inverseColor) }
            switches.forEach { it.thumbTintList = colorStates.switchThumbColors() }
            pressureResponseSlider.setThemeColors(color.lightColor())
            listOf(
                eraserThicknessSlider, eraserOpacitySlider, eraserSmoothingSlider,
                stylusButtonThicknessSlider, stylusButtonOpacitySlider, stylusButtonSmoothingSlider
            ).forEach { it.setThemeColors(color.lightColor(), inverseColor) }
        }
        settingsOptionViews.forEach { it.tintContent(color, inverseColor) }
        // Reaches only the discrete rows that exist at this call.
        discreteButtons.forEach { it.tintContent(color, inverseColor) }
    }
}
