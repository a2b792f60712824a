/*
 * A focusable export option tile showing a paper preview: bind sets the icon image, background,
 * foreground and label. tintContent then swaps in a plain light or dark icon background and sets
 * the label colours from the injected ColorStates.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.databinding.ExportPaperViewContentBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.extensions.ColorStates
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExportPaperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Hilt_ExportPaperView(context, attrs, defStyle), Tintable {

    @Inject
    lateinit var colorStates: ColorStates

    private val binding: ExportPaperViewContentBinding =
        ExportPaperViewContentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isFocusable = true
        binding.iconView.clipToOutline = true
    }

    override fun tintContent(backgroundColor: Int, tintColor: Int) {
        // Replaces any background passed to bind, so calling tintContent after bind discards that
        // drawable; bind again afterwards to restore it.
        binding.iconView.setBackgroundResource(
            if (backgroundColor.lightColor()) R.drawable.settings_option_background_light
            else R.drawable.settings_option_background_dark
        )
        // The label colour is keyed on whether the tint colour is light, not on the background
        // colour.
        binding.labelView.setTextColor(colorStates.textColors(tintColor.lightColor()))
    }

    /**
     * Defaults to CENTER_CROP, so a preview fills the clipped icon and anything that overflows is
     * cropped.
     */
    fun bind(
        backgroundDrawable: Drawable?,
        description: String,
        iconDrawable: Drawable?,
        imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
        foregroundDrawable: Drawable? = context.getDrawable(R.drawable.settings_option_foreground)
    ) {
        binding.iconView.setImageDrawable(iconDrawable)
        binding.labelView.text = description
        binding.iconView.background = backgroundDrawable
        binding.iconView.scaleType = imageScaleType
        binding.iconView.foreground = foregroundDrawable
        // Copies the view's current enabled state to the icon and label without changing it, so
        // setEnabled on this view must come before bind for the children to match.
        binding.iconView.isEnabled = isEnabled
        binding.labelView.isEnabled = isEnabled
    }
}
