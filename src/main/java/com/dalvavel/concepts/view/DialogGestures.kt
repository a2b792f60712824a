/*
 * Shows the canvas gesture settings and sends each user change to the canvas's input controller.
 * `setSettings` stores the controller and, in a posted runnable, fills the option rows, switches
 * and delay slider from a `GestureSettings` snapshot before setting `isEnabled`. The switch
 * listeners check `isEnabled`, so filling them from settings does not write back to the
 * controller. Option buttons for tap-and-hold and for two-, three- and four-finger taps are built
 * once in `init` with this view as their click listener. `onClick` routes each click by the
 * button's parent container and reads the chosen value from its tag.
 */
package com.dalvavel.concepts.view

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import com.dalvavel.concepts.TapAndHoldDurationFormatter
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.model.BrushId
import com.dalvavel.concepts.common.view.SliderView
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasInputController
import com.dalvavel.concepts.core.GesturesOption
import com.dalvavel.concepts.core.LongPressBehavior
import com.dalvavel.concepts.databinding.DialogGesturesContentBinding
import com.dalvavel.concepts.extensions.asProgress
import com.dalvavel.concepts.extensions.asValue
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.model.GestureSettings
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.setCheckedNoAnim
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.ranges.ClosedRange

@AndroidEntryPoint
class DialogGestures @JvmOverloads constructor(context: Context, attrs: AttributeSet) : Hilt_DialogGestures(context, attrs), View.OnClickListener, View.OnHoverListener, SliderView.ChangeListener, Tintable {
    @Inject lateinit var toolIcons: @JvmSuppressWildcards Map<BrushId, Bitmap>
    @Inject lateinit var colorStates: ColorStates
    @Inject lateinit var viewModel: FragmentsViewModel
    @Inject lateinit var bugsnagStateRecorder: BugsnagStateRecorder

    private val handHover = HandHover(context)
    private val binding = DialogGesturesContentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Maps between the slider's position and seconds through `asValue` and `asProgress`; it stays
     * `0f..1f` until `setTapAndHoldDuration` replaces it with the settings' range.
     */
    private var tapAndHoldDurationRange: ClosedRange<Float> = 0f..1f
    /**
     * Stays null until `setSettings`; every write goes through the safe-call
     * `canvasInputController`, so clicks before then only change the on-screen selection.
     */
    private var canvasController: CanvasController? = null
    private val tapAndHoldFormatter = TapAndHoldDurationFormatter(context)

    private val titleViews by lazy {
        listOf(
            binding.twoFingersTitle,
            binding.tapAndHoldTitle,
            binding.tapAndHoldDelayTitle,
            binding.twoFingerTapTitle,
            binding.threeFingerTapTitle,
            binding.fourFingerTapTitle,
        )
    }
    private val switches by lazy {
        listOf(
            binding.enableSystemDragAndDrop,
            binding.enableCanvasRotation,
            binding.enableCanvasZoom,
            binding.enableCanvasZoomSnap,
            binding.enableCanvasRotationSnap,
        )
    }
    /**
     * Lazy, so it is read after `init` has added the option buttons to the four scroll views.
     */
    private val settingsOptionViews by lazy {
        listOf(
            binding.tapAndHoldViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
            binding.twoFingerTapViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
            binding.threeFingerTapViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
            binding.fourFingerTapViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
        ).flatten()
    }

    init {
        // Acts as a "settings loaded" flag: the switch listeners push to the controller only once
        // `setSettings` has set it to true.
        isEnabled = false
        binding.tapAndHoldDelaySlider.setChangeListener(this)
        binding.tapAndHoldDelaySlider.setOnHoverListener(this)
        // `enableAffectedViews` runs even while disabled, so the snap switch follows its parent
        // switch while settings are loaded.
        binding.enableCanvasZoom.setOnCheckedChangeListener { _, isChecked ->
            enableAffectedViews()
            if (isEnabled) {
                canvasInputController?.setZoomEnabled(isChecked)
            }
        }
        binding.enableCanvasRotation.setOnCheckedChangeListener { _, isChecked ->
            enableAffectedViews()
            if (isEnabled) {
                canvasInputController?.setRotationEnabled(isChecked)
            }
        }
        binding.enableCanvasZoomSnap.setOnCheckedChangeListener { _, isChecked ->
            if (isEnabled) {
                canvasInputController?.setZoomSnapEnabled(isChecked)
            }
        }
        binding.enableCanvasRotationSnap.setOnCheckedChangeListener { _, isChecked ->
            if (isEnabled) {
                canvasInputController?.setRotationSnapEnabled(isChecked)
            }
        }
        binding.enableSystemDragAndDrop.setOnCheckedChangeListener { _, isChecked ->
            if (isEnabled) {
                canvasInputController?.setSystemDragAndDropEnabled(isChecked)
            }
        }
        // Each call adds one clickable option view per enum value to the given row, in the order
        // the ordering helpers return.
        createTapAndHoldActions(context, binding.tapAndHoldViewScrollView)
        createMultiFingerTapActions(context, binding.twoFingerTapViewScrollView)
        createMultiFingerTapActions(context, binding.threeFingerTapViewScrollView)
        createMultiFingerTapActions(context, binding.fourFingerTapViewScrollView)
    }

