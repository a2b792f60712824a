/*
 * Shows a floating menu for picker tools and for a live selection, and reports each button tap to
 * a listener. It holds two inflated panels: an inactive one with picking options (mode, partial,
 * locked, layers, alpha, erasers, back) and an active one with transform options (rotate, scale,
 * set scale, filters). Each show method hides one panel, shows the other, toggles single buttons
 * and then refreshes their label and tinted icon. Taps never change state here; the caller must
 * call a show method again to display the new value. Call setThemeColors first, because every icon
 * is tinted with the stored foregroundColor, which stays 0 until then.
 */
package com.dalvavel.concepts.controls.selection

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.controls.databinding.PickerMenuContentBinding
import com.dalvavel.concepts.core.PickerMode
import com.dalvavel.concepts.core.ui.ToolPopUpOption
import com.dalvavel.concepts.core.ui.ToolPopUpScalingMode
import com.dalvavel.concepts.view.conceptsText
import com.dalvavel.concepts.view.getTintedIcon
import com.dalvavel.concepts.view.updateBackground
import com.dalvavel.concepts.view.extensions.animateTransition
import com.dalvavel.concepts.view.extensions.intrinsicCompoundDrawables
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible

class PickerMenuView(context: Context) : FrameLayout(context), View.OnClickListener {

    /**
     * Inflates the content with this FrameLayout as parent, so both panels become children of this
     * view.
     */
    private val binding: PickerMenuContentBinding = PickerMenuContentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The show methods keep exactly one of these two panels visible at a time.
     */
    private val pickerMenuActive = binding.pickerMenuActive.root
    private val pickerMenuInactive = binding.pickerMenuInactive.root
    private val modeBtn = binding.pickerMenuInactive.modeBtn
    private val partialBtn = binding.pickerMenuInactive.partialBtn
    private val includeLockedBtn = binding.pickerMenuInactive.includeLockedBtn
    private val layersBtn = binding.pickerMenuInactive.layersBtn

    private val rotateBtn = binding.pickerMenuActive.rotateBtn
    private val scaleBtn = binding.pickerMenuActive.scaleBtn
    private val setScaleBtn = binding.pickerMenuActive.setScaleBtn
    private val alphaBtn = binding.pickerMenuInactive.alphaBtn
    private val filterBtn = binding.pickerMenuActive.filtersBtn
    private val backBtn = binding.pickerMenuInactive.backBtn
    private val includeEraserBtn = binding.pickerMenuInactive.includeErasersBtn

    /**
     * Tint for text and icons, set only by setThemeColors; icons built before that call are tinted
     * with 0.
     */
    private var foregroundColor = 0

    /**
     * Buttons whose text color and first compound drawable are retinted in setThemeColors; backBtn
     * is tinted on its own there.
     */
    private val buttonViews = listOf(
        modeBtn, partialBtn, includeLockedBtn, layersBtn, alphaBtn, rotateBtn, scaleBtn, filterBtn,
        includeEraserBtn, setScaleBtn)

    /**
     * Receives every tap as a ToolPopUpOption; while null, taps are dropped.
     */
    var listener: Listener? = null

    init {
        // Clips children to the background outline so the elevated panel keeps its shape.
        clipToOutline = true
        elevation = context.resources.getDimension(com.dalvavel.concepts.toolwheel.R.dimen.selection_menu_panel_elevation)

        modeBtn.setOnClickListener(this)
        partialBtn.setOnClickListener(this)
        includeLockedBtn.setOnClickListener(this)
        layersBtn.setOnClickListener(this)
        rotateBtn.setOnClickListener(this)
        scaleBtn.setOnClickListener(this)
        setScaleBtn.setOnClickListener(this)
        alphaBtn.setOnClickListener(this)
        includeEraserBtn.setOnClickListener(this)
        filterBtn.setOnClickListener(this)
        backBtn.setOnClickListener(this)
    }

