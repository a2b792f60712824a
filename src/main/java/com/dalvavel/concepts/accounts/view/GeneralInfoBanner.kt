/*
 * A custom FrameLayout inflates a notification banner and shows a status message whose icon, icon
 * tint and side stripe colour come from a Status value. setMessage stores the status and writes
 * the text, typeface, icon and colours. tintContent, from Tintable, stores a foreground colour and
 * sets the message background and text colour. Whichever of the two runs later uses the value the
 * other stored, so an Information status tints its icon with the last foreground colour given to
 * tintContent, or 0 before any call.
 */
package com.dalvavel.concepts.accounts.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dalvavel.concepts.accounts.databinding.NotificationBannerBinding
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.intrinsicCompoundDrawables
import com.dalvavel.concepts.view.extensions.setDrawableTint

/** A banner that shows a status message with an icon and a coloured stripe. */
class GeneralInfoBanner
/**
 * Inflates the banner layout.
 * @param context The layout Context. Can be used to access resources and other data.
 * @param attrs Set of attributes attached to the view.
 * @param defStyle Default style for the view.
 */
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), Tintable {

    // The layout is inflated into this view during construction, so the binding's views exist
    // before setMessage or tintContent can run.
    private val binding: NotificationBannerBinding =
        NotificationBannerBinding.inflate(LayoutInflater.from(context), this)

    /** Current status, will affect icon if [iconResId] is not set. */
    private var status: Status = Status.Success

    /* Set by tint(content...). */
    private var foregroundColor = 0

    // A null message keeps the current text and movement method. The typeface, icon, tint and
    // stripe are updated on every call.
    fun setMessage(
        status: Status,
        iconResId: Int? = null,
        message: String? = null,
        bold: Boolean = false,
        clickableText: String? = null,
        onClick: (() -> Unit)? = null,
    ) {
        this.status = status

        if (message != null) {
            // The text is linked only when both clickableText and onClick are given and the text
            // occurs case-sensitively in message. Otherwise plain text is set and the movement
            // method is cleared, so click handling from an earlier span does not stay active.
            if (clickableText != null &&
                onClick != null &&
                message.contains(clickableText, false)
            ) {
                val spannableString = SpannableString(message)
                // Only the first occurrence is linked. For example, message "Tap here or here"
                // with clickableText "here" gives a span from 4 to 8.
                val clickableStart = message.indexOf(clickableText, startIndex = 0)
                val clickableEnd = clickableStart + clickableText.length
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke()
                    }
                }
                spannableString.setSpan(
                    clickableSpan,
                    clickableStart,
                    clickableEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.message.text = spannableString
                // Without LinkMovementMethod, the ClickableSpan receives no touches and onClick
                // never fires.
                binding.message.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.message.text = message
                binding.message.movementMethod = null
            }
        }
        binding.message.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        // An explicit iconResId overrides the icon from the status.
        binding.message.intrinsicCompoundDrawables(
            iconResId ?: status.iconResId
        )

        // Information has no colour, so its icon falls back to the foreground colour stored by
        // tintContent.
        binding.message.setDrawableTint(
            status.colorResId?.let { context.getColor(it) } ?: foregroundColor
        )

        // Information has no colour, so its stripe uses link_color.
        binding.stripe.setBackgroundColor(
            context.getColor(status.colorResId ?: R.color.link_color)
        )
    }

    // The secondary background is chosen from the lightness of the given background. The icon tint
    // is reapplied with the current status, so a theme change after setMessage also recolours an
    // Information icon.
    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        this.foregroundColor = foregroundColor
        binding.message.setBackgroundColor(
            context.getColor(
                if (lightColor(backgroundColor)) {
                    R.color.lightUISecondaryBackground
                } else {
                    R.color.darkUISecondaryBackground
                }
            )
        )
        binding.message.setTextColor(foregroundColor)
        binding.message.setDrawableTint(status.colorResId?.let {
            context.getColor(
                it
            )
        } ?: foregroundColor)
    }

    // Every status except Success uses the menu_warning icon by default.
    enum class Status(@ColorRes val colorResId: Int?, @DrawableRes val iconResId: Int = R.drawable.menu_warning) {
        Information(null),
        Error(R.color.danger),
        Warning(com.dalvavel.concepts.accounts.R.color.sync_light_unconfirmed),
        Success(
            com.dalvavel.concepts.accounts.R.color.sync_light_synced,
            com.dalvavel.concepts.accounts.R.drawable.confirm_tick
        )
    }
}
