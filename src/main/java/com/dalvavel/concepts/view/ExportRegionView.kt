/*
 * A focusable export region tile. setStatus shows or hides it and enables or disables its icon and
 * description. Text comes from either bind overload, and the longer one also sets the icon image,
 * foreground and scaling. tintContent picks a light or dark icon background and takes its text and
 * disabled-icon colours from the injected ColorStates, using that same lightness.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.databinding.ExportRegionViewContentBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.setTintColorWithEnabled
import com.dalvavel.concepts.view.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExportRegionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Hilt_ExportRegionView(context, attrs, defStyle), Tintable {

    @Inject
    lateinit var colorStates: ColorStates

    private val binding = ExportRegionViewContentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        isFocusable = true
        binding.iconView.clipToOutline = true
    }

    override fun tintContent(backgroundColor: Int, tintColor: Int) {
        val light = backgroundColor.lightColor()
        binding.iconView.setBackgroundResource(
            if (light) R.drawable.settings_option_background_light
            else R.drawable.settings_option_background_dark
        )
        // The normal tint and the disabled colour are both chosen from the background's lightness,
        // the same flag that picked the background above.
        binding.iconView.setTintColorWithEnabled(tintColor, colorStates.exportOptionDisabledColor(light))
        binding.descriptionView.setTextColor(colorStates.exportOptionTextColor(light))
    }

    /**
     * Changes only the text and leaves the icon, foreground and scaling from any earlier bind or
     * from the layout.
     */
    fun bind(description: String) {
        binding.descriptionView.text = description
    }

    fun bind(
        description: String,
        icon: Drawable?,
        imageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
        foregroundDrawable: Drawable? = context.getDrawable(R.drawable.settings_option_foreground)
    ) {
        binding.descriptionView.text = description
        binding.iconView.foreground = foregroundDrawable
        binding.iconView.setImageDrawable(icon)
        binding.iconView.scaleType = imageScaleType
    }

    fun setStatus(active: Boolean, enabled: Boolean) {
        // active goes to the whole view through visible, while enabled applies only to the icon
        // and description, so the view itself keeps its own enabled state.
        visible(active)
        binding.iconView.isEnabled = enabled
        binding.descriptionView.isEnabled = enabled
    }
}
