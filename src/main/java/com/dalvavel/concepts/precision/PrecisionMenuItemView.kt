/*
 * Builds one horizontal menu row from an inflated layout with a toggle (optionActive), a status
 * label (optionStatus) and a divider. The owner pushes checked state and label text through
 * setState and wires callbacks through setListeners. updateBackground stores the tint colors and
 * the light-text choice, then restyles every part of the row. setSide mirrors the row and, once
 * colors are stored, reapplies that styling from the stored values.
 */
package com.dalvavel.concepts.precision

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.drawable.ControlTitleBackground
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.databinding.PrecisionMenuItemContentBinding
import com.dalvavel.concepts.drawable.extensions.rippleRoundRectDrawable
import com.dalvavel.concepts.view.conceptsText

class PrecisionMenuItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stored together with tintColors so that setSide can rebuild the styling with the same text
     * choice.
     */
    private var useLightText: Boolean = false
    private val binding =
        PrecisionMenuItemContentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Exposed so the owner can tell which row's toggle a shared OnCheckedChangeListener callback
     * came from, by comparing the button it receives.
     */
    val optionEnabled = binding.optionActive

    private val radius = context.resources.getDimension(R.dimen.rounded_clip_radius)
    /**
     * Stays null until updateBackground first runs; while null, setSide changes only the layout
     * direction.
     */
    private var tintColors: TintColors? = null

    init {
        orientation = HORIZONTAL
        binding.optionStatus.setOnHoverListener(HandHover(context))
    }

    fun setState(enabled: Boolean, text: String, itemEnabled: Boolean = true) {
        setState(enabled, itemEnabled)
        binding.optionStatus.text = text
    }

    fun setState(enabled: Boolean, textResId: Int, itemEnabled: Boolean = true) {
        setState(enabled, itemEnabled)
        binding.optionStatus.setText(textResId)
    }

    /**
     * itemEnabled only changes alpha (1 or 0.5) and never sets isEnabled, so a dimmed row still
     * accepts taps and toggles.
     */
    private fun setState(enabled: Boolean, itemEnabled: Boolean) {
        binding.optionActive.alpha = if (itemEnabled) 1f else 0.5f
        // Setting isChecked in code fires the checked-change listener when the value changes, so
        // callers loading model state must ignore that echo.
        binding.optionActive.isChecked = enabled
        binding.optionStatus.alpha = if (itemEnabled) 1f else 0.5f
    }

    fun setListeners(
        changeListener: CompoundButton.OnCheckedChangeListener,
        tapListener: View.OnClickListener
    ) {
        binding.optionActive.setOnCheckedChangeListener(changeListener)
        binding.optionStatus.setOnClickListener(tapListener)
    }

    fun setSide(rightSide: Boolean) {
        // RTL reverses the order of the horizontal children, so the toggle and the status label
        // swap sides.
        layoutDirection = if (rightSide) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
        // Reapplies the last styling after the direction change; nothing happens before the first
        // updateBackground.
        tintColors?.let { updateBackground(it, useLightText) }
    }

    fun setTitle(resId: Int) {
        binding.optionActive.setText(resId)
    }

    fun updateBackground(tintColors: TintColors, useLightText: Boolean) {
        this.tintColors = tintColors
        this.useLightText = useLightText
        background = ControlTitleBackground(context, tintColors.backgroundColor)

        // The !! throws if the arrow drawable cannot be loaded; it is tinted with the border
        // color.
        binding.optionDivider.background =
            context.getDrawable(com.dalvavel.concepts.layers.R.drawable.ic_precision_arrow_right)!!
                .also { it.setTint(tintColors.borderColor) }

        // The same color from conceptsText is applied to both the status and the toggle labels
        // below.
        val text = conceptsText(context, !useLightText)
        binding.optionStatus.foreground = tintColors.rippleRoundRectDrawable(radius)
        binding.optionActive.foreground = tintColors.rippleRoundRectDrawable(radius)

        binding.optionStatus.setTextColor(text)
        binding.optionActive.setTextColor(text)

        // The light toggle drawable goes with light text, so the switch graphic matches the label
        // color.
        val drawable = if (useLightText) com.dalvavel.concepts.controls.R.drawable.precision_toggle_light
        else com.dalvavel.concepts.controls.R.drawable.precision_toggle
        binding.optionActive.buttonDrawable = context.getDrawable(drawable)
    }
}
