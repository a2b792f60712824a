/*
 * Shows the precision control: a title view plus five option rows (snap, grid, guide, measure,
 * recognition) that can be collapsed under the title. Callers must assign settingsListener before
 * any user input, and call setSide before setControlBackground because the latter dereferences
 * side with !!. setState loads model values into the rows with events muted. User toggles then
 * return through onCheckedChanged as a PrecisionMenuOption. Taps on status labels go through the
 * companion helpers to the matching SettingsListener method, and title gestures go to the
 * precisionTitle callbacks.
 */
package com.dalvavel.concepts.precision

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.dalvavel.concepts.common.view.ControlTitle
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.controls.databinding.PrecisionMenuContentBinding
import com.dalvavel.concepts.view.extensions.isDown
import com.dalvavel.concepts.view.extensions.linearLayoutParamsGravity

class PrecisionMenuView(context: Context) : FrameLayout(context), CompoundButton.OnCheckedChangeListener, ControlTitle.Listener {

    private val binding = PrecisionMenuContentBinding.inflate(LayoutInflater.from(context), this, true)

    val titleView: ControlTitle by lazy(::resolveTitleView)
    /**
     * lateinit: a tap, toggle or title gesture before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsListener: SettingsListener
    /**
     * Invoked on every down event that passes through onInterceptTouchEvent, before the children
     * handle it.
     */
    var precisionInteraction: (() -> Unit)? = null
    /**
     * Null until setSide runs; while null, swiped always reports a side change because newSide !=
     * null is true.
     */
    var side: Boolean? = null
    private var showingTitle = true
    /**
     * Cleared during setState so toggles set in code are not sent back to settingsListener as user
     * choices.
     */
    private var eventsEnabled = true
    /**
     * A getter, so each access builds a new list; it is the single place that sets the order of
     * the rows for styling, side and visibility.
     */
    private val rows
        get() = listOf(binding.snapRow, binding.gridRow, binding.guideRow, binding.measureRow, binding.recognitionRow)

    /**
     * Default colors until setControlBackground runs; setSide passes whatever is current to the
     * title.
     */
    private var tintColors = TintColors()

    data class State(
        val snapEnabled: Boolean,
        val gridEnabled: Boolean,
        val measureEnabled: Boolean,
        val recognitionEnabled: Boolean?,
        val gridText: String,
        val shapeGuideEnabled: Boolean,
        val shapeGuideActive: Boolean,
        val currentShape: String,
        val measureText: String
    )

    interface SettingsListener {
        fun snapOptionsTapped()
        fun gridTypeTapped()
        fun shapeTapped()
        fun measureTapped()
        fun recognitionOptionsTapped()
        fun precisionMenuChecked(option: PrecisionMenuOption, checked: Boolean)
        fun precisionTitleTapped()
        fun precisionTitleLongPressed()
        fun precisionTitleSwiped(sideChanged: Boolean)
    }

    init {
        this.clipChildren = false

        // Only rows appearing are animated
        binding.container.layoutTransition = LayoutTransition().apply {
            disableTransitionType(LayoutTransition.CHANGE_APPEARING)
            disableTransitionType(LayoutTransition.CHANGING)
            disableTransitionType(LayoutTransition.DISAPPEARING)
            disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
            enableTransitionType(LayoutTransition.APPEARING)
        }

        // Each row sends toggle changes to this view's onCheckedChanged and status taps to its own
        // companion helper.
        binding.gridRow.setListeners(this) { onGridRowClicked(this, it) }
        binding.snapRow.setListeners(this) { onSnapRowClicked(this, it) }
        binding.guideRow.setListeners(this) { onGuideRowClicked(this, it) }
        binding.measureRow.setListeners(this) { onMeasureRowClicked(this, it) }
        binding.recognitionRow.setListeners(this) { onRecognitionRowClicked(this, it) }

        binding.gridRow.setTitle(R.string.grid)
        binding.snapRow.setTitle(R.string.snap)
        binding.guideRow.setTitle(R.string.guide)
        binding.measureRow.setTitle(R.string.measurement)
        binding.recognitionRow.setTitle(R.string.recognition)

        binding.precisionTitleView.setDrawableResId(com.dalvavel.concepts.common.R.drawable.ic_menu_precision)
        binding.precisionTitleView.setListener(this)
    }

    @SuppressLint("RtlHardcoded")
    fun setSide(rightSide: Boolean) {
        side = rightSide

        binding.precisionTitleView.update(rightSide, tintColors)
        binding.precisionTitleView.linearLayoutParamsGravity(rightSide)

        rows.forEach { it.setSide(rightSide) }

        // Absolute LEFT/RIGHT (hence the RtlHardcoded suppression) keeps the rows on the physical
        // screen edge regardless of locale direction.
        val gravity = if (rightSide) Gravity.RIGHT else Gravity.LEFT
        binding.container.gravity = gravity
    }