    /**
     * Picks a string and icon pair from the flag: true gives the all-layers label and icon, false
     * the active-layer ones; the icon is tinted with the current foregroundColor.
     */
    private fun setAllLayers(allLayers: Boolean) {
        val (str, iconRes) =
            if (allLayers) R.string.selection_layers_all to
                R.drawable.ic_buttons_light_ui_filters_alllayers
            else R.string.selection_layers_active to
                R.drawable.ic_buttons_light_ui_filters_activelayer

        layersBtn.setText(str)
        layersBtn.intrinsicCompoundDrawables(context.getTintedIcon(iconRes, foregroundColor))
    }

    /**
     * A true ignoreAlpha shows the "alpha off" label and icon, false shows "alpha on".
     */
    private fun setIgnoreAlpha(ignoreAlpha: Boolean) {
        val (str, iconRes) =
            if (ignoreAlpha) R.string.selection_alpha_off to R.drawable.popup_alphaoff
            else R.string.selection_alpha_on to R.drawable.popup_alphaon

        alphaBtn.setText(str)
        alphaBtn.intrinsicCompoundDrawables(context.getTintedIcon(iconRes, foregroundColor))
    }

    /**
     * Uses the same include and ignore strings as the locked-layers button; only the icon tells
     * the two apart.
     */
    private fun setIncludeErasers(includeErasers: Boolean) {
        val (str, iconRes) =
            if (includeErasers) {
                R.string.selection_locked_include to
                    R.drawable.ic_buttons_light_ui_filters_includeerasers
            } else {
                R.string.selection_locked_ignore to
                    R.drawable.ic_buttons_light_ui_filters_ignoreerasers
            }
        includeEraserBtn.setText(str)
        includeEraserBtn.intrinsicCompoundDrawables(context.getTintedIcon(iconRes, foregroundColor))
    }

    /**
     * The locked icon comes from the common module's resources, while the unlocked icon comes from
     * this module's.
     */
    private fun setIncludeLockedLayers(includeLocked: Boolean) {
        val (str, iconRes) =
            if (includeLocked) {
                R.string.selection_locked_include to com.dalvavel.concepts.common.R.drawable.ic_buttons_light_ui_filters_locked
            } else {
                R.string.selection_locked_ignore to
                    R.drawable.ic_buttons_light_ui_filters_unlocked
            }
        includeLockedBtn.setText(str)
        includeLockedBtn.intrinsicCompoundDrawables(context.getTintedIcon(iconRes, foregroundColor))
    }

    /**
     * Maps the picker mode to a label and icon, and shows the partial button only for Lasso, so
     * ColorPicker and ItemPicker hide it.
     */
    private fun setModeButton(mode: PickerMode, animate: Boolean) {
        val (str, iconRes) =
            when (mode) {
                PickerMode.ColorPicker ->
                    R.string.selection_menu_color_picker to
                        R.drawable.ic_buttons_light_ui_btn_colorpicker
                PickerMode.ItemPicker ->
                    R.string.selection_menu_item_picker to
                        R.drawable.ic_buttons_light_ui_selection_crosshairs
                PickerMode.Lasso -> R.string.selection_menu_item_lasso to R.drawable.ic_buttons_light_ui_selection_lasso
            }
        // Starts the transition before any visibility change so the changes below are animated.
        if (animate) animateTransition()
        partialBtn.visible(mode == PickerMode.Lasso)
        // A string id of 0 gives empty text instead of a getString lookup, which would throw for
        // an invalid id.
        modeBtn.text = if (str == 0) "" else context.getString(str)
        modeBtn.intrinsicCompoundDrawables(context.getTintedIcon(iconRes, foregroundColor))
        modeBtn.visible(true)
    }

    private fun setPartial(partial: Boolean) {
        val (str, iconRes) =
            if (partial) {
                R.string.selection_partial to R.drawable.ic_buttons_light_ui_filters_partial
            } else {
                R.string.selection_complete to R.drawable.ic_buttons_light_ui_filters_complete
            }
        partialBtn.setText(str)
        partialBtn.intrinsicCompoundDrawables(context.getTintedIcon(iconRes, foregroundColor))
    }

    /**
     * True shows the selected rotate icon, false shows the plain one.
     */
    private fun setRotationOn(rotationOn: Boolean) {
        val (str, iconRes) =
            if (rotationOn) {
                R.string.selection_rotation_on to
                    R.drawable.buttons_light_ui_btn_rotate_selected
            } else {
                R.string.selection_rotation_off to R.drawable.buttons_light_ui_btn_rotate
            }
        rotateBtn.setText(str)
        rotateBtn.intrinsicCompoundDrawables(context.getTintedIcon(iconRes, foregroundColor))
    }

