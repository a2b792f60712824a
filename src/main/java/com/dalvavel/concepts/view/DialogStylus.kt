/*
 * Implements a stylus settings panel as a custom view that mirrors and edits the canvas input
 * controller's finger, stylus-button, eraser and pressure settings. Construction inflates the
 * layout, wires every slider, switch and option item to this instance, and leaves the view
 * disabled. setSettings stores the canvas controller and, on a posted pass, writes the current
 * action states and settings into the widgets before enabling the view. After that, slider moves
 * go through onPercentChanged, option taps through onClick, and switch flips straight to the input
 * controller, and each handler then re-reads the changed state to refresh its readouts.
 * tintContent recolours titles, switches, sliders and option items from a background and
 * foreground colour pair.
 */
package com.dalvavel.concepts.view

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dalvavel.concepts.R
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.model.BrushId
import com.dalvavel.concepts.common.view.SliderView
import com.dalvavel.concepts.core.AuxiliaryButtonActionKind
import com.dalvavel.concepts.core.AuxiliaryButtonActionState
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasInputController
import com.dalvavel.concepts.core.CanvasToolBarController
import com.dalvavel.concepts.core.EraserActionKind
import com.dalvavel.concepts.core.EraserActionState
import com.dalvavel.concepts.core.FingerActionKind
import com.dalvavel.concepts.core.FloatRange
import com.dalvavel.concepts.core.ToolSliderDimension
import com.dalvavel.concepts.core.ToolSliderValue
import com.dalvavel.concepts.core.ToolValue
import com.dalvavel.concepts.databinding.DialogStylusContentBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.model.StylusSettings
import com.dalvavel.concepts.settings.view.SettingsSliderView
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.setCheckedNoAnim
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.viewmodel.FragmentsViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.roundToInt

/**
 * The view itself is the click, hover and slider-change listener for all of its children, so each
 * handler first works out which child fired. It needs an AttributeSet in its constructor, so it is
 * built from layout inflation rather than in code.
 */
