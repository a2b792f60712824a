/*
 * Shows a warning-styled banner asking the user to sign in: a stripe in the warning color, an icon
 * and a message with one clickable phrase in the link color. The host supplies the click action
 * through setLinkListener and recolors the message through tintContent. No call here tints the
 * icon.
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
import com.dalvavel.concepts.view.extensions.styleSingleLink

class SignInBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Tintable {

    /**
     * Inflated into this FrameLayout before init runs, because property initializers and init
     * blocks run in declaration order.
     */
    private val binding =
        NotificationBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // This icon comes from the common module's resources, not this module's R.
        binding.message.intrinsicCompoundDrawables(com.dalvavel.concepts.common.R.drawable.menu_warning_tinted)
        binding.stripe.background = ColorDrawable(context.getColor(com.dalvavel.concepts.common.R.color.warning))
    }

    fun setLinkListener(onClick: () -> Unit) {
        // The phrase is inserted into the sentence through the format argument and passed again as
        // the text to style.
        val linkText = context.getString(R.string.account_signin_banner_text_link)
        binding.message.styleSingleLink(
            context.getString(R.string.account_signin_banner_text, linkText),
            linkText,
            context.getColor(com.dalvavel.concepts.common.R.color.link_color),
            false
        ) {
            // Forwards the click to the caller's action.
            onClick()
        }
    }

    override fun tintContent(color: Int, foreground: Int) {
        // Only the message background and text follow the host tint. The stripe and link colors
        // stay fixed.
        binding.message.setBackgroundColor(context.getColor(if (color.lightColor()) com.dalvavel.concepts.common.R.color.lightUISecondaryBackground else com.dalvavel.concepts.common.R.color.darkUISecondaryBackground))
        binding.message.setTextColor(foreground)
    }
}
