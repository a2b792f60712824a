/*
 * Builds and runs a settings panel for touch gestures: rows of option buttons for finger actions,
 * tap-and-hold behaviors and two, three and four finger taps, plus switches and sliders for zoom,
 * rotation, snapping, drag-and-drop, selection and draw-and-hold. User input flows one way, from
 * clicks, switch listeners and slider callbacks into setter calls on a
 * CanvasSettingsTouchInputElement. State flows back through onStateChanged, which reads the
 * element's state and pushes it into every view. setSettings must be called to attach the element;
 * until then canvasElement is null and all input is dropped. The checkedChangeEnabled flag keeps
 * the programmatic switch updates made during a refresh from being sent back to the element as
 * toggles.
 */
package com.dalvavel.concepts.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.common.view.SliderView
import com.dalvavel.concepts.core.FingerActionKind
import com.dalvavel.concepts.core.LongPressBehavior
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElement
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementDrawAndHold
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTapKind
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTapOption
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementSlider
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementToggle
import com.dalvavel.concepts.databinding.GesturesContentBinding
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.setChecked
import com.dalvavel.concepts.view.extensions.setTextColorStateful
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import javax.inject.Inject
import timber.log.Timber

/**
 * A settings panel that inflates its own content and registers itself as the click, hover, slider
 * and state listener. It stays inert until setSettings supplies the touch input element.
 */