    /**
     * Disabled uses the unselected stretch icon; Scale and Stretch use their selected icons.
     */
    private fun setScaleMode(mode: ToolPopUpScalingMode) {
        val (str, iconRes) =
            when (mode) {
                ToolPopUpScalingMode.Disabled ->
                    R.string.scale_mode_off to R.drawable.ic_buttons_light_ui_btn_stretch
                ToolPopUpScalingMode.Scale ->
                    R.string.scale_mode_scale to R.drawable.ic_buttons_light_ui_btn_scale_selected
                ToolPopUpScalingMode.Stretch ->
                    R.string.scale_mode_stretch to R.drawable.ic_buttons_light_ui_btn_stretch_selected
            }
        scaleBtn.setText(str)
        scaleBtn.intrinsicCompoundDrawables(context.getTintedIcon(iconRes, foregroundColor))
    }

    /**
     * Hides the whole view only while the active panel is showing, so the picker panel is never
     * hidden here. INVISIBLE keeps the layout space. No show method in this class makes the view
     * visible again.
     */
    fun hideActiveSelectionMenu() {
        if (pickerMenuActive.visibility == View.VISIBLE) {
            visibility = INVISIBLE
        }
    }

    /**
     * Reads the listener once into a local. The when matches the tapped view against each button;
     * any other view is ignored.
     */
    override fun onClick(view: View?) {
        val listener = listener
        when (view) {
            modeBtn -> listener?.pickerMenuTapped(ToolPopUpOption.PickerMode)
            partialBtn -> listener?.pickerMenuTapped(ToolPopUpOption.IncludePartialItems)
            includeLockedBtn -> listener?.pickerMenuTapped(ToolPopUpOption.IncludeLockedItems)
            layersBtn -> listener?.pickerMenuTapped(ToolPopUpOption.IncludeAllLayers)
            rotateBtn -> listener?.pickerMenuTapped(ToolPopUpOption.RotationMode)
            scaleBtn -> listener?.pickerMenuTapped(ToolPopUpOption.ScalingMode)
            alphaBtn -> listener?.pickerMenuTapped(ToolPopUpOption.IgnoreAlpha)
            filterBtn -> listener?.pickerMenuTapped(ToolPopUpOption.Filters)
            backBtn -> listener?.pickerMenuTapped(ToolPopUpOption.Back)
            setScaleBtn -> listener?.pickerMenuTapped(ToolPopUpOption.SetScale)
            includeEraserBtn -> listener?.pickerMenuTapped(ToolPopUpOption.IncludeEraserStrokes)
        }
    }

    /**
     * Derives foregroundColor from the light background through conceptsText, then applies it to
     * the background, text and icons.
     */
    fun setThemeColors(colors: TintColors) {
        val lightBackgroundColor = colors.lightBackgroundColor
        foregroundColor = context.conceptsText(lightBackgroundColor)

        updateBackground(foregroundColor, colors)

        modeBtn.background = ColorDrawable(colors.borderColor)
        filterBtn.background = ColorDrawable(colors.borderColor)
        // The filters icon is built fresh from its resource, not retinted from its current
        // drawable.
        filterBtn.intrinsicCompoundDrawables(
            context.getTintedIcon(R.drawable.ic_selection_filters, foregroundColor))
        backBtn.setTintColor(foregroundColor)

        // Icons already on the buttons were tinted with the old color, so each left drawable is
        // retinted in place.
        for (view in buttonViews) {
            view.setTextColor(foregroundColor)
            // compoundDrawables[0] is the left drawable; buttons without one are skipped.
            view.compoundDrawables[0]?.let {
                view.intrinsicCompoundDrawables(it.getTintedIcon(foregroundColor))
            }
        }
    }

