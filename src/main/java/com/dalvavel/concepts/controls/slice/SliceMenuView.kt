/*
 * Builds a floating menu of three slicing filter toggles: include locked items, include erasers,
 * and all layers versus the active layer. Each toggle is a button whose label and tinted left icon
 * are swapped by its own private setter. showSliceMenu drives all three at once and can animate
 * the change first. setThemeColors stores the foreground color those setters tint with, then
 * recolors the text, existing icons and dividers. Taps are forwarded as a SliceMenuOption to the
 * optional listener.
 */
package com.dalvavel.concepts.controls.slice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.controls.databinding.SliceMenuContentBinding
import com.dalvavel.concepts.view.conceptsText
import com.dalvavel.concepts.view.getTintedIcon
import com.dalvavel.concepts.view.updateBackground
import com.dalvavel.concepts.view.extensions.animateTransition
import com.dalvavel.concepts.view.extensions.intrinsicCompoundDrawables

class SliceMenuView(context: Context) : FrameLayout(context), View.OnClickListener {

    interface Listener {
        fun sliceMenuTapped(option: SliceMenuOption)
    }

    /**
     * This can be set after construction. While it is null, taps are dropped, because onClick
     * calls it with a safe call.
     */
    var listener: Listener? = null

    private val binding = SliceMenuContentBinding.inflate(LayoutInflater.from(context), this, true)

    private val includeLockedBtn = binding.includeLockedBtn
    private val includeErasersBtn = binding.includeErasersBtn
    private val layersBtn = binding.layersBtn

    /**
     * These lists drive setThemeColors, which recolors every button and divider in one pass. A new
     * button or divider must be added here to follow theme changes.
     */
    private val buttonViews = listOf(includeLockedBtn, includeErasersBtn, layersBtn)
    private val dividerViews = listOf(binding.includeLockedBtnDivider, binding.layersBtnDivider)

    /**
     * This is zero until setThemeColors runs, and each setter tints its new icon with whatever
     * this holds at that moment.
     */
    private var foregroundColor = 0

    init {
        clipToOutline = true
        setBackgroundResource(R.drawable.slice_menu_background)

        elevation = context.resources.getDimension(R.dimen.selection_menu_panel_elevation)

        includeLockedBtn.setOnClickListener(this)
        layersBtn.setOnClickListener(this)
        includeErasersBtn.setOnClickListener(this)
    }

    private fun setAllLayers(allLayers: Boolean) {
        val (layersBtnText, iconResId) = if (allLayers) {
            Pair(R.string.selection_layers_all, R.drawable.ic_buttons_light_ui_filters_alllayers)
        } else {
            Pair(R.string.selection_layers_active, R.drawable.ic_buttons_light_ui_filters_activelayer)
        }

        layersBtn.setText(layersBtnText)
        layersBtn.intrinsicCompoundDrawables(context.getTintedIcon(iconResId, foregroundColor))
    }

    /**
     * True picks the include-erasers icon and false the ignore-erasers icon, each paired with its
     * label.
     */
    private fun setIncludeErasers(includeErasers: Boolean) {
        val (includeErasersBtnText, iconResId) = if (includeErasers) {
            Pair(R.string.selection_locked_include, R.drawable.ic_buttons_light_ui_filters_includeerasers)
        } else {
            Pair(R.string.selection_locked_ignore, R.drawable.ic_buttons_light_ui_filters_ignoreerasers)
        }

        includeErasersBtn.setText(includeErasersBtnText)
        includeErasersBtn.intrinsicCompoundDrawables(context.getTintedIcon(iconResId, foregroundColor))
    }

    private fun setIncludeLockedItems(locked: Boolean) {
        val (includeLockedBtnText, iconResId) = if (locked) {
            Pair(R.string.selection_locked_include, R.drawable.ic_buttons_light_ui_filters_locked)
        } else {
            Pair(R.string.selection_locked_ignore, R.drawable.ic_buttons_light_ui_filters_unlocked)
        }

        includeLockedBtn.setText(includeLockedBtnText)
        includeLockedBtn.intrinsicCompoundDrawables(context.getTintedIcon(iconResId, foregroundColor))
    }

    /**
     * The when has no else, so views other than the three buttons are ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            includeLockedBtn -> listener?.sliceMenuTapped(SliceMenuOption.IncludeLocked)
            layersBtn -> listener?.sliceMenuTapped(SliceMenuOption.Layers)
            includeErasersBtn -> listener?.sliceMenuTapped(SliceMenuOption.IncludeErasers)
        }
    }

    fun setThemeColors(colors: TintColors) {
        foregroundColor = context.conceptsText(colors.lightBackgroundColor)

        updateBackground(foregroundColor, colors)

        // Text color is set on every button, even a button with no left drawable, which skips only
        // the re-tint.
        buttonViews.forEach {
            it.setTextColor(foregroundColor)

            // Re-tint the existing left drawable, if the button has one
            val currentCompoundDrawable = it.compoundDrawables[0] ?: return@forEach

            it.intrinsicCompoundDrawables(currentCompoundDrawable.getTintedIcon(foregroundColor))
        }

        dividerViews.forEach { it.setBackgroundColor(colors.borderColor) }
    }

    /**
     * Animation is off by default. Each call resets all three buttons, so callers pass the full
     * filter state, not just the flag that changed.
     */
    fun showSliceMenu(
            includeLockedItems: Boolean,
            includeAllLayers: Boolean,
            includeErasers: Boolean,
            animate: Boolean = false
    ) {
        // The transition is requested before any of the three setters run, so it comes before
        // every text and icon change below.
        if (animate) {
            animateTransition()
        }

        setIncludeLockedItems(includeLockedItems)

        setAllLayers(includeAllLayers)

        setIncludeErasers(includeErasers)
    }
}
