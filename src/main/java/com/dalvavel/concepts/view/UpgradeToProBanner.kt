/*
 * Inflates a banner around a single message view and lets callers set its text, either plain or
 * with one styled link, adjust its vertical padding, and recolour it for a theme. Every method
 * works on the same binding created at construction, so they can be called in any order. A later
 * setMessage call replaces the earlier text.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.databinding.UpgradeProBannerBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.extensions.setDrawableTintRelative
import com.dalvavel.concepts.view.extensions.styleSingleLink

class UpgradeToProBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), Tintable {

    /**
     * The two-argument inflate attaches the layout's views to this banner as soon as it is
     * constructed.
     */
    private val binding = UpgradeProBannerBinding.inflate(LayoutInflater.from(context), this)

    override fun tintContent(backgroundColor: Int, universalButtonTintColor: Int) {
        // The background is not the given colour itself; its lightness picks one of two secondary
        // background colours.
        binding.upgradeToProMessage.setBackgroundColor(when {
            backgroundColor.lightColor() -> context.getColor(R.color.lightUISecondaryBackground)
            else -> context.getColor(R.color.darkUISecondaryBackground)
        })
        binding.upgradeToProMessage.setTextColor(universalButtonTintColor)
        binding.upgradeToProMessage.setDrawableTintRelative(universalButtonTintColor)
    }

    fun setMessage(@StringRes message: Int) {
        binding.upgradeToProMessage.setText(message)
    }

    /**
     * Applies the same pixel value to top and bottom padding and keeps the current left and right
     * padding.
     */
    fun innerVertPadding(pixels: Int) {
        binding.upgradeToProMessage.setPadding(
            binding.upgradeToProMessage.paddingLeft, pixels,
            binding.upgradeToProMessage.paddingRight, pixels
        )
    }

    fun setMessage(message: String, linkText: String, onClick: (TextView) -> Unit) {
        binding.upgradeToProMessage.styleSingleLink(
            message, linkText, context.getColor(R.color.link_color),
            underlineText = false, clickListener = onClick
        )
    }

}
