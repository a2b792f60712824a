/*
 * Shows a banner with a colored stripe, an icon and a message in which one phrase is clickable,
 * and recolors it when the host calls tintContent. The icon tint follows the foreground color that
 * tintContent last stored. setLinkListener reapplies that stored color after restyling the
 * message, so in either call order the icon ends with the latest foreground.
 */
package com.dalvavel.concepts.accounts.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalvavel.concepts.accounts.R
import com.dalvavel.concepts.accounts.databinding.NotificationBannerBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.intrinsicCompoundDrawables
import com.dalvavel.concepts.view.extensions.setDrawableTint
import com.dalvavel.concepts.view.extensions.styleSingleLink

class EmailConfirmBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Tintable {

    /**
     * Inflated straight into this FrameLayout. It is declared above init because Kotlin runs
     * initializers in declaration order, and init needs it.
     */
    private val binding =
        NotificationBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Last foreground passed to tintContent. It stays 0 until then, so a setLinkListener call made
     * first tints the icon with 0 until tintContent runs.
     */
    private var foregroundColor = 0

    init {
        binding.stripe.background = ColorDrawable(context.getColor(com.dalvavel.concepts.common.R.color.link_color))
        binding.message.intrinsicCompoundDrawables(R.drawable.ic_newsletter)
    }

    fun setLinkListener(onClick: () -> Unit) {
        // The same phrase is inserted into the banner sentence and also passed as the link text,
        // so the styled range matches the inserted words.
        val linkText = context.getString(R.string.confirm_email_highlight)
        binding.message.styleSingleLink(
            context.getString(R.string.confirm_email_banner, linkText),
            linkText,
            context.getColor(com.dalvavel.concepts.common.R.color.link_color),
            false
        ) {
            onClick()
        }
        // Restores the stored foreground tint on the icon after the message has been restyled.
        binding.message.setDrawableTint(foregroundColor)
    }

    override fun tintContent(color: Int, foreground: Int) {
        foregroundColor = foreground
        // A light host color selects the light secondary background, otherwise the dark one. The
        // text and the icon both take foreground.
        binding.message.setBackgroundColor(context.getColor(if (color.lightColor()) com.dalvavel.concepts.common.R.color.lightUISecondaryBackground else com.dalvavel.concepts.common.R.color.darkUISecondaryBackground))
        binding.message.setTextColor(foreground)
        binding.message.setDrawableTint(foreground)
    }
}
