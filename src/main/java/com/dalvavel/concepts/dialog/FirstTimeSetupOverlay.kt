/*
 * Builds a first-run overlay where the user picks handedness, a finger action, a two-finger tap
 * action and a tap-and-hold behavior, each shown as a horizontal row of option views. Every option
 * uses this overlay as its click listener, and onClick chooses its branch from the type of the
 * clicked view's tag. A handedness choice is emitted as an Event for a collector, which reports it
 * back through eventConsumed. The other three choices are written straight to the canvas
 * touch-input settings element when one exists. show() seeds the highlighted options from that
 * element's current state.
 */
package com.dalvavel.concepts.dialog

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView

import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.R as CoreCommonR
import com.dalvavel.concepts.dialog.OverlayAdapter
import com.dalvavel.concepts.dialog.setTabs
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.model.Size
import com.dalvavel.concepts.controls.SizeDefinition
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.FingerActionKind
import com.dalvavel.concepts.core.LongPressBehavior
import com.dalvavel.concepts.core.PickerMode
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTapKind
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTapOption
import com.dalvavel.concepts.databinding.FirstTimeSetupOverlayContentBinding
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.utility.deviceSupportsStylus
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.AutoHorizontalScrollView
import com.dalvavel.concepts.view.SettingsOptionView
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.createFromFingerActionKind
import com.dalvavel.concepts.view.createFromLongPressBehavior
import com.dalvavel.concepts.view.createFromMultiTapOption
import com.dalvavel.concepts.view.icon
import com.dalvavel.concepts.view.orderedFingerActions
import com.dalvavel.concepts.view.orderedLongPressBehaviors
import com.dalvavel.concepts.view.orderedMultiTapOptions
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.setDrawableTintRelative
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.CanvasViewModel

import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

import java.util.UUID
import timber.log.Timber

class FirstTimeSetupOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_FirstTimeSetupOverlay(context, attrs, defStyleAttr, Overlay.FirstTimeSetup), View.OnClickListener,
    Tintable {

    /**
     * Each instance takes a fresh random id by default, but Closed is a single object and so
     * always carries the same id. HandedChanged's generated equality compares only isLeft.
     */
    sealed class Event(
        val id: String = UUID.randomUUID().toString(),
    ) {

        /**
         * Set to true only when the clicked view's tag is Handed.Left.
         */
        data class HandedChanged(val isLeft: Boolean) : Event()

        data object Closed : Event()
    }

    /**
     * Used as view tags, so onClick and setSelectedTag can tell the handedness options apart from
     * the other rows.
     */
    enum class Handed {
        Left,
        Right,
    }

    /**
     * Inflated with attachToRoot set to true, so the content becomes a child of this overlay
     * during construction.
     */
    private val binding = FirstTimeSetupOverlayContentBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var colorStates: ColorStates

    @Inject
    lateinit var appViewModel: AppViewModel

    @Inject
    lateinit var userPrefs: UserPreferences

    @Inject
    lateinit var canvasViewModel: CanvasViewModel

    /**
     * These unsynchronized lazies are read only from init, click, show and tint callbacks in the
     * code shown here.
     */
    private val handedView by lazy(NONE) { binding.handedScrollView }
    private val fingerActionView by lazy(NONE) { binding.fingerActionScrollView }
    private val twoFingerTapActionView by lazy(NONE) { binding.twoFingerTapActionScrollView }
    private val tapHoldActionView by lazy(NONE) { binding.tapHoldActionScrollView }

    private val titles by lazy(NONE) {
        listOf(binding.handedTitle, binding.tapHoldTitle, binding.fingerActionTitle, binding.twoFingerTapTitle)
    }

    /**
     * Built once on first access, in the order handed, finger, two-finger and tap-hold, so views
     * added to these rows after that point are left out of tinting.
     */
    private val settingsOptionViews by lazy(NONE) {
        handedView.containerChildren().filterIsInstance<SettingsOptionView>() +
                fingerActionView.containerChildren().filterIsInstance<SettingsOptionView>() +
                twoFingerTapActionView.containerChildren().filterIsInstance<SettingsOptionView>() +
                tapHoldActionView.containerChildren().filterIsInstance<SettingsOptionView>()
    }

    /**
     * Private mutable source; outside code only sees the read-only flow below.
     */
    private val _events = MutableEventFlow<Event>()
    val events = _events.flow

    private val leftHanded: SettingsOptionView
    private val rightHanded: SettingsOptionView

    init {
        binding.tabBar.setOnHoverListener(HandHover(context))
        // Selecting tab 0 right away leaves the single tab highlighted before the overlay is
        // shown.
        binding.tabBar.setTabs(OverlayAdapter(context.getString(R.string.first_time_setup)))
        binding.tabBar.selectTab(binding.tabBar.getTabAt(0), true)

        leftHanded = SettingsOptionView(context).also {
            it.setOnClickListener(this)
            it.bind(
                context.getDrawable(CoreCommonR.drawable.settings_option_background_plain),
                context.getString(R.string.handed_left),
                context.getDrawable(R.drawable.handed_left),
                ImageView.ScaleType.CENTER_INSIDE
            )
            // This tag is what onClick matches to emit HandedChanged and what setSelectedTag uses
            // to highlight the option.
            it.tag = Handed.Left
            handedView.addItem(it)
        }
        rightHanded = SettingsOptionView(context).also {
            it.setOnClickListener(this)
            it.bind(
                context.getDrawable(CoreCommonR.drawable.settings_option_background_plain),
                context.getString(R.string.handed_right),
                context.getDrawable(R.drawable.handed_right),
                ImageView.ScaleType.CENTER_INSIDE
            )
            it.tag = Handed.Right
            handedView.addItem(it)
        }

        // onClick reacts to the created views only if they carry tags of the matching kind type.
        createFingerActions(context, fingerActionView)
        createTapAndHoldActions(context, tapHoldActionView)
        createMultiFingerTapActions(context, twoFingerTapActionView)

        binding.closeBtn.setOnClickListener {
            _events.add(Event.Closed)
        }
        // This must run after createTapAndHoldActions, because it looks up the LastUsed option,
        // which exists only once that row is built. Until another mode is reported, it shows the
        // ItemPicker icon.
        lastUsedPickerModeChanged(PickerMode.ItemPicker)

        // Hide the finger action settings on devices without stylus support
        if (!context.deviceSupportsStylus()) {
            binding.fingerActionTitle.visible(false)
            binding.fingerActionDescription.visible(false)
            binding.fingerActionScrollView.visible(false)
        }
    }

    /**
     * Adds one option per entry of orderedFingerActions, in that order, each routed to onClick.
     */
    private fun createFingerActions(context: Context, view: AutoHorizontalScrollView) {
        orderedFingerActions().forEach {
            val actionView = createFromFingerActionKind(it, context)
            actionView.setOnClickListener(this)
            view.addItem(actionView)
        }
    }

    /**
     * Adds one option per entry of orderedMultiTapOptions, in that order, each routed to onClick.
     */
    private fun createMultiFingerTapActions(context: Context, view: AutoHorizontalScrollView) {
        orderedMultiTapOptions().forEach {
            val actionView = createFromMultiTapOption(it, context)
            actionView.setOnClickListener(this)
            view.addItem(actionView)
        }
    }

    /**
     * Adds one option per entry of orderedLongPressBehaviors, in that order, each routed to
     * onClick.
     */
    private fun createTapAndHoldActions(context: Context, view: AutoHorizontalScrollView) {
        orderedLongPressBehaviors().forEach {
            val actionView = createFromLongPressBehavior(it, context)
            actionView.setOnClickListener(this)
            view.addItem(actionView)
        }
    }

    /**
     * Read anew on every access, so it follows whatever the view model currently holds, including
     * null.
     */
    private val canvasController: CanvasController?
        get() = canvasViewModel.canvasController

    private val canvasElements: CanvasElements?
        get() = canvasViewModel.canvasElements

    override val topBar: View
        get() = binding.heading

    override val closeButton: ImageButton
        get() = binding.closeBtn

    /**
     * Passes the handled event back to the event flow through its consumed call.
     */
    fun eventConsumed(event: Event) {
        _events.consumed(event)
    }

    /**
     * Precondition: the tap-hold row must hold a SettingsOptionView tagged LastUsed, otherwise the
     * cast throws. Only that option's icon changes.
     */
    fun lastUsedPickerModeChanged(mode: PickerMode) {
        (tapHoldActionView.getChildWithTag(LongPressBehavior.LastUsed) as SettingsOptionView).updateIcon(
            mode.icon(context)
        )
    }

    /**
     * Example: tapping the Right option highlights it and emits HandedChanged(false). For the
     * other tag types, the highlight changes even when canvasElements is null, but then no setting
     * is stored.
     */
    override fun onClick(view: View) {
        when (val tag = view.tag) {
            is Handed -> {
                handedView.setSelectedTag(tag)
                _events.add(Event.HandedChanged(tag == Handed.Left))
            }

            is FingerActionKind -> {
                fingerActionView.setSelectedTag(tag)
                // If any step of the safe-call chain is null, the write is skipped without raising
                // an error.
                canvasElements?.settingsElement()?.touchInputElement()?.setFingerActionKind(tag)
            }

            is CanvasSettingsTouchInputElementMultiTapOption -> {
                twoFingerTapActionView.setSelectedTag(tag)
                // Only the two-finger multi-tap slot is changed from this overlay.
                canvasElements?.settingsElement()?.touchInputElement()
                    ?.setMultiTapOption(CanvasSettingsTouchInputElementMultiTapKind.TwoFinger, tag)
            }

            is LongPressBehavior -> {
                tapHoldActionView.setSelectedTag(tag)
                canvasElements?.settingsElement()?.touchInputElement()?.setTapAndHoldBehavior(tag)
            }
        }
    }

    /**
     * This does nothing unless both the controller and the elements are non-null, so the row
     * highlights keep their previous state. Handedness is always reset to Right rather than read
     * from stored settings.
     */
    fun show() {
        canvasController?.let {
            canvasElements?.let { canvasElements ->
                val defaultFingerAction =
                    canvasElements.settingsElement().touchInputElement().state().fingerAction.kind
                val defaultTwoFingerTap =
                    canvasElements.settingsElement().touchInputElement().state().multiTap.twoFingerTap
                val defaultTapAndHoldBehavior =
                    canvasElements.settingsElement().touchInputElement().state().tapAndHold.behavior
                Timber.d("showing with defaults $defaultFingerAction $defaultTwoFingerTap $defaultTapAndHoldBehavior")
                // The handed highlight is set directly here, so no HandedChanged event is emitted.
                handedView.setSelectedTag(Handed.Right)
                fingerActionView.setSelectedTag(defaultFingerAction)
                twoFingerTapActionView.setSelectedTag(defaultTwoFingerTap)
                tapHoldActionView.setSelectedTag(defaultTapAndHoldBehavior)
            }
        }
    }

    override fun tint(text: EditText, color: Int, force: Boolean) {
        // The explicit super<Tintable> call selects Tintable's default implementation for this
        // method.
        super<Tintable>.tint(text, color, force)
    }

    override fun tintAllContent(group: ViewGroup, backgroundColor: Int, color: Int) {
        super<Tintable>.tintAllContent(group, backgroundColor, color)
    }

    /**
     * Colors the shell, tab bar and option views, then the "more settings" drawable and the four
     * section titles, all with the foreground color.
     */
    override fun tintContent(backgroundColor: Int, color: Int) {
        tintShell(backgroundColor, color, binding.tabBar, colorStates, settingsOptionViews)
        binding.moreSettings.setDrawableTintRelative(color)
        titles.forEach { it.setTextColor(color) }
    }

    companion object {
        /**
         * Example: if overlay_width resolves to 400 px, the width may range from 400 to 800 and
         * the default size is (400, 0), anchored to the right side.
         */
        fun sizeDefinition(resources: Resources): SizeDefinition {
            val minWidth = resources.getDimensionPixelSize(R.dimen.overlay_width)
            return SizeDefinition(
                minMaxWidth = minWidth..minWidth * 2,
                minHeight = resources.getDimensionPixelSize(R.dimen.fixed_size_overlay_min_height),
                defaultSize = Size(minWidth, 0),
                side = SizeDefinition.Side.Right,
            )
        }
    }
}