@AndroidEntryPoint
class DialogStylus(context: Context, attributeSet: AttributeSet) :
    Hilt_DialogStylus(context, attributeSet),
    View.OnClickListener, View.OnHoverListener, SliderView.ChangeListener, Tintable {
    @Inject
    lateinit var viewModel: FragmentsViewModel

    /**
     * Stays null until setSettings runs. The two getters below then return null, and every
     * `inputController?.` call in the handlers does nothing.
     */
    private var canvasController: CanvasController? = null

    private val inputController: CanvasInputController? get() = canvasController?.inputController
    private val toolBarController: CanvasToolBarController? get() = canvasController?.toolBarController

    @Inject
    lateinit var colorStates: ColorStates

    @Inject
    lateinit var bugsnagStateRecorder: BugsnagStateRecorder

    @Inject
    lateinit var toolIcons: Map<BrushId, Bitmap>

    /**
     * Inflated with attach set to true, so the content becomes this view's children. Kotlin runs
     * property initializers in declaration order, so this must come before the eager switches
     * list, which reads binding during construction.
     */
    private val binding =
        DialogStylusContentBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Assigned only inside the block posted by setSettings. A pressure-slider callback that
     * arrives before then would read it uninitialised and throw.
     */
    private lateinit var sliderRange: FloatRange
    /**
     * Set to true at the end of init and cleared by the first changed layout, so the finger
     * options scroll to their selection only once.
     */
    private var firstLayout = false
    private var displayString: ((ToolValue, Boolean) -> String)? = null

    /**
     * These seven sliders take both the light background and the foreground colour in tintContent.
     * The pressure slider is tinted on its own with one colour, so it is not in this list.
     */
    private val sliders: List<SettingsSliderView> by lazy {
        listOf(
            binding.fingerActionThicknessSlider,
            binding.stylusButtonThicknessSlider,
            binding.stylusButtonSmoothingSlider,
            binding.stylusButtonOpacitySlider,
            binding.eraserThicknessSlider,
            binding.eraserSmoothingSlider,
            binding.eraserOpacitySlider,
        )
    }

    /**
     * Section headings that tintContent recolours with the foreground colour.
     */
    private val titleViews: List<TextView> by lazy {
        listOf(
            binding.pressureResponseTitle,
            binding.settingsEraserActionTitle,
            binding.settingsPreferencesTitle,
            binding.settingsFingerActionTitle,
            binding.stylusButtonActionTitle,
        )
    }

    /**
     * Built eagerly during construction, which relies on binding being declared above.
     */
    private val switches = listOf(
        binding.enableStylusPressure,
        binding.enableStylusTilt,
        binding.enableStylusTapAndHold,
        binding.enableArtboardDrag,
    )

    /**
     * Lazy, so the option items are collected on first use. By then init has already added them
     * through the create*Actions methods; reading it earlier would give an empty list.
     */
    private val settingsOptionViews: List<SettingsOptionView> by lazy {
        listOf(
            binding.stylusButtonActionsViewScrollView,
            binding.eraserActionsScrollView,
            binding.fingerActionsViewScrollView
        ).map { it.containerChildren().filterIsInstance<SettingsOptionView>() }.flatten()
    }

    /**
     * Shared hover handler for every slider and option item that lists this view as its hover
     * listener.
     */
    private val handHover = HandHover(context)

    init {
        // Starts disabled. The switch listeners below return early while isEnabled is false, so
        // the initial setCheckedNoAnim calls in setSettings are not written back to the input
        // controller.
        this.isEnabled = false
        // The pressure slider reports itself, while each settings slider's callback is matched
        // against its inner sliderView in onPercentChanged.
        binding.pressureResponseSlider.setChangeListener(this)
        binding.eraserOpacitySlider.setChangeListener(this)
        binding.eraserThicknessSlider.setChangeListener(this)
        binding.eraserSmoothingSlider.setChangeListener(this)
        binding.fingerActionThicknessSlider.setChangeListener(this)
        binding.stylusButtonOpacitySlider.setChangeListener(this)
        binding.stylusButtonThicknessSlider.setChangeListener(this)
        binding.stylusButtonSmoothingSlider.setChangeListener(this)

        binding.pressureResponseSlider.setOnHoverListener(this)
        binding.eraserOpacitySlider.setOnHoverListener(this)
        binding.eraserThicknessSlider.setOnHoverListener(this)
        binding.eraserSmoothingSlider.setOnHoverListener(this)
        binding.fingerActionThicknessSlider.setOnHoverListener(this)
        binding.stylusButtonOpacitySlider.setOnHoverListener(this)
        binding.stylusButtonThicknessSlider.setOnHoverListener(this)
        binding.stylusButtonSmoothingSlider.setOnHoverListener(this)

        // Each switch forwards its new state to the matching input controller setter, but only
        // once setSettings has enabled the view.
        binding.enableStylusTilt.setOnCheckedChangeListener { _, isChecked ->
            if (!isEnabled) return@setOnCheckedChangeListener
            inputController?.setTiltEnabled(isChecked)
        }
        binding.enableStylusPressure.setOnCheckedChangeListener { _, isChecked ->
            if (!isEnabled) return@setOnCheckedChangeListener
            inputController?.setPressureEnabled(isChecked)
        }

        binding.enableStylusTapAndHold.setOnCheckedChangeListener { _, isChecked ->
            if (!isEnabled) return@setOnCheckedChangeListener
            inputController?.setStylusLongPressEnabled(isChecked)
        }

        binding.enableArtboardDrag.setOnCheckedChangeListener { _, isChecked ->
            if (!isEnabled) return@setOnCheckedChangeListener
            inputController?.setArtboardDragEnabled(isChecked)
        }

        // The option lists are filled before firstLayout is set, so the one-off scroll in onLayout
        // already has items to scroll to.
        createFingerActions(context)
        createEraserActions(context)
        createStylusButtonActions(context)
        firstLayout = true
    }

    @SuppressLint("SetTextI18n")
    override fun onPercentChanged(
        sliderView: SliderView,
        handleIndex: Int,
        percentage: Float,
        inProgress: Boolean,
    ) {
        // The branch is picked by the view that fired. A view matching no branch is ignored.
        when (sliderView) {
            binding.pressureResponseSlider -> {
                // Handle 0 moves the lower bound and the other handle moves the upper bound. For
                // example, with a range of 0.2..0.9, dragging handle 1 to 0.7 gives 0.2..0.7 and
                // the label "20 - 70 %".
                val range = if (handleIndex == 0) {
                    sliderRange.copy(min = percentage)
                } else {
                    sliderRange.copy(max = percentage)
                }
                sliderRange = range
                setPressureResponse(sliderRange.min, sliderRange.max)

                // Handles and label follow every move, but the range is sent to the input
                // controller only when the drag ends (inProgress false).
                if (!inProgress) {
                    inputController?.setPressureRange(sliderRange)
                }
            }
            // Each settings-slider branch follows the same pattern: it pushes the raw position to
            // the owning action, then sets the readout text from that action's updated state,
            // keeping the slider at the dragged percentage.
            binding.eraserOpacitySlider.sliderView -> {
                inputController?.let { inputController ->
                    inputController.eraserAction.setSliderPosition(
                        ToolSliderDimension.Opacity,
                        percentage
                    )
                    updateSliderView(
                        binding.eraserOpacitySlider,
                        inputController.eraserAction.state.opacity,
                        percentage
                    )
                }
            }
            binding.eraserSmoothingSlider.sliderView -> {
                inputController?.let { inputController ->
                    inputController.eraserAction.setSliderPosition(
                        ToolSliderDimension.Smoothness,
                        percentage
                    )
                    updateSliderView(
                        binding.eraserSmoothingSlider,
                        inputController.eraserAction.state.smoothness,
                        percentage
                    )
                }
            }
            binding.eraserThicknessSlider.sliderView -> {
                inputController?.let { inputController ->
                    inputController.eraserAction.setSliderPosition(
                        ToolSliderDimension.Thickness,
                        percentage
                    )
                    updateSliderView(
                        binding.eraserThicknessSlider,
                        inputController.eraserAction.state.thickness,
                        percentage
                    )
                }
            }
            // The finger action has only a thickness slider here, so this is its only branch.
            binding.fingerActionThicknessSlider.sliderView -> {
                inputController?.let { inputController ->
                    inputController.fingerAction.setSliderPosition(
                        ToolSliderDimension.Thickness,
                        percentage
                    )
                    updateSliderView(
                        binding.fingerActionThicknessSlider,
                        inputController.fingerAction.state.thickness,
                        percentage
                    )
                }
            }
            // The three stylus-button branches drive secondaryButtonAction, the action selected
            // through the stylus-button option list.
            binding.stylusButtonThicknessSlider.sliderView -> {
                inputController?.let { inputController ->
                    inputController.secondaryButtonAction.setSliderPosition(
                        ToolSliderDimension.Thickness,
                        percentage
                    )
                    updateSliderView(
                        binding.stylusButtonThicknessSlider,
                        inputController.secondaryButtonAction.state.thickness,
                        percentage
                    )
                }
            }
            binding.stylusButtonOpacitySlider.sliderView -> {
                inputController?.let { inputController ->
                    inputController.secondaryButtonAction.setSliderPosition(
                        ToolSliderDimension.Opacity,
                        percentage
                    )
                    updateSliderView(
                        binding.stylusButtonOpacitySlider,
                        inputController.secondaryButtonAction.state.opacity,
                        percentage
                    )
                }
            }
            binding.stylusButtonSmoothingSlider.sliderView -> {
                inputController?.let { inputController ->
                    inputController.secondaryButtonAction.setSliderPosition(
                        ToolSliderDimension.Smoothness,
                        percentage
                    )
                    updateSliderView(
                        binding.stylusButtonSmoothingSlider,
                        inputController.secondaryButtonAction.state.smoothness,
                        percentage
                    )
                }
            }
        }
    }

    /**
     * The text comes from the tool bar controller's labelled string; a null value, or a missing
     * controller, gives empty text. The position defaults to the value's own position, so
     * refreshes show the stored state while drag callbacks pass the live percentage.
     */
    private fun updateSliderView(
        sliderView: SettingsSliderView,
        toolSliderValue: ToolSliderValue?,
        percentage: Float? = toolSliderValue?.position
    ) {
        sliderView.value.text = toolSliderValue?.let { toolBarDisplayValue(it) } ?: ""
        sliderView.setPosition(percentage)
    }

    /**
     * Returns null when no canvas controller is set, and updateSliderView then shows empty text.
     */
    private fun toolBarDisplayValue(toolSliderValue: ToolSliderValue) =
        canvasController?.toolBarController?.toString(toolSliderValue.value, true)

    /**
     * Nothing is needed when a drag starts; all work happens in onPercentChanged.
     */
    override fun onSliderStart(sliderView: SliderView, handleIndex: Int) = Unit

    @SuppressLint("SetTextI18n")
    fun setSettings(settings: StylusSettings, canvasController: CanvasController) {
        this.canvasController = canvasController
        post {
            val toolBarController = canvasController.toolBarController
            // Captures the tool bar controller of the canvas controller passed in, not whatever
            // this.canvasController holds later.
            displayString = { toolValue: ToolValue, withLabel: Boolean ->
                toolBarController.toString(
                    toolValue,
                    withLabel
                )
            }
            // Copies the settings' closed range into a FloatRange: start becomes min and
            // endInclusive becomes max.
            sliderRange = settings.pressureRange.let { FloatRange(it.start, it.endInclusive) }
            val inputController = inputController!!

            val fingerActionState = inputController.fingerAction.state
            // Selection is by tag; the create*Actions methods tag each option item with its kind.
            binding.fingerActionsViewScrollView.setSelectedTag(fingerActionState.kind)
            updateSliderView(
                binding.fingerActionThicknessSlider,
                fingerActionState.thickness
            )

            val buttonActionState = inputController.secondaryButtonAction.state
            binding.stylusButtonActionsViewScrollView.setSelectedTag(buttonActionState.kind)
            // These refreshes use the default position, so each slider shows the position stored
            // in the action's state.
            updateStylusButtonViews(buttonActionState)

            val eraserActionState = inputController.eraserAction.state
            binding.eraserActionsScrollView.setSelectedTag(eraserActionState.kind)
            updateEraserActionViews(eraserActionState)

            // Called after sliderRange is assigned, because it places both pressure handles and
            // fills the percentage label.
            setPressureResponse(sliderRange.min, sliderRange.max)
            // The view is still disabled here, so these calls do not trigger writes back to the
            // input controller.
            binding.enableStylusPressure.setCheckedNoAnim(settings.stylusPressureEnabled)
            binding.enableStylusTilt.setCheckedNoAnim(settings.stylusTiltEnabled)
            binding.enableStylusTapAndHold.setCheckedNoAnim(settings.stylusTapAndHoldEnabled)
            binding.enableArtboardDrag.setCheckedNoAnim(settings.artboardDragEnabled)
            // Only from this point do the switch listeners forward changes.
            this.isEnabled = true

            // The layout transition is set on a later pass, after the initial values are bound.
            post {
                // CHANGING animates container bounds changes caused by children changing size, so
                // later changes such as new slider text animate while the initial bind does not.
                binding.mainContainer.layoutTransition = LayoutTransition().apply {
                    enableTransitionType(LayoutTransition.CHANGING)
                }
            }
        }
    }

    /**
     * Only direct children of mainContainer that are CompoundButtons get the foreground tint. The
     * switches also get a thumb colour state list from colorStates, applied separately.
     */
    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        binding.mainContainer.children.forEach {
            if (it is CompoundButton) {
                it.setTintColor(foregroundColor)
            }
        }
        titleViews.forEach {
            it.setTextColor(foregroundColor)
        }
        switches.forEach {
            it.thumbTintList = colorStates.switchThumbColors()
        }
        // The pressure slider takes only the lightened background colour, while the other sliders
        // also take the foreground colour.
        binding.pressureResponseSlider.setThemeColors(lightColor(backgroundColor))
        sliders.forEach {
            it.setThemeColors(
                lightColor(backgroundColor),
                foregroundColor
            )
        }
        settingsOptionViews.forEach {
            it.tintContent(backgroundColor, foregroundColor)
        }
    }

    /**
     * Refreshes all three stylus-button sliders from a state snapshot; used when binding settings
     * and after the button's action kind changes.
     */
    private fun updateStylusButtonViews(buttonActionState: AuxiliaryButtonActionState) {
        updateSliderView(
            binding.stylusButtonSmoothingSlider,
            buttonActionState.smoothness
        )
        updateSliderView(
            binding.stylusButtonOpacitySlider,
            buttonActionState.opacity
        )
        updateSliderView(
            binding.stylusButtonThicknessSlider,
            buttonActionState.thickness
        )
    }

    /**
     * Does the same refresh for the eraser sliders, from the eraser action's state.
     */
    private fun updateEraserActionViews(eraserActionState: EraserActionState) {
        updateSliderView(
            binding.eraserSmoothingSlider,
            eraserActionState.smoothness
        )
        updateSliderView(
            binding.eraserOpacitySlider,
            eraserActionState.opacity
        )
        updateSliderView(
            binding.eraserThicknessSlider,
            eraserActionState.thickness
        )
    }

    /**
     * Runs the scroll only on the first layout that reports a change. Later layouts leave the
     * user's scroll position alone.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (firstLayout && changed) {
            firstLayout = false
            binding.fingerActionsViewScrollView.scrollToSelected()
        }
    }

    /**
     * Handle 0 takes the lower bound and handle 1 the upper. The label shows both as whole
     * percentages, for example 0.333 and 1.0 become "33 - 100 %".
     */
    @SuppressLint("SetTextI18n")
    private fun setPressureResponse(from: Float, to: Float) {
        binding.pressureResponseSlider.setHandlePosition(0, from)
        binding.pressureResponseSlider.setHandlePosition(1, to)
        binding.pressureResponseValue.text =
            "${(from * 100).roundToInt()} - ${(to * 100).roundToInt()} %"
    }

    /**
     * Items come from createFromFingerActionKind, and onClick acts on one only if its tag is a
     * FingerActionKind.
     */
    private fun createFingerActions(context: Context) {
        orderedFingerActions().forEach { actionKind ->
            val optionView = createFromFingerActionKind(actionKind, context)
            optionView.setOnClickListener(this)
            optionView.setOnHoverListener(this)
            binding.fingerActionsViewScrollView.addItem(optionView)
        }
    }

    /**
     * Every eraser option uses the plain option background and a centred, unscaled-up icon. Only
     * the label and icon differ by kind.
     */
    private fun createEraserActions(context: Context) {
        orderedEraserActionKinds().forEach { kind ->
            val item = SettingsOptionView(context)
            when (kind) {
                EraserActionKind.Eraser -> item.bind(
                    context.getDrawable(R.drawable.settings_option_background_plain),
                    context.getString(R.string.eraser_action_hard_mask),
                    context.getDrawable(R.drawable.ic_btn_eraser_hard),
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
                EraserActionKind.SoftEraser -> item.bind(
                    context.getDrawable(R.drawable.settings_option_background_plain),
                    context.getString(R.string.eraser_action_soft_mask),
                    context.getDrawable(R.drawable.ic_btn_eraser_soft),
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
                EraserActionKind.Slice -> item.bind(
                    context.getDrawable(R.drawable.settings_option_background_plain),
                    context.getString(R.string.finger_action_slice),
                    context.getDrawable(R.drawable.settings_slice_tint),
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
                EraserActionKind.Nudge -> item.bind(
                    context.getDrawable(R.drawable.settings_option_background_plain),
                    context.getString(R.string.finger_action_nudge),
                    context.getDrawable(R.drawable.settings_nudge_tint),
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
                else -> {
                }
            }
            // onClick uses this tag to tell eraser options from the other lists, and
            // setSelectedTag uses it to highlight the current kind.
            item.tag = kind
            item.setOnClickListener(this)
            item.setOnHoverListener(this)
            binding.eraserActionsScrollView.addItem(item)
        }
    }

    /**
     * Builds the stylus-button option list in the order given by orderedButtonActions, using the
     * same background and scale type as the eraser options.
     */
    private fun createStylusButtonActions(context: Context) {
        orderedButtonActions().forEach { actionKind ->
            val item = SettingsOptionView(context)
            when (actionKind) {
                AuxiliaryButtonActionKind.DoNothing -> item.bind(
                    context.getDrawable(R.drawable.settings_option_background_plain),
                    context.getString(R.string.aux_button_action_donothing),
                    context.getDrawable(R.drawable.action_none),
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
                AuxiliaryButtonActionKind.Pan -> item.bind(
                    context.getDrawable(R.drawable.settings_option_background_plain),
                    context.getString(R.string.aux_button_action_pan),
                    context.getDrawable(R.drawable.settings_pan),
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
                AuxiliaryButtonActionKind.Picker -> item.bind(
                    context.getDrawable(R.drawable.settings_option_background_plain),
                    context.getString(R.string.aux_button_action_picker),
                    context.getDrawable(R.drawable.settings_selectlast_tint),
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
                AuxiliaryButtonActionKind.SoftMask -> item.bind(
                    context.getDrawable(R.drawable.settings_option_background_plain),
                    context.getString(R.string.aux_button_action_soft_eraser),
                    context.getDrawable(R.drawable.ic_btn_eraser_soft),
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
                AuxiliaryButtonActionKind.HardMask -> item.bind(
                    context.getDrawable(R.drawable.settings_option_background_plain),
                    context.getString(R.string.aux_button_action_hard_eraser),
                    context.getDrawable(R.drawable.ic_btn_eraser_hard),
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
                AuxiliaryButtonActionKind.Slice -> item.bind(
                    context.getDrawable(R.drawable.settings_option_background_plain),
                    context.getString(R.string.aux_button_action_slice),
                    context.getDrawable(R.drawable.settings_slice_tint),
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
                AuxiliaryButtonActionKind.Nudge -> item.bind(
                    context.getDrawable(R.drawable.settings_option_background_plain),
                    context.getString(R.string.aux_button_action_nudge),
                    context.getDrawable(R.drawable.settings_nudge_tint),
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
                AuxiliaryButtonActionKind.Zoom -> error("Not implemented $actionKind")
                AuxiliaryButtonActionKind.Rotate -> error("Not implemented $actionKind")
            }
            // Tagged with the button action kind so onClick routes it to secondaryButtonAction and
            // setSelectedTag can find it.
            item.tag = actionKind
            item.setOnClickListener(this)
            item.setOnHoverListener(this)
            binding.stylusButtonActionsViewScrollView.addItem(item)
        }
    }

    /**
     * The branch is chosen by the tag's runtime type. A null view, a missing tag or any other tag
     * type does nothing. Each branch sets the kind, moves the selection highlight, then refreshes
     * the sliders from the state read back after setKind.
     */
    override fun onClick(view: View?) {
        val tag = view?.tag
        if (tag is EraserActionKind) {
            val actionKind = tag
            inputController?.let { inputController ->
                inputController.eraserAction.setKind(actionKind)
                binding.eraserActionsScrollView.setSelectedTag(tag)
                updateEraserActionViews(inputController.eraserAction.state)
            }
        } else if (tag is AuxiliaryButtonActionKind) {
            val actionKind = tag
            inputController?.let { inputController ->
                inputController.secondaryButtonAction.setKind(actionKind)
                binding.stylusButtonActionsViewScrollView.setSelectedTag(tag)
                updateStylusButtonViews(inputController.secondaryButtonAction.state)
            }
        } else if (tag is FingerActionKind) {
            val actionKind = tag
            inputController?.let { inputController ->
                inputController.fingerAction.setKind(actionKind)
                binding.fingerActionsViewScrollView.setSelectedTag(tag)
                updateSliderView(
                    binding.fingerActionThicknessSlider,
                    inputController.fingerAction.state.thickness
                )
            }
            inputController?.fingerAction?.setKind(actionKind)
        }
    }

    /**
     * Returns HandHover's result, which decides whether the hover event counts as consumed.
     */
    override fun onHover(v: View, event: MotionEvent) = handHover.onHover(v, event)

    /**
     * super<Tintable> picks the Tintable interface's default body for this override.
     */
    override fun tint(editText: EditText, textColor: Int, alwaysChangeBackground: Boolean) {
        super<Tintable>.tint(editText, textColor, alwaysChangeBackground)
    }

    /**
     * Also forwards to the Tintable default, here for tinting a view group's content.
     */
    override fun tintContent(viewGroup: ViewGroup, backgroundColor: Int, textColor: Int) {
        super<Tintable>.tintContent(viewGroup, backgroundColor, textColor)
    }
}
