/*
 * A focusable export option tile with an icon and a description. bind sets the content, and
 * whether the background is dark decides if the tile is enabled. tintContent takes its colours
 * from the injected ColorStates.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.databinding.ExportBackgroundViewContentBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.setTintColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExportBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Hilt_ExportBackgroundView(context, attrs, defStyle), Tintable {

    /**
     * Set by Hilt through the generated base class; tintContent reads it, so calling tintContent
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var colorStates: ColorStates

    private val binding = ExportBackgroundViewContentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        isFocusable = true
        // Clips the icon to the outline of its background drawable, so the image is trimmed to
        // whatever background is set later by tintContent or setIconBackground.
        binding.iconView.clipToOutline = true
    }

    override fun tintContent(backgroundColor: Int, tintColor: Int) {
        // The background colour chooses the light or dark icon background, while the text colour
        // below depends on whether the tint colour is light.
        val light = backgroundColor.lightColor()
        binding.iconView.setTintColor(tintColor)
        binding.iconView.setBackgroundResource(
            if (light) R.drawable.settings_option_background_light
            else R.drawable.settings_option_background_dark
        )
        binding.descriptionView.setTextColor(colorStates.textColors(tintColor.lightColor()))
    }

    fun bind(
        description: String,
        icon: Drawable?,
        darkBackgroundColor: Boolean,
        imageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
        foregroundDrawable: Drawable? = context.getDrawable(R.drawable.settings_option_foreground)
    ) {
        binding.descriptionView.text = description
        binding.iconView.foreground = foregroundDrawable
        binding.iconView.setImageDrawable(icon)
        binding.iconView.scaleType = imageScaleType
        // A dark background disables the view. The same flag is copied to the icon and
        // description, so their state-based drawables and text colours match the parent.
        isEnabled = !darkBackgroundColor
        binding.iconView.isEnabled = isEnabled
        binding.descriptionView.isEnabled = isEnabled
    }

    /**
     * Overrides the background chosen by tintContent until tintContent runs again.
     */
    fun setIconBackground(backgroundResId: Int) {
        binding.iconView.setBackgroundResource(backgroundResId)
    }
}