    /**
     * Shows only the alpha toggle on the picker panel, plus the mode and back buttons when
     * requested; the mode button shows the color picker.
     */
    fun showColorPickerMenu(showModeButton: Boolean, ignoreAlpha: Boolean, showBack: Boolean) {
        pickerMenuActive.visible(false)
        if (showModeButton) {
            setModeButton(PickerMode.ColorPicker, false)
        } else {
            modeBtn.visible(false)
        }
        pickerMenuInactive.visible(true)
        includeLockedBtn.visible(false)
        layersBtn.visible(false)
        partialBtn.visible(false)
        alphaBtn.visible(true)
        includeEraserBtn.visible(false)
        backBtn.visible(showBack)
        setIgnoreAlpha(ignoreAlpha)
    }

    /**
     * A null flag hides its button and skips its label update. For example, includeLocked = null,
     * allLayers = true and includeErasers = null show only the layers button, labeled all layers.
     */
    fun showGenericPickerMenu(
        showFilters: Boolean,
        includeLocked: Boolean?,
        allLayers: Boolean?,
        includeErasers: Boolean?,
        showBack: Boolean,
        animate: Boolean = false
    ) {
        if (animate) animateTransition()
        pickerMenuActive.visible(false)
        pickerMenuInactive.visible(true)
        includeLockedBtn.visible(includeLocked != null)
        layersBtn.visible(allLayers != null)
        includeEraserBtn.visible(includeErasers != null)
        backBtn.visible(showBack)
        filterBtn.visible(showFilters)
        modeBtn.visible(false)
        partialBtn.visible(false)
        alphaBtn.visible(false)

        // Labels update only after the visibility changes; the order of these three calls does not
        // matter because each touches a different button.
        if (includeErasers != null) {
            setIncludeErasers(includeErasers)
        }
        if (includeLocked != null) {
            setIncludeLockedLayers(includeLocked)
        }
        if (allLayers != null) {
            setAllLayers(allLayers)
        }
    }

    /**
     * With animate true, animateTransition runs here and again inside setModeButton.
     */
    fun showItemPickerMenu(
        includeLocked: Boolean,
        allLayers: Boolean,
        showBack: Boolean,
        animate: Boolean = false
    ) {
        if (animate) animateTransition()

        pickerMenuActive.visible(false)
        // This call also hides the partial button, because ItemPicker is not Lasso.
        setModeButton(PickerMode.ItemPicker, animate)
        pickerMenuInactive.visible(true)
        includeLockedBtn.visible(true)
        layersBtn.visible(true)
        partialBtn.visible(false)
        alphaBtn.visible(false)
        includeEraserBtn.visible(false)
        backBtn.visible(showBack)
        setIncludeLockedLayers(includeLocked)
        setAllLayers(allLayers)
    }

    /**
     * The only menu that shows the partial button, next to the locked and layers toggles; it never
     * animates.
     */
    fun showLassoMenu(
        partial: Boolean,
        includeLocked: Boolean,
        allLayers: Boolean,
        showBack: Boolean
    ) {
        pickerMenuActive.visible(false)
        // This call already shows the partial button for Lasso; the line below keeps it visible.
        setModeButton(PickerMode.Lasso, false)
        pickerMenuInactive.visible(true)
        includeLockedBtn.visible(true)
        layersBtn.visible(true)
        partialBtn.visible(true)
        alphaBtn.visible(false)
        includeEraserBtn.visible(false)
        backBtn.visible(showBack)
        setPartial(partial)
        setIncludeLockedLayers(includeLocked)
        setAllLayers(allLayers)
    }

    /**
     * Switches to the transform panel and updates only the rotate and scale labels; the filters
     * and set-scale buttons are shown or hidden but keep their labels.
     */
    fun showSelectionActive(
        rotationOn: Boolean,
        mode: ToolPopUpScalingMode,
        showFilters: Boolean,
        showSetScale: Boolean
    ) {
        pickerMenuInactive.visible(false)
        pickerMenuActive.visible(true)
        filterBtn.visible(showFilters)
        setScaleBtn.visible(showSetScale)
        setRotationOn(rotationOn)
        setScaleMode(mode)
    }

    /**
     * Callback for menu taps; the receiver decides what each option changes and then redraws the
     * menu through the show methods.
     */
    interface Listener {
        fun pickerMenuTapped(option: ToolPopUpOption)
    }
}
