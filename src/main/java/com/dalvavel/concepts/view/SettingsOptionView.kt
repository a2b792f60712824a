/*
 * A focusable option tile that inflates a title, description, icon and lock badge into itself and
 * lets callers fill and recolor them. The bind overloads set text, icon and lock state. setEnabled
 * and setSelected adjust the icon's alpha and elevation and the description's weight. tintContent
 * recolors everything from a background and foreground color, and circleIsTintable decides whether
 * the icon keeps its own colors. colorStates is a lateinit field, so tintContent and
 * updateLightDark throw if they run before it is injected.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.databinding.SettingsOptionViewContentBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.tintLockedBadge
import com.dalvavel.concepts.view.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A settings option view that consists of the title text, description, background and an image
 * that has clip to outline set to true.
 */
@AndroidEntryPoint
class SettingsOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_SettingsOptionView(context, attrs, defStyleAttr), Tintable {

    @Inject
    lateinit var colorStates: ColorStates

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view. The
     * property initializer runs before init, so the icon exists when init turns on its clipping.
     */
    private val binding = SettingsOptionViewContentBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Defaults to true, so tintContent recolors the icon unless setCircleTintable(false) was
     * called first.
     */
    private var circleIsTintable = true

    init {
        background = context.getDrawable(R.drawable.settings_option_item_background)
        isFocusable = true
        binding.iconView.clipToOutline = true
    }

    /**
     * Binds a title and description and tags the view.
     *
     * @param description The text set to the description view.
     * @param tag The object that identifies what is tagged on this settings option view.
     * @param title The text that is going to be displayed as the header for this view.
     */
    fun bind(
        description: String,
        tag: Any,
        title: String,
    ) {
        // This overload always shows the title and stores tag on the view itself, so a caller can
        // identify the option from the view.
        binding.titleView.visibility = VISIBLE
        binding.titleView.text = title
        this.tag = tag
        binding.descriptionView.text = description
    }

    /**
     * Call this method if you're wanting to use a drawable as your image.
     *
     * @param background The background of the icon.
     * @param text The text set to the description view.
     * @param image The drawable to show in the image view.
     * @param imageScaleType The scale type to be applied to the image.
     * @param title The text that is going to be displayed as the header for this view.
     * @param isLocked Whether the locked badge is shown.
     */
    fun bind(
        background: Drawable?,
        text: String,
        image: Drawable? = null,
        imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
        title: String? = null,
        isLocked: Boolean = false,
    ) {
        binding.iconView.setImageDrawable(image)

        // A null title leaves the title's text and visibility unchanged, so a title shown by an
        // earlier bind stays visible.
        title?.let {
            binding.titleView.text = it
            binding.titleView.visibility = VISIBLE
        }

        // Always called, so with the default false each bind hides a badge left by an earlier one.
        setLocked(isLocked)

        binding.descriptionView.text = text
        binding.iconView.setBackground(background)
        binding.iconView.scaleType = imageScaleType
    }

    fun overrideWidth(overrideValue: Int) {
        // Writes the width into the existing layout params without requesting a layout itself, so
        // it is seen on the next layout pass.
        binding.settingsOption.layoutParams.width = overrideValue
    }

    /**
     * Can be used to prevent the circle from getting tinted when calling tintContent().
     *
     * @param tintable Whether the circle will be affected by tintContent.
     */
    fun setCircleTintable(tintable: Boolean) {
        circleIsTintable = tintable
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled icon is drawn at half opacity with zero elevation, so it also loses its
        // shadow.
        binding.iconView.alpha = if (enabled) 1.0f else 0.5f

        binding.iconView.elevation = (if (enabled)
            context.resources.getDimension(R.dimen.settings_option_circle_elevation) else 0f)
    }

    fun setLocked(isLocked: Boolean) {
        binding.lockedView.visible(isLocked)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.descriptionView.setTypeface(typeface)
    }

    override fun tintContent(background: Int, foreground: Int) {
        // isLight comes from the background, but the description colors use the foreground's own
        // lightness, so the two checks can disagree.
        lightColor(background).let { isLight ->
            binding.descriptionView.setTextColor(
                colorStates.textColors(lightColor(foreground))
            )

            binding.titleView.setTextColor(foreground)

            // A non-tintable circle is treated as light for both the foreground overlay and the
            // lock badge. mutate gives this view its own copy of the drawable's state.
            binding.iconView.foreground =
                context.getDrawable(
                    colorStates.settingsCircleForeground(isLight || !circleIsTintable)
                )!!.mutate()

            binding.lockedView.tintLockedBadge(isLight || !circleIsTintable)

            // When the circle is not tintable, the icon's tint and background stay as set by bind
            // or updateBackground.
            if (circleIsTintable) {
                binding.iconView.setTintColor(foreground)
                binding.iconView.setBackgroundResource(
                    if (isLight) {
                        R.drawable.settings_option_background_light
                    } else {
                        R.drawable.settings_option_background_dark
                    }
                )
            }
        }
    }

    fun updateBackground(background: Drawable) {
        binding.iconView.background = background
    }

    fun updateIcon(background: Drawable) {
        binding.iconView.setImageDrawable(background)
    }

    fun updateLabel(label: String) {
        binding.descriptionView.text = label
    }

    fun updateLightDark(
        isLight: Boolean,
        background: Drawable,
        foreground: Drawable,
    ) {
        // Unlike tintContent, this ignores circleIsTintable and uses drawables supplied by the
        // caller.
        binding.iconView.setTintColor(conceptsText(context, isLight))
        binding.descriptionView.setTextColor(colorStates.textColors(!isLight))
        binding.iconView.background = background.mutate()
        binding.iconView.foreground = foreground.mutate()
    }
}
