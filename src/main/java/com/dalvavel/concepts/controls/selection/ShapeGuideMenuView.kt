/*
 * Builds a small floating menu with a rotate button and a scale button, each showing a text label
 * and a tinted left icon. The owner passes theme colors through setThemeColors, which stores the
 * foreground color that later state updates tint icons with. State is pushed through
 * showSelectionActive. Taps go back out through the Listener as a ShapeGuideMenuOption.
 */
package com.dalvavel.concepts.controls.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.controls.databinding.ShapeGuideMenuContentBinding
import com.dalvavel.concepts.core.SelectionScalingMode
import com.dalvavel.concepts.view.conceptsText
import com.dalvavel.concepts.view.getTintedIcon
import com.dalvavel.concepts.view.updateBackground
import com.dalvavel.concepts.view.extensions.intrinsicCompoundDrawables

internal class ShapeGuideMenuView(context: Context, private val listener: Listener) : FrameLayout(context), View.OnClickListener {
    interface Listener {
        fun shapeGuideMenuTapped(option: ShapeGuideMenuOption)
    }

    /**
     * Inflating with attachToParent true makes this FrameLayout the parent of the content, so the
     * button fields below can read from binding as soon as it is assigned.
     */
    private val binding = ShapeGuideMenuContentBinding.inflate(LayoutInflater.from(context), this, true)

    private val rotateBtn = binding.rotateBtn
    private val scaleBtn = binding.scaleBtn

    /**
     * Starts at 0 and is set only in setThemeColors, so icons built by setRotationOn or
     * setScaleMode before that call are tinted with 0 until setThemeColors re-tints them.
     */
    private var foregroundColor = 0

    init {
        // Clips the children to the view's outline, so the content keeps the shape of the menu
        // background set below.
        clipToOutline = true
        setBackgroundResource(R.drawable.picker_menu_background)

        elevation = context.resources.getDimension(R.dimen.selection_menu_panel_elevation)

        rotateBtn.setOnClickListener(this)
        scaleBtn.setOnClickListener(this)
    }

    private fun setRotationOn(rotationOn: Boolean) {
        // For example, rotationOn true gives the rotation-on label with the selected rotate icon,
        // and false gives the rotation-off label with the plain rotate icon.
        val (rotateBtnText, iconResId) = if (rotationOn) {
            Pair(R.string.selection_rotation_on, R.drawable.buttons_light_ui_btn_rotate_selected)
        } else {
            Pair(R.string.selection_rotation_off, R.drawable.buttons_light_ui_btn_rotate)
        }

        rotateBtn.setText(rotateBtnText)
        rotateBtn.intrinsicCompoundDrawables(context.getTintedIcon(iconResId, foregroundColor))
    }

    private fun setScaleMode(scaleMode: SelectionScalingMode) {
        // The when is used as an expression without an else, so it must cover every mode, and a
        // new SelectionScalingMode value needs a branch here.
        val (scaleBtnText, iconResId) = when (scaleMode) {
            SelectionScalingMode.Disabled -> Pair(R.string.scale_mode_off, R.drawable.ic_buttons_light_ui_btn_stretch)
            SelectionScalingMode.Scale -> Pair(R.string.scale_mode_scale, R.drawable.ic_buttons_light_ui_btn_scale_selected)
            SelectionScalingMode.Stretch -> Pair(R.string.scale_mode_stretch, R.drawable.ic_buttons_light_ui_btn_stretch_selected)
        }

        scaleBtn.setText(scaleBtnText)
        scaleBtn.intrinsicCompoundDrawables(context.getTintedIcon(iconResId, foregroundColor))
    }

    override fun onClick(v: View?) {
        // Only the two buttons register this listener, and the when has no else, so a click from
        // any other view reports nothing.
        when (v) {
            rotateBtn -> listener.shapeGuideMenuTapped(ShapeGuideMenuOption.Rotate)
            scaleBtn -> listener.shapeGuideMenuTapped(ShapeGuideMenuOption.Scale)
        }
    }

    fun setThemeColors(colors: TintColors) {
        // One derived color is used for the background update, the button text, the icons
        // re-tinted below and any icons built later by the setters.
        foregroundColor = context.conceptsText(colors.lightBackgroundColor)

        updateBackground(foregroundColor, colors)

        listOf(
                binding.rotateBtn,
                binding.scaleBtn
        ).forEach {
            it.setTextColor(foregroundColor)

            // Re-tint the existing left drawable, if the button has one
            val currentCompoundDrawable = it.compoundDrawables[0] ?: return@forEach

            it.intrinsicCompoundDrawables(currentCompoundDrawable.getTintedIcon(foregroundColor))
        }

        binding.divider.setBackgroundColor(colors.borderColor)
    }

    /**
     * Scaling is reduced to on or off here: true maps to Scale and false to Disabled, so Stretch
     * is never shown through this method.
     */
    fun showSelectionActive(rotateOn: Boolean, scaleOn: Boolean) {
        setRotationOn(rotateOn)
        setScaleMode(if (scaleOn) SelectionScalingMode.Scale else SelectionScalingMode.Disabled)
    }
}
