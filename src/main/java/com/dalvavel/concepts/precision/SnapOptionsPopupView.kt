/*
 * Builds a popup panel of precision-snap controls: two tappable option tiles and four switches for
 * drawing, and two tiles and one switch for editing, plus an info button. Each tile tap or switch
 * change is forwarded to SnapOptionsListener as a call with no arguments, so the listener has to
 * read the new state back through the exposed views. setSnapOptions pushes model state into the
 * views while the whole popup is disabled, and the switch handlers check isEnabled, so that sync
 * is not reported back as user input. setThemeColors restyles everything for a light or dark
 * background using the lists built in init.
 */
package com.dalvavel.concepts.precision

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.SwitchCompat

import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElementWhileDrawing
import com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElementWhileEditing
import com.dalvavel.concepts.databinding.SnapOptionsPopupContentBinding
import com.dalvavel.concepts.view.SettingsOptionView
import com.dalvavel.concepts.view.conceptsText
import com.dalvavel.concepts.view.conceptsTextDisabled
import com.dalvavel.concepts.view.tintRippleBackground
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.setPopupBackground

/**
 * A FrameLayout that hosts the inflated popup content and sends user choices to the listener
 * passed in.
 */
class SnapOptionsPopupView(
    context: Context,
    private val listener: SnapOptionsListener
) : FrameLayout(context) {
    val binding: SnapOptionsPopupContentBinding
    val snapToGridWhileDrawing: SettingsOptionView
    val alignToGridWhileDrawing: SettingsOptionView
    val snapToGridWhileEditing: SettingsOptionView
    val keyPointsWhileEditing: SettingsOptionView
    /**
     * Holds the four option tiles in drawing-then-editing order; init uses it to set their width
     * and setThemeColors uses it to restyle them.
     */
    private val allOptionViews: List<SettingsOptionView>
    /**
     * Holds all five switches, including the editing one, so that setThemeColors tints every thumb
     * the same way.
     */
    private val switches: List<SwitchCompat>

    init {
        // Clips child content to this view's outline so nothing draws past the popup's edges.
        clipToOutline = true
        // A clickable view consumes touches, so taps on empty parts of the popup do not fall
        // through to whatever lies beneath it.
        isClickable = true
        isFocusable = false
        val layoutInflater = LayoutInflater.from(context)
        // Attaches the inflated content directly under this FrameLayout; every later step in init
        // reads binding fields, so this must run first.
        binding = SnapOptionsPopupContentBinding.inflate(layoutInflater, this, true)
        val snapToGridWhileDrawing = SettingsOptionView(context)
        snapToGridWhileDrawing.bind(
            context.getDrawable(R.drawable.settings_option_background_light),
            context.getString(com.dalvavel.concepts.R.string.precision_grid_snap),
            context.getDrawable(R.drawable.ic_snaptogrid), ImageView.ScaleType.CENTER_INSIDE
        )
        this.snapToGridWhileDrawing = snapToGridWhileDrawing
        val alignToGridWhileDrawing = SettingsOptionView(context)
        alignToGridWhileDrawing.bind(
            context.getDrawable(R.drawable.settings_option_background_light),
            context.getString(com.dalvavel.concepts.R.string.precision_grid_align),
            context.getDrawable(com.dalvavel.concepts.R.drawable.ic_aligntogrid), ImageView.ScaleType.CENTER_INSIDE
        )
        this.alignToGridWhileDrawing = alignToGridWhileDrawing
        binding.drawingOptionsScroller.autoPaddingEnabled = false
        binding.drawingOptionsScroller.addItem(snapToGridWhileDrawing)
        binding.drawingOptionsScroller.addItem(alignToGridWhileDrawing)
        snapToGridWhileDrawing.setOnClickListener { snapToGridDrawingClick() }
        alignToGridWhileDrawing.setOnClickListener { alignToGridDrawingClick() }
        // Each switch handler ignores the button and the checked value; it forwards only when the
        // popup is enabled, as described in setSnapOptions.
        binding.allowTracebackToggle.setOnCheckedChangeListener { button, isChecked ->
            allowTraceBackChanged(this, button, isChecked)
        }
        binding.allowTurnsToggle.setOnCheckedChangeListener { button, isChecked ->
            allowTurnsChanged(this, button, isChecked)
        }
        binding.autocompleteToggle.setOnCheckedChangeListener { button, isChecked ->
            autocompleteChanged(this, button, isChecked)
        }
        binding.activeLayerOnlyDrawing.setOnCheckedChangeListener { button, isChecked ->
            activeLayerDrawingChanged(this, button, isChecked)
        }
        val snapToGridWhileEditing = SettingsOptionView(context)
        snapToGridWhileEditing.bind(
            context.getDrawable(R.drawable.settings_option_background_light),
            context.getString(com.dalvavel.concepts.R.string.precision_grid_snap),
            context.getDrawable(R.drawable.ic_snaptogrid), ImageView.ScaleType.CENTER_INSIDE
        )
        this.snapToGridWhileEditing = snapToGridWhileEditing
        val keyPointsWhileEditing = SettingsOptionView(context)
        keyPointsWhileEditing.bind(
            context.getDrawable(R.drawable.settings_option_background_light),
            context.getString(com.dalvavel.concepts.R.string.precision_grid_keypoints),
            context.getDrawable(com.dalvavel.concepts.R.drawable.ic_keypoints), ImageView.ScaleType.CENTER_INSIDE
        )
        this.keyPointsWhileEditing = keyPointsWhileEditing
        binding.editingOptionsScroller.autoPaddingEnabled = false
        binding.editingOptionsScroller.addItem(snapToGridWhileEditing)
        binding.editingOptionsScroller.addItem(keyPointsWhileEditing)
        snapToGridWhileEditing.setOnClickListener { snapToGridEditingClick() }
        // The key-points tile goes through walksKeyPointEditing to listener.keyPointsEditing.
        keyPointsWhileEditing.setOnClickListener { walksKeyPointEditing() }
        binding.activeLayerOnlyEditing.setOnCheckedChangeListener { button, isChecked ->
            activeLayerEditingChanged(this, button, isChecked)
        }
        allOptionViews = listOf(
            snapToGridWhileDrawing,
            alignToGridWhileDrawing,
            snapToGridWhileEditing,
            keyPointsWhileEditing
        )
        // All four tiles get the same narrow width, which replaces whatever width they would size
        // to on their own.
        val optionWidth: Int = resources.getDimensionPixelSize(R.dimen.settings_option_width_narrow)
        for (optionView in allOptionViews) {
            optionView.overrideWidth(optionWidth)
        }
        switches = listOf(
            binding.allowTracebackToggle,
            binding.allowTurnsToggle,
            binding.autocompleteToggle,
            binding.activeLayerOnlyDrawing,
            binding.activeLayerOnlyEditing
        )
        // The info button always forwards to the listener; nothing checks isEnabled here.
        binding.infoBtn.setOnClickListener { infoButtonClick(this, it) }
    }

    /**
     * Reports only that the turns switch changed, never its new value, and stays silent while
     * setSnapOptions has the popup disabled.
     */
    private fun allowTurnsChanged(
        snapOptionsPopupView: SnapOptionsPopupView,
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        if (snapOptionsPopupView.isEnabled) {
            listener.allowTurns()
        }
    }

    private fun autocompleteChanged(
        snapOptionsPopupView: SnapOptionsPopupView,
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        if (snapOptionsPopupView.isEnabled) {
            listener.autocomplete()
        }
    }

    private fun activeLayerDrawingChanged(
        snapOptionsPopupView: SnapOptionsPopupView,
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        if (snapOptionsPopupView.isEnabled) {
            listener.activeLayerDrawing()
        }
    }

    private fun activeLayerEditingChanged(
        snapOptionsPopupView: SnapOptionsPopupView,
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        if (snapOptionsPopupView.isEnabled) {
            listener.activeLayerEditing()
        }
    }

    /**
     * Exposed so the listener can read the checked state, because the change callbacks do not pass
     * it.
     */
    val activeLayerOnlyDrawing: SwitchCompat
        get() = binding.activeLayerOnlyDrawing

    /**
     * Tile handlers forward unconditionally; they do not check isEnabled the way the switch
     * handlers do.
     */
    private fun walksKeyPointEditing() {
        listener.keyPointsEditing()
    }

    private fun allowTraceBackChanged(
        snapOptionsPopupView: SnapOptionsPopupView,
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        if (snapOptionsPopupView.isEnabled) {
            listener.allowTraceback()
        }
    }

    private fun snapToGridEditingClick() {
        listener.snapToGridEditing()
    }

    val activeLayerOnlyEditing: SwitchCompat
        get() = binding.activeLayerOnlyEditing

    private fun snapToGridDrawingClick() {
        listener.snapToGrid()
    }

    private fun infoButtonClick(
        snapOptionsPopupView: SnapOptionsPopupView,
        view: View?
    ) {
        listener.snapOptionsInfoTapped()
    }

    private fun alignToGridDrawingClick() {
        listener.alignToGrid()
    }

    val allowTraceback: SwitchCompat
        get() = binding.allowTracebackToggle
    val allowTurns: SwitchCompat
        get() = binding.allowTurnsToggle
    val autocomplete: SwitchCompat
        get() = binding.autocompleteToggle

    /**
     * Mirrors the given model into the controls. A null drawing value means that option does not
     * apply: it is shown unchecked and disabled. For example, drawing.snapToGrid = null gives
     * isSelected false and isEnabled false, while true gives both true.
     */
    fun setSnapOptions(
        drawing: CanvasPrecisionSnapElementWhileDrawing,
        editing: CanvasPrecisionSnapElementWhileEditing
    ) {
        // Disabled while syncing so the toggle listeners don't report these changes
        isEnabled = false
        // Tiles use isSelected for their on state, not a checked state.
        snapToGridWhileDrawing.isSelected = drawing.snapToGrid ?: false
        snapToGridWhileDrawing.isEnabled = drawing.snapToGrid != null
        alignToGridWhileDrawing.isSelected = drawing.alignToGrid ?: false
        alignToGridWhileDrawing.isEnabled = drawing.alignToGrid != null
        // setChecked fires the switch's change listener, and the handler then sees isEnabled
        // false, so nothing reaches the listener.
        binding.allowTurnsToggle.setChecked(drawing.allowTurns ?: false)
        binding.allowTurnsToggle.isEnabled = drawing.allowTurns != null
        binding.allowTracebackToggle.setChecked(drawing.allowTraceback ?: false)
        binding.allowTracebackToggle.isEnabled = drawing.allowTraceback != null
        binding.autocompleteToggle.setChecked(drawing.autocomplete ?: false)
        binding.autocompleteToggle.isEnabled = drawing.autocomplete != null
        binding.activeLayerOnlyDrawing.setChecked(drawing.activeLayerOnly ?: false)
        binding.activeLayerOnlyDrawing.isEnabled = drawing.activeLayerOnly != null
        // The editing controls only get their on state; their enabled flags are never changed
        // here, so a null value just shows them as off.
        snapToGridWhileEditing.isSelected = editing.snapToGrid ?: false
        keyPointsWhileEditing.isSelected = editing.snapToKeyPoints ?: false
        binding.activeLayerOnlyEditing.setChecked(editing.activeLayerOnly ?: false)
        // Turning the popup back on lets later user toggles reach the listener again.
        isEnabled = true
    }

    /**
     * Restyles the popup for the given palette; it can be called again whenever the theme changes.
     */
    fun setThemeColors(tintColors: TintColors) {
        setPopupBackground(tintColors.backgroundColor)
        // lightBackgroundColor is used as a flag that picks the light or dark variant of text
        // colours and tile drawables.
        val lightText = tintColors.lightBackgroundColor
        val textColor = conceptsText(context, lightText)
        tintRippleBackground(binding.infoBtn, lightText)
        binding.infoBtn.setTintColor(tintColors.subduedTextColor)
        binding.overlayTitle.setTextColor(textColor)
        binding.snapWhileDrawingTitle.setTextColor(textColor)
        binding.snapWhileEditingTitle.setTextColor(textColor)
        // Each tile gets its own newly loaded background and foreground drawables; the !! makes
        // this throw if a drawable cannot be loaded.
        allOptionViews.forEach {
            it.updateLightDark(lightText,
                context.getDrawable(if (lightText) R.drawable.settings_option_background_light
                else R.drawable.settings_option_background_dark)!!,
                context.getDrawable(if (lightText) R.drawable.settings_option_foreground_light
                else R.drawable.settings_option_foreground_dark)!!
            )
        }
        // In a ColorStateList the first matching state set wins, so a disabled switch gets the
        // theme's disabled text colour, and an enabled one always gets conceptsText(context,
        // false), whatever the background.
        switches.forEach { switch ->
            switch.thumbTintList = ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(
                    conceptsTextDisabled(
                        context,
                        lightText
                    ), conceptsText(context, false)))
        }
    }
}