    private val canvasInputController: CanvasInputController?
        get() = canvasController?.inputController

    /**
     * The label and handle follow every slider move, but the controller gets the new delay only
     * when the drag ends (`inProgress` false). This avoids pushing each intermediate value.
     */
    override fun onPercentChanged(view: SliderView, handle: Int, value: Float, inProgress: Boolean) {
        if (view == binding.tapAndHoldDelaySlider) {
            val durationValue = value.asValue(tapAndHoldDurationRange)
            updateTapAndHoldViews(value, durationValue)
            if (!inProgress) {
                canvasInputController?.setLongPressDelay(durationValue)
            }
        }
    }

    fun setSettings(settings: GestureSettings, canvasController: CanvasController) {
        this.canvasController = canvasController

        // Deferred to a later main-thread pass; everything in here, including turning the panel
        // on, runs after `setSettings` returns.
        post {
            binding.tapAndHoldViewScrollView.setSelectedTag(settings.tapAndHoldFingerTapAction)

            // The "last used" tap-and-hold option shows the icon of the last used brush in place
            // of its default icon.
            binding.tapAndHoldViewScrollView.findViewWithTag<SettingsOptionView>(LongPressBehavior.LastUsed).updateIcon(settings.tapAndHoldFingerLastUsed.icon(context))

            // Must run before the slider is moved, so that `onPercentChanged` converts positions
            // with the settings' range instead of the default one.
            setTapAndHoldDuration(settings.longPressDelaySecs, settings.longPressDelaySecsRange)

            binding.twoFingerTapViewScrollView.setSelectedTag(settings.twoFingerTapAction)
            binding.threeFingerTapViewScrollView.setSelectedTag(settings.threeFingerTapAction)
            binding.fourFingerTapViewScrollView.setSelectedTag(settings.fourFingerTapAction)

            // `isEnabled` is still false here, so the check-change listeners update only the
            // dependent switches and send nothing to the controller.
            binding.enableSystemDragAndDrop.setCheckedNoAnim(settings.systemDragAndDropEnabled)
            binding.enableCanvasZoom.setCheckedNoAnim(settings.twoFingerZoomEnabled)
            binding.enableCanvasRotation.setCheckedNoAnim(settings.twoFingerRotateEnabled)
            binding.enableCanvasZoomSnap.setCheckedNoAnim(settings.twoFingerZoomSnapEnabled)
            binding.enableCanvasRotationSnap.setCheckedNoAnim(settings.twoFingerRotateSnapEnabled)
            enableAffectedViews()

            // From here on, switch changes and option clicks reach the controller.
            isEnabled = true

            // A second post installs the layout transition only after the initial state has been
            // applied, so filling in the settings is not animated.
            post {
                binding.mainContainer.setLayoutTransition(LayoutTransition().apply {
                    enableTransitionType(LayoutTransition.CHANGING)
                })
            }
        }
    }

    /**
     * Recolours each child of `mainContainer` that is a `CompoundButton`, plus the titles, switch
     * thumbs, slider and every option view, with the given colours.
     */
    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        binding.mainContainer.children().filterIsInstance<CompoundButton>().forEach {
            it.setTintColor(foregroundColor)
        }

        titleViews.forEach {
            it.setTextColor(foregroundColor)
        }

        switches.forEach {
            it.thumbTintList = colorStates.switchThumbColors()
        }

        binding.tapAndHoldDelaySlider.setThemeColors(backgroundColor.lightColor())

