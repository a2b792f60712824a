/*
 * Shows a banner pointing to a questionnaire, with a stripe, an icon and a link all in the fixed
 * notification highlight color. The host's tint never reaches these parts. tintContent only
 * switches the message background between the light and dark secondary colors and sets the text
 * color.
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

class QuestionnaireBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Tintable {

    /**
     * Inflated into this FrameLayout and declared before init, which reads it.
     */
    private val binding =
        NotificationBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.stripe.background = ColorDrawable(context.getColor(com.dalvavel.concepts.common.R.color.notification_highlight))
        binding.message.intrinsicCompoundDrawables(R.drawable.questionnaire_flag)
        // The icon tint is set once here, and tintContent never changes it.
        binding.message.setDrawableTint(context.getColor(com.dalvavel.concepts.common.R.color.notification_highlight))
    }

    fun setLinkListener(onClick: () -> Unit) {
        // The phrase is formatted into the sentence and passed again, so styleSingleLink can find
        // it and color it with the highlight color.
        val linkText = context.getString(R.string.questionnaire_banner_highlight)
        binding.message.styleSingleLink(
            context.getString(R.string.questionnaire_banner, linkText),
            linkText,
            context.getColor(com.dalvavel.concepts.common.R.color.notification_highlight),
            false
        ) {
            // Forwards the click to the caller. Each setLinkListener call restyles the message and
            // passes a new callback.
            onClick()
        }
    }

    override fun tintContent(color: Int, foreground: Int) {
        // lightColor on the host color picks the light secondary background, otherwise the dark
        // one. The text takes foreground.
        binding.message.setBackgroundColor(context.getColor(if (color.lightColor()) com.dalvavel.concepts.common.R.color.lightUISecondaryBackground else com.dalvavel.concepts.common.R.color.darkUISecondaryBackground))
        binding.message.setTextColor(foreground)
    }
}
