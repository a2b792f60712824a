/*
 * Builds the newsletter signup dialog content by inflating its layout into this view and styling
 * the privacy sentence with a tappable link. Hilt supplies the color helper and the privacy
 * handler. Callers wire up the exposed yes and no buttons, read the email field, and call
 * tintContent to match a dark or light theme.
 */
package com.dalvavel.concepts.social.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.NewsletterSignupDialogViewContentBinding
import com.dalvavel.concepts.privacy.ShowTermsPrivacy
import com.dalvavel.concepts.view.tintOverlay
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.styleSingleLink
import com.dalvavel.concepts.view.extensions.tintEditText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewsletterSignupView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) :
	Hilt_NewsletterSignupView(context, attrs, defStyleAttr) {

	@Inject
	lateinit var colorStates: ColorStates

	@Inject
	lateinit var termsPrivacyListener: ShowTermsPrivacy

	/**
	 * The layout is inflated with attachToParent true, so its views become children of this view
	 * before the button and field properties below read them from the binding.
	 */
	private val binding =
		NewsletterSignupDialogViewContentBinding.inflate(LayoutInflater.from(context), this, true)
	val noButton: Button = binding.noButton
	val yesButton: Button = binding.yesButton
	val emailField: EditText = binding.emailField

	init {
		val privacyText = resources.getString(R.string.newsletter_signup_privacy_link)
		// The link text is formatted into the full sentence, and both strings are passed so that
		// only the link portion is styled.
		val modalText = resources.getString(R.string.newsletter_signup_privacy_text, privacyText)

		binding.privacyPolicy.styleSingleLink(
			modalText,
			privacyText,
			context.getColor(R.color.link_color)
		) {
			termsPrivacyListener.onShowPrivacyPolicy()
		}
	}

	fun tintContent(isDark: Boolean) {
		// The inverted dark flag picks the pair: the first color goes to the overlay and the email
		// field, and the second goes to the overlay and the title.
		val colors = colorStates.colorPair(!isDark)

		tintOverlay(colors.first, colors.second, null, null, null, colorStates)

		binding.title.setTextColor(colors.second)
		binding.noButton.setBackgroundResource(if (isDark) R.drawable.dialog_button_dark else R.drawable.dialog_button_light)

		binding.emailField.tintEditText(colors.first, colors.second)
	}
}