    fun setControlBackground(tintColors: TintColors) {
        this.tintColors = tintColors
        binding.precisionTitleView.update(side!!, tintColors)

        // Rows get light text when the background is not light.
        rows.forEach { it.updateBackground(tintColors, !tintColors.lightBackgroundColor) }
    }

    /**
     * Checking only gridRow is enough because showContents always gives all five rows the same
     * visibility.
     */
    fun contentsShown() = binding.gridRow.visibility == VISIBLE

    fun showContents(show: Boolean) {
        // GONE removes the rows from layout so only the title takes space; switching back to
        // VISIBLE plays the APPEARING animation, the only transition type left enabled.
        val visibility = if (show) VISIBLE else GONE
        rows.forEach { it.visibility = visibility }
    }

    fun setTitleTappable(tappable: Boolean) {
        binding.precisionTitleView.isEnabled = tappable
        // The hint tooltip appears only while the title accepts taps.
        binding.precisionTitleView.tooltipText = if (tappable) context.getString(R.string.tap_to_show_precision) else null
    }

    fun showTitle(show: Boolean) {
        showingTitle = show
        binding.precisionTitleView.setTitleText(R.string.precision, show)
    }

    override fun tapped() = settingsListener.precisionTitleTapped()

    override fun longPressed() = settingsListener.precisionTitleLongPressed()

    /**
     * Reports whether the side changed, not the new side: with side = true, a swipe to false sends
     * true.
     */
    override fun swiped(newSide: Boolean) = settingsListener.precisionTitleSwiped(newSide != side)

    fun setState(state: State) {
        eventsEnabled = false
        // The snap row always shows the same short label; the guide row is checked by
        // shapeGuideActive but dimmed when shapeGuideEnabled is false.
        binding.snapRow.setState(state.snapEnabled, R.string.precision_snap_options_short)
        binding.gridRow.setState(state.gridEnabled, state.gridText)
        binding.guideRow.setState(state.shapeGuideActive, state.currentShape, state.shapeGuideEnabled)
        binding.measureRow.setState(state.measureEnabled, state.measureText)
        // For example, null gives unchecked at 0.5 alpha, false gives unchecked at full alpha, and
        // true gives checked at full alpha.
        binding.recognitionRow.setState(
            state.recognitionEnabled ?: false,
            R.string.recognition_options,
            state.recognitionEnabled != null
        )
        eventsEnabled = true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Does not consume the event: the result from super is returned, so children still receive
        // the touch.
        if (ev.isDown) precisionInteraction?.invoke()
        return super.onInterceptTouchEvent(ev)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!eventsEnabled) return

        // Matches the button against each row's toggle; a button from no row matches nothing and
        // is ignored.
        when (buttonView) {
            binding.snapRow.optionEnabled -> settingsListener.precisionMenuChecked(PrecisionMenuOption.Snap, isChecked)
            binding.gridRow.optionEnabled -> settingsListener.precisionMenuChecked(PrecisionMenuOption.Grid, isChecked)
            binding.guideRow.optionEnabled -> settingsListener
                .precisionMenuChecked(PrecisionMenuOption.Guide, isChecked)
            binding.measureRow.optionEnabled -> settingsListener
                .precisionMenuChecked(PrecisionMenuOption.Measure, isChecked)
            binding.recognitionRow.optionEnabled -> settingsListener
                .precisionMenuChecked(PrecisionMenuOption.Recognition, isChecked)
        }
    }

    private fun resolveTitleView() = binding.precisionTitleView

    companion object {
        /**
         * The helpers take the menu as a parameter because the click lambdas pass this explicitly
         * into the companion.
         */
        private fun onSnapRowClicked(menu: PrecisionMenuView, item: View) = menu.tapSnapOptions(item)

        private fun onGridRowClicked(menu: PrecisionMenuView, item: View) = menu.tapGridType(item)

        private fun onGuideRowClicked(menu: PrecisionMenuView, item: View) = menu.tapShape(item)

        private fun onMeasureRowClicked(menu: PrecisionMenuView, item: View) = menu.tapMeasure(item)

        private fun onRecognitionRowClicked(menu: PrecisionMenuView, item: View) = menu.tapRecognitionOptions(item)
    }

    /**
     * Each tap method forwards to exactly one SettingsListener callback, whatever the row view
     * argument is.
     */
    private fun tapSnapOptions(snapRow: View) = settingsListener.snapOptionsTapped()
    private fun tapGridType(gridRow: View) = settingsListener.gridTypeTapped()
    private fun tapShape(guideRow: View) = settingsListener.shapeTapped()
    private fun tapMeasure(measureRow: View) = settingsListener.measureTapped()
    private fun tapRecognitionOptions(recognitionRow: View) = settingsListener.recognitionOptionsTapped()
}