        settingsOptionViews.forEach {
            it.tintContent(backgroundColor, foregroundColor)
        }
    }

    /**
     * A snap switch is usable only while its zoom or rotation switch is on. Its checked state is
     * kept, so turning the parent back on restores the previous snap choice.
     */
    private fun enableAffectedViews() {
        binding.enableCanvasZoomSnap.isEnabled = binding.enableCanvasZoom.isChecked
        binding.enableCanvasRotationSnap.isEnabled = binding.enableCanvasRotation.isChecked
    }

    private var firstLayout = true // Needed so the scroll views only scroll to the selected item on first layout.

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Requires both the first pass and a size change; a first layout with `changed` false
        // leaves the flag set, so a later pass can still scroll.
        if (firstLayout && changed) {
            firstLayout = false

            // Only the three multi-finger rows are scrolled to their selected item; the
            // tap-and-hold row is not.
            binding.twoFingerTapViewScrollView.scrollToSelected()
            binding.threeFingerTapViewScrollView.scrollToSelected()
            binding.fourFingerTapViewScrollView.scrollToSelected()
        }
    }

    private fun setTapAndHoldDuration(durationSecs: Float, durationSecsRange: ClosedRange<Float>) {
        tapAndHoldDurationRange = durationSecsRange

        // The seconds are converted to a slider fraction with the new range, and both the handle
        // and the label are updated from them.
        updateTapAndHoldViews(durationSecs.asProgress(durationSecsRange), durationSecs)
    }

    /**
     * These four setters all update the row's highlighted option first and then tell the
     * controller, if one is attached.
     */
    private fun setTapAndHoldAction(action: LongPressBehavior) {
        binding.tapAndHoldViewScrollView.setSelectedTag(action)
        canvasInputController?.setLongPressBehavior(action)
    }

    private fun setTwoFingerTapAction(action: GesturesOption) {
        binding.twoFingerTapViewScrollView.setSelectedTag(action)
        canvasInputController?.setTwoFingerTapOption(action)
    }

    private fun setThreeFingerTapAction(action: GesturesOption) {
        binding.threeFingerTapViewScrollView.setSelectedTag(action)
        canvasInputController?.setThreeFingerTapOption(action)
    }

    private fun setFourFingerTapAction(action: GesturesOption) {
        binding.fourFingerTapViewScrollView.setSelectedTag(action)
        canvasInputController?.setFourFingerTapOption(action)
    }

    private fun updateTapAndHoldViews(value: Float, durationValue: Float) {
        // Handle index 0, the slider's only handle as used here.
        binding.tapAndHoldDelaySlider.setHandlePosition(0, value)
        binding.tapAndHoldDelayValue.text = tapAndHoldFormatter.format(durationValue)
    }

    /**
     * Each tag-and-hold button is expected to carry its `LongPressBehavior` as its tag, which
     * `onClick` casts back.
     */
    private fun createTapAndHoldActions(context: Context, parent: AutoHorizontalScrollView) {
        orderedLongPressBehaviors().forEach { action ->
            val button = action.createFromLongPressBehavior(context)
            button.setOnClickListener(this@DialogGestures)
            parent.addItem(button)
        }
    }

    /**
     * Called once per finger-count row; each view is expected to carry its `GesturesOption` as its
     * tag, which `onClick` relies on.
     */
    private fun createMultiFingerTapActions(context: Context, parent: AutoHorizontalScrollView) {
        orderedGesturesOptions().forEach { actionId ->
            val view = actionId.createFromGesturesOption(context)
            view.setOnClickListener(this@DialogGestures)
            parent.addItem(view)
        }
    }

    /**
     * The clicked button's parent is the row's container view, which identifies the row. A view
     * with any other parent, or a null view, matches no branch and is ignored. The tag is cast to
     * the row's enum type, so a tag of the wrong type would throw.
     */
    override fun onClick(v: View?) {
        when (v?.parent) {
            binding.tapAndHoldViewScrollView.containerView -> setTapAndHoldAction(v?.tag as LongPressBehavior)
            binding.twoFingerTapViewScrollView.containerView -> setTwoFingerTapAction(v?.tag as GesturesOption)
            binding.threeFingerTapViewScrollView.containerView -> setThreeFingerTapAction(v?.tag as GesturesOption)
            binding.fourFingerTapViewScrollView.containerView -> setFourFingerTapAction(v?.tag as GesturesOption)
        }
    }

    /**
     * Registered only on the delay slider; the event and the returned consumed flag both go
     * through `HandHover`.
     */
    override fun onHover(v: View, event: MotionEvent): Boolean {
        return handHover.onHover(v, event)
    }

    /**
     * Nothing is needed at drag start; the delay is applied when `onPercentChanged` reports the
     * drag has ended.
     */
    override fun onSliderStart(sliderView: SliderView, i: Int) {}
}