@SuppressLint("UseCompatLoadingForDrawables")
class GesturesSettingsView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) :
    Hilt_GesturesSettingsView(context, attrs),
    View.OnClickListener,
    View.OnHoverListener,
    SliderView.ChangeListener, Tintable,
    CanvasSettingsTouchInputElement.Listener {

    @Inject
    lateinit var bugsnagStateRecorder: BugsnagStateRecorder

    /*
        Fields
     */
    private val handHover = HandHover(context)

    // Set in init from the distinct-multitouch feature. It enables the three and four finger tap
    // rows, and showMultiFingerTap reads it to decide whether their disabled messages show.
    private var enableThreeAndFourFingers = false

    // Inflated with attachToParent true, so the layout's views become children of this view. It is
    // declared before the init block, so it exists by the time init wires listeners.
    private val binding: GesturesContentBinding =
        GesturesContentBinding.inflate(LayoutInflater.from(context), this, true)

    // Lazy so the list is first built when tintContent runs, not while the properties above init
    // are being initialized.
    private val titleViews by lazy { createTitleViews() }

    private val switches by lazy { createSwitches() }

    // Must stay lazy: an eager value would be computed before init adds the option buttons to the
    // rows and would therefore be empty.
    private val settingsOptionViews by lazy { createSettingsOptionViews() }

    // True only from the end of init until the first onLayout that reports a change, which
    // triggers the one-time scroll to selected options.
    private var firstLayout = false
    // True until the first complete onStateChanged pass. It is passed to every setChecked call so
    // that first refresh can be told apart from later ones.
    private var firstSetup = false
    // The switch listeners forward toggles only while this is true. onStateChanged clears it while
    // setting switches from state and sets it again afterwards, so refreshes never come back as
    // toggles.
    private var checkedChangeEnabled = false
    // Null until setSettings. Every setter goes through a safe call, so clicks, toggles and slider
    // moves made before then are silently ignored.
    private var canvasElement: CanvasSettingsTouchInputElement? = null
    lateinit var viewModel: FragmentsViewModel
    // Must be assigned before tintContent runs, since that method reads switch thumb colors from
    // it.
    lateinit var colorStates: ColorStates
    lateinit var toolIcons: ToolIcons

    /*
        Init
     */
    init {
        // Every slider reports to onPercentChanged and gets hover handling. Every switch maps to
        // one CanvasSettingsTouchInputElementToggle.
        binding.run {
            fingerActionThicknessSlider.setChangeListener(this@GesturesSettingsView)
            fingerActionThicknessSlider.setOnHoverListener(this@GesturesSettingsView)
            tapAndHoldDelaySlider.setChangeListener(this@GesturesSettingsView)
            tapAndHoldDelaySlider.setOnHoverListener(this@GesturesSettingsView)
            drawAndHoldDelaySlider.setChangeListener(this@GesturesSettingsView)
            drawAndHoldDelaySlider.setOnHoverListener(this@GesturesSettingsView)
            // toggle carries no checked value, so the element flips its own setting. Without the
            // checkedChangeEnabled guard, an echo from a refresh would flip the setting a second
            // time.
            enableCanvasZoom.setOnCheckedChangeListener { _, _ ->
                if (checkedChangeEnabled)
                    canvasElement?.toggle(CanvasSettingsTouchInputElementToggle.CanvasZoom)
            }
            enableCanvasRotation.setOnCheckedChangeListener { _, _ ->
                if (checkedChangeEnabled)
                    canvasElement?.toggle(CanvasSettingsTouchInputElementToggle.CanvasRotation)
            }
            enableCanvasZoomSnap.setOnCheckedChangeListener { _, _ ->
                if (checkedChangeEnabled)
                    canvasElement?.toggle(CanvasSettingsTouchInputElementToggle.CanvasZoomSnap)
            }
            enableCanvasRotationSnap.setOnCheckedChangeListener { _, _ ->
                if (checkedChangeEnabled)
                    canvasElement?.toggle(CanvasSettingsTouchInputElementToggle.CanvasRotationSnap)
            }
            enableSystemDragAndDrop.setOnCheckedChangeListener { _, _ ->
                if (checkedChangeEnabled)
                    canvasElement?.toggle(CanvasSettingsTouchInputElementToggle.DragAndDropSelections)
            }
            enableHighlightSelection.setOnCheckedChangeListener { _, _ ->
                if (checkedChangeEnabled)
                    canvasElement?.toggle(CanvasSettingsTouchInputElementToggle.HighlightSelection)
            }
            enableShapeRecognition.setOnCheckedChangeListener { _, _ ->
                if (checkedChangeEnabled)
                    // The shape recognition switch drives the DrawAndHold toggle; its checked
                    // state is read back through updateShapeRecognition.
                    canvasElement?.toggle(CanvasSettingsTouchInputElementToggle.DrawAndHold)
            }
        }

        // Plain multitouch is enough for the two-finger tap row, while the three and four finger
        // rows require distinct multitouch tracking.
        val isMultitouchSupported =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
        enableThreeAndFourFingers =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT)
        Timber.d("enableThreeAndFourFingers $enableThreeAndFourFingers")

        // The rows are filled here, so their buttons exist before the lazy lists and the first
        // onLayout scroll use them.
        createFingerActions(context)
        createTapAndHoldActions(context, binding.tapAndHoldViewScrollView)
        createMultiFingerTapActions(
            context,
            binding.twoFingerTapTitle,
            binding.twoFingerTapViewScrollView,
            binding.twoFingerTapDisabledMsg,
            isMultitouchSupported
        )
        createMultiFingerTapActions(
            context,
            binding.threeFingerTapTitle,
            binding.threeFingerTapViewScrollView,
            binding.threeFingerTapDisabledMsg,
            enableThreeAndFourFingers
        )
        createMultiFingerTapActions(
            context,
            binding.fourFingerTapTitle,
            binding.fourFingerTapViewScrollView,
            binding.fourFingerTapDisabledMsg,
            enableThreeAndFourFingers
        )

        // Set last, after all rows exist, so the first layout and the first state refresh are both
        // treated as initial.
        firstLayout = true
        firstSetup = true
    }

    /*
        Private functions
     */
    private fun createFingerActions(context: Context) {
        // One button per kind, in orderedFingerActions order. onClick later casts each button's
        // tag to FingerActionKind, so the factory's tag must be of that type.
        orderedFingerActions().forEach {
            val button = createFromFingerActionKind(it, context).apply {
                setOnClickListener(this@GesturesSettingsView)
                setOnHoverListener(this@GesturesSettingsView)
            }
            binding.fingerActionsViewScrollView.addItem(button)
        }
    }

    // Builds one multi-finger tap row. When enabled is false, the title is dimmed to 0.4 alpha,
    // the disabled message is shown, and every button is disabled with no click listener, so it
    // can never reach onClick.
    private fun createMultiFingerTapActions(
        context: Context,
        title: View,
        container: AutoHorizontalScrollView,
        disabledMsg: View? = null,
        enabled: Boolean = true
    ) {
        title.alpha = if (enabled) 1f else 0.4f
        // A null disabledMsg means there is no message to toggle, and this step is skipped.
        disabledMsg?.let { it.visible(!enabled) }

        // onClick casts these buttons' tags to CanvasSettingsTouchInputElementMultiTapOption.
        orderedMultiTapOptions().forEach {
            val button = createFromMultiTapOption(it, context).apply {
                isEnabled = enabled
                if (enabled) setOnClickListener(this@GesturesSettingsView)
            }
            container.addItem(button)
        }
    }

    // Collects the option buttons of all five rows into one flat list, row by row. Only
    // SettingsOptionView children count. tintContent tints these individually.
    private fun createSettingsOptionViews() = binding.run {
        listOf(
            fingerActionsViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
            tapAndHoldViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
            twoFingerTapViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
            threeFingerTapViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
            fourFingerTapViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>()
        ).flatten()
    }

    // The seven switches whose thumb tint is reset in tintContent.
    private fun createSwitches() = binding.run {
        listOf(
            enableSystemDragAndDrop,
            enableHighlightSelection,
            enableCanvasRotation,
            enableCanvasZoom,
            enableCanvasZoomSnap,
            enableCanvasRotationSnap,
            enableShapeRecognition
        )
    }

    // Tap-and-hold buttons get only a click listener. onClick casts their tags to
    // LongPressBehavior.
    private fun createTapAndHoldActions(context: Context, container: AutoHorizontalScrollView) {
        orderedLongPressBehaviors().forEach {
            val button = createFromLongPressBehavior(it, context)
                .apply { setOnClickListener(this@GesturesSettingsView) }
            container.addItem(button)
        }
    }

    // The text views recolored with inverseColor in tintContent, including the three disabled
    // messages.
    private fun createTitleViews() = binding.run {
        listOf(
            settingsFingerActionTitle,
            twoFingersTitle,
            tapAndHoldTitle,
            tapAndHoldDelayTitle,
            drawAndHoldTitle,
            drawAndHoldSwitchLabel,
            twoFingerTapTitle,
            threeFingerTapTitle,
            fourFingerTapTitle,
            twoFingerTapDisabledMsg,
            threeFingerTapDisabledMsg,
            fourFingerTapDisabledMsg
        )
    }

    // Each setter below forwards one choice to the element. With no element attached, the call
    // does nothing.
    private fun setFingerAction(kind: FingerActionKind) {
        canvasElement?.setFingerActionKind(kind)
    }

    // The three multi-tap setters differ only in the CanvasSettingsTouchInputElementMultiTapKind
    // they pass.
    private fun setFourFingerTapAction(option: CanvasSettingsTouchInputElementMultiTapOption) {
        canvasElement?.setMultiTapOption(CanvasSettingsTouchInputElementMultiTapKind.FourFinger, option)
    }

    private fun setTapAndHoldAction(behavior: LongPressBehavior) {
        canvasElement?.setTapAndHoldBehavior(behavior)
    }

    private fun setThreeFingerTapAction(option: CanvasSettingsTouchInputElementMultiTapOption) {
        canvasElement?.setMultiTapOption(CanvasSettingsTouchInputElementMultiTapKind.ThreeFinger, option)
    }

    private fun setTwoFingerTapAction(option: CanvasSettingsTouchInputElementMultiTapOption) {
        canvasElement?.setMultiTapOption(CanvasSettingsTouchInputElementMultiTapKind.TwoFinger, option)
    }

    // A null enabled value means the setting has not been fetched. For example, enabled = null
    // leaves the switch unchecked and the label disabled, while enabled = true checks the switch
    // and enables the label.
    private fun updateShapeRecognition(drawAndHold: CanvasSettingsTouchInputElementDrawAndHold) {
        Timber.d("updateShapeRecognition $drawAndHold")
        val fetched = drawAndHold.enabled != null
        val enabled = drawAndHold.enabled == true
        binding.run {
            setChecked(enableShapeRecognition, enabled, firstSetup)
            drawAndHoldSwitchLabel.isEnabled = fetched
        }
    }

    /*
        Overridden functions
     */
    override fun onClick(view: View?) = binding.run {
        // Finds the row by the clicked view's parent, so option buttons must be direct children of
        // a row's containerView. Views with any other parent are ignored.
        when (view?.parent) {
            tapAndHoldViewScrollView.containerView -> (view.tag as LongPressBehavior).let {
                setTapAndHoldAction(it)
            }
            twoFingerTapViewScrollView.containerView -> (view.tag as CanvasSettingsTouchInputElementMultiTapOption).let {
                setTwoFingerTapAction(it)
            }
            threeFingerTapViewScrollView.containerView -> (view.tag as CanvasSettingsTouchInputElementMultiTapOption).let {
                setThreeFingerTapAction(it)
            }
            fourFingerTapViewScrollView.containerView -> (view.tag as CanvasSettingsTouchInputElementMultiTapOption).let {
                setFourFingerTapAction(it)
            }
            fingerActionsViewScrollView.containerView -> (view.tag as FingerActionKind).let {
                setFingerAction(it)
            }
            else -> {
            }
        }
        // Makes binding.run return Unit, so the expression body matches onClick's return type.
        Unit
    }

    // Returns HandHover's result as the hover-handled flag.
    override fun onHover(view: View, event: MotionEvent) = handHover.onHover(view, event)

    // Runs its block once, on the first layout after init that reports a change, so the rows can
    // scroll to options that already have measured positions.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (firstLayout && changed) {
            firstLayout = false
            binding.run {
                twoFingerTapViewScrollView.scrollToSelected()
                threeFingerTapViewScrollView.scrollToSelected()
                fourFingerTapViewScrollView.scrollToSelected()
                fingerActionsViewScrollView.scrollToSelected()
            }
        }
    }

    // Maps the reporting slider to its setting and sends the raw percent. The thickness control is
    // matched through its inner sliderView, because that is the SliderView delivering the
    // callback. Any unmatched slider yields null and nothing is sent.
    override fun onPercentChanged(view: SliderView, slider: Int, percent: Float, fromUser: Boolean) {
        val settingsSlider = binding.run {
            when (view) {
                tapAndHoldDelaySlider -> CanvasSettingsTouchInputElementSlider.TapAndHoldActivationTime
                drawAndHoldDelaySlider -> CanvasSettingsTouchInputElementSlider.DrawAndHoldActivationTime
                fingerActionThicknessSlider.sliderView -> CanvasSettingsTouchInputElementSlider.FingerActionThickness
                else -> null
            }
        }
        settingsSlider?.let { canvasElement?.setSliderPosition(it, percent) }
    }

    // Nothing is done when a drag starts; only percent changes are forwarded.
    override fun onSliderStart(view: SliderView, index: Int) {
    }

    // Pulls the element's whole state and rewrites every control from it. If state() returns null,
    // nothing changes, and both checkedChangeEnabled and firstSetup keep their values.
    override fun onStateChanged() {
        canvasElement?.state()?.let { state ->
            Timber.d("onStateChanged $state")
            binding.run {
                checkedChangeEnabled = false
                fingerActionsViewScrollView.setSelectedTag(state.fingerAction.kind)

                // A null thickness shows empty text and passes a null position to the slider.
                fingerActionThicknessSlider.value.text = state.fingerAction.thickness?.string ?: ""
                fingerActionThicknessSlider.setPosition(state.fingerAction.thickness?.position)

                setChecked(enableCanvasZoom, state.twoFingers.canvasZoom, firstSetup)
                setChecked(enableCanvasRotation, state.twoFingers.canvasRotation, firstSetup)

                // Each snap switch is disabled when its value is null, and checked only when the
                // value is true.
                enableCanvasZoomSnap.isEnabled = state.twoFingers.canvasZoomSnap != null
                setChecked(enableCanvasZoomSnap, state.twoFingers.canvasZoomSnap == true, firstSetup)
                enableCanvasRotationSnap.isEnabled = state.twoFingers.canvasRotationSnap != null
                setChecked(
                    enableCanvasRotationSnap,
                    state.twoFingers.canvasRotationSnap == true,
                    firstSetup
                )

                tapAndHoldViewScrollView.setSelectedTag(state.tapAndHold.behavior)
                // Assumes the tap-and-hold row contains an option tagged
                // LongPressBehavior.LastUsed. Its icon follows the last used picker mode.
                tapAndHoldViewScrollView
                    .findViewWithTag<SettingsOptionView>(LongPressBehavior.LastUsed)
                    .updateIcon(state.tapAndHold.lastUsedPickerMode.icon(context))
                // Handle index 0 is the single handle these delay sliders are driven through.
                tapAndHoldDelaySlider.setHandlePosition(0, state.tapAndHold.activationTime.position)
                tapAndHoldDelayValue.text = state.tapAndHold.activationTime.string
                setChecked(enableSystemDragAndDrop, state.tapAndHold.dragAndDropSelections, firstSetup)
                setChecked(enableHighlightSelection, state.tapAndHold.highlightSelection, firstSetup)

                updateShapeRecognition(state.drawAndHold)
                drawAndHoldDelaySlider.setHandlePosition(0, state.drawAndHold.activationTime.position)
                drawAndHoldDelayValue.text = state.drawAndHold.activationTime.string

                twoFingerTapViewScrollView.setSelectedTag(
                    state.multiTap.twoFingerTap
                )
                threeFingerTapViewScrollView.setSelectedTag(
                    state.multiTap.threeFingerTap
                )
                fourFingerTapViewScrollView.setSelectedTag(
                    state.multiTap.fourFingerTap
                )

                // Must come after every setChecked call above, or those updates would be sent back
                // as toggles. Clearing firstSetup marks the initial refresh as done.
                checkedChangeEnabled = true
                firstSetup = false
            }
        }
    }

    // Stores the element at once so setters work. Listener registration and the first refresh are
    // posted to run after the current UI message, and the non-null assertion relies on this method
    // being the only place that assigns the element.
    fun setSettings(elements: CanvasElements) {
        canvasElement = elements.settingsElement().touchInputElement()
        post {
            canvasElement!!.addListener(this)
            onStateChanged()
        }
    }

    // Shows or hides the finger action section and the three and four finger rows; the two-finger
    // row is left as it is. The disabled messages appear only when shown and the device lacks
    // distinct multitouch.
    fun showMultiFingerTap(show: Boolean) = binding.run {
        settingsFingerActionTitle.visible(show)
        fingerActionsViewScrollView.visible(show)
        fingerActionThicknessSlider.visible(show)
        fingerActionDescription.visible(show)
        listOf(
            threeFingerTapViewScrollView,
            threeFingerTapTitle,
            fourFingerTapViewScrollView,
            fourFingerTapTitle
        ).forEach {
            it.visible(show)
        }
        listOf(
            threeFingerTapDisabledMsg,
            fourFingerTapDisabledMsg
        ).forEach {
            it.visible(show && !enableThreeAndFourFingers)
        }
    }

    // Exposes the draw-and-hold title view to callers outside this class.
    val drawAndHoldTitle: TextView
        get() = binding.drawAndHoldTitle

    /*
        Tintable
     */
    override fun tint(text: EditText, color: Int, hasContrast: Boolean) =
        super<Tintable>.tint(text, color, hasContrast)

    // Delegates to Tintable's default implementation.
    override fun tintAllContent(parent: ViewGroup, color: Int, inverseColor: Int) =
        super<Tintable>.tintAllContent(parent, color, inverseColor)

    // Recolors the panel: controls and titles take inverseColor, and sliders take the light
    // variant of color. colorStates must already be set.
    override fun tintContent(color: Int, inverseColor: Int) {
        binding.run {
            // Only the CompoundButton children of mainContainer get the inverse tint here.
            mainContainer.children().filterIsInstance<CompoundButton>().forEach {
                it.setTintColor(inverseColor)
            }
            titleViews.forEach { it.setTextColor(inverseColor) }
            // The second color is inverseColor with alpha 0x7F, which is about half opacity.
            drawAndHoldDelayTitle.setTextColorStateful(inverseColor, inverseColor.alpha(0x7F))
            switches.forEach {
                it.thumbTintList = colorStates.switchThumbColors()
            }
            // Only the thickness slider also receives inverseColor; the two delay sliders get just
            // the light color.
            fingerActionThicknessSlider.setThemeColors(color.lightColor(), inverseColor)
            tapAndHoldDelaySlider.setThemeColors(color.lightColor())
            drawAndHoldDelaySlider.setThemeColors(color.lightColor())
        }
        // The first access here builds the lazy list. Each option button tints itself with both
        // colors.
        settingsOptionViews.forEach {
            it.tintContent(color, inverseColor)
        }
    }
}
