/*
 * Builds the account-details step of sign-in and sign-up as a custom view that inflates its own
 * layout, hosts a horizontal list of selectable interests and renders one of three
 * AccountsViewModelState variants. A caller runs setup to wire the text, checkbox and click
 * listeners that report to AccountsViewModel, then calls updateEmail, updateGoogle or updateApple
 * whenever the state changes; those methods only set visibility, enabled flags and text.
 * tintContent recolors titles and fields from a background and foreground pair, signUpDetails
 * reads the entered values back, and clear empties both text fields.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.accounts.AccountsViewModelState
import com.dalvavel.concepts.accounts.AccountsViewModelState.EnterAccountDetails
import com.dalvavel.concepts.accounts.AccountsViewModelState.EnterAccountDetailsApple
import com.dalvavel.concepts.accounts.AccountsViewModelState.EnterAccountDetailsGoogle
import com.dalvavel.concepts.accounts.InterestsAdapter
import com.dalvavel.concepts.core.UserInterest
import com.dalvavel.concepts.databinding.AccountContentEnterAccountDetailsBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.extensions.styleSingleLink
import com.dalvavel.concepts.view.extensions.underline
import com.dalvavel.concepts.view.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountSignUpView(
    context: Context,
    interests: List<UserInterest>,
    interestToggled: (UserInterest) -> Unit
) : Hilt_AccountSignUpView(context), Tintable {

    /**
     * Read only in tintContent; if that runs before injection, the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var colorStates: ColorStates

    /**
     * Inflated with this view as parent and attached, so the layout's views become children here;
     * it must be declared before titleViews and the init block, which both read it.
     */
    private val binding =
        AccountContentEnterAccountDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    private val interestsAdapter =
        InterestsAdapter(interestToggled, interests)

    /**
     * Built on the first tintContent call; these are the text views that take the foreground color
     * directly.
     */
    private val titleViews by lazy {
        listOf<TextView>(
            binding.accountTitle,
            binding.passwordDescription,
            binding.enterNameTitle,
            binding.newsletterSignupTitle,
            binding.newsletterDescription,
            binding.newsletterTerms,
            binding.enterPassword,
            binding.interestsTitle,
            binding.interestsMessage
        )
    }

    init {
        with(binding.interestsList) {
            adapter = interestsAdapter
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            // Spacing between interest chips comes from a dimension resource, resolved to pixels
            // once at construction.
            addItemDecoration(
                HorizontalSpacingDecoration(
                    context.resources.getDimensionPixelSize(
                        R.dimen.about_dialog_padding_small
                    )
                )
            )
        }
    }

    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        titleViews.forEach { it.setTextColor(foregroundColor) }

        // newsletter signup
        binding.signUpNewsletter.setTintColor(foregroundColor)

        // interests section
        val useDarkerInterest = !backgroundColor.lightColor()
        interestsAdapter.setLightHighlight(useDarkerInterest)

        // account signup
        binding.passwordFieldLayout.endIconTintList =
            colorStates.textColors(backgroundColor.lightColor())
        binding.passwordField.tint(foregroundColor, useDarkerInterest)
        binding.signUpNameField.tint(foregroundColor, useDarkerInterest)
    }

    fun updateEmail(
        state: EnterAccountDetails,
        onClickListener: OnClickListener
    ) {
        // When errorMessage is null the view is hidden but keeps its previous text, since setText
        // runs only for a non-null message.
        binding.enterAccountDetailsErrorMessage
            .visible(state.errorMessage != null)
        state.errorMessage?.let {
            binding.enterAccountDetailsErrorMessage.setText(it)
        }
        binding.signUpInIntro.setText(
            if (state.hasAccount) R.string.account_intro_signin else R.string.account_intro_signup
        )

        binding.enterPassword.setText(
            if (state.hasAccount) R.string.account_enter_password else R.string.account_choose_a_password
        )

        binding.passwordField.isEnabled = !state.inFlight
        binding.passwordFieldLayout.visible(true)

        binding.forgotYourPassword.setText(
            if (state.forgotPasswordSent) R.string.account_check_email else R.string.account_forgot_password
        )
        binding.forgotYourPassword
            .visible(state.hasAccount && !state.inFlight)
        // Once the reset email is sent the link loses its click listener and turns gray, so it
        // cannot be sent again from this view.
        if (state.forgotPasswordSent) {
            binding.forgotYourPassword.setOnClickListener(null)
            binding.forgotYourPassword.setTextColor(
                context.getColor(R.color.darker_gray)
            )
        } else {
            binding.forgotYourPassword.underline()
            binding.forgotYourPassword.setOnClickListener(onClickListener)
            binding.forgotYourPassword.setTextColor(
                context.getColor(
                    R.color.link_color
                )
            )
        }

        // Returning accounts see only the password path: interests, name, newsletter and password
        // hints are hidden whenever hasAccount is true.
        binding.interestsSection.visible(!state.hasAccount)
        binding.passwordDescription.visible(!state.hasAccount)
        binding.signUpNewsletter.visible(!state.hasAccount)
        binding.newsletterDescription.visible(!state.hasAccount)
        binding.enterNameTitle.visible(!state.hasAccount)
        binding.signUpNameField.visible(!state.hasAccount)

        binding.signUpNameField.isEnabled = !state.inFlight
        // Submit needs valid input and no request in flight; for example validInput true with
        // inFlight true leaves it disabled.
        binding.signUpInSubmit.isEnabled = state.validInput && !state.inFlight
        binding.signUpInSpinner.visible(state.inFlight)

        binding.newsletterTerms.visible(!state.hasAccount)
        binding.newsletterSignupTitle.visible(!state.hasAccount)

        interestsAdapter.setInterests(state.interestsChecked)
    }

    fun updateGoogle(
        state: EnterAccountDetailsGoogle
    ) {
        binding.enterAccountDetailsErrorMessage
            .visible(state.errorMessage != null)
        state.errorMessage?.let {
            binding.enterAccountDetailsErrorMessage.setText(it)
        }

        // The password field and forgot link are hidden here; sections this method does not touch
        // keep whatever visibility they had before.
        binding.passwordFieldLayout.visible(false)
        binding.forgotYourPassword.visible(false)
        binding.signUpInIntro.setText(R.string.account_intro_signup)

        binding.signUpNameField.visible(true)

        binding.signUpNameField.isEnabled = !state.inFlight
        binding.signUpInSubmit.isEnabled = state.validInput && !state.inFlight
        binding.signUpInSpinner.visible(state.inFlight)

        interestsAdapter.setInterests(state.interestsChecked)
    }

    fun updateApple(
        state: EnterAccountDetailsApple
    ) {
        binding.enterAccountDetailsErrorMessage
            .visible(state.errorMessage != null)
        state.errorMessage?.let {
            binding.enterAccountDetailsErrorMessage.setText(it)
        }

        binding.passwordFieldLayout.visible(false)
        binding.forgotYourPassword.visible(false)
        binding.signUpInIntro.setText(R.string.account_intro_signup)

        binding.signUpNameField.visible(true)

        binding.signUpNameField.isEnabled = !state.inFlight
        binding.signUpInSubmit.isEnabled = state.validInput && !state.inFlight
        binding.signUpInSpinner.visible(state.inFlight)

        interestsAdapter.setInterests(state.interestsChecked)
    }

    /**
     * Takes a snapshot of the current field text; a hidden, never-edited password field yields an
     * empty string.
     */
    fun signUpDetails() = SignUpDetails(
        name = binding.signUpNameField.text.toString(),
        password = binding.passwordField.text.toString(),
        interests = interestsAdapter.getInterests()
    )

    fun setup(
        state: AccountsViewModelState,
        viewModel: AccountsViewModel,
        onClickListener: OnClickListener,
        privacyPolicyInvoke: () -> Unit
    ) {
        val isEmail = state is EnterAccountDetails
        binding.enterPassword.visible(isEmail)
        binding.passwordDescription.visible(isEmail)
        binding.passwordField.visible(isEmail)
        // doAfterTextChanged adds a watcher rather than replacing one, so every setup call adds
        // another.
        binding.passwordField.doAfterTextChanged {
            viewModel.passwordChanged(it.toString())
        }
        // Done on the password moves focus to the name field when it is shown; otherwise it hides
        // the keyboard and submits through the click listener set below.
        binding.passwordField.doneEvent {
            if (binding.signUpNameField.isVisible) {
                binding.signUpNameField.requestFocus()
            } else {
                binding.signUpInSubmit.requestFocus()
                context.hideKeyboard(it)
                binding.signUpInSubmit.performClick()
            }
        }

        // The prefilled name is set before the name watcher is registered, so on the first setup
        // call this text is not reported through nameChanged.
        when (state) {
            is EnterAccountDetailsGoogle -> binding.signUpNameField.setText(
                state.name,
                TextView.BufferType.EDITABLE
            )

            is EnterAccountDetailsApple -> binding.signUpNameField.setText(
                state.name,
                TextView.BufferType.EDITABLE
            )

            else -> {}
        }

        binding.signUpNameField.doneEvent {
            binding.signUpInSubmit.requestFocus()
            context.hideKeyboard(it)
        }
        binding.signUpNameField.doAfterTextChanged {
            viewModel.nameChanged(it.toString())
        }
        binding.signUpNewsletter.setOnCheckedChangeListener { _, checked ->
            viewModel.signUpNewsletterChecked(checked)
        }
        binding.signUpInSubmit.setOnClickListener(onClickListener)

        styleNewsletterSignupTerms(privacyPolicyInvoke)

        // The safe cast repeats the isEmail check; only an email state for an existing account
        // focuses the password field.
        if (isEmail && (state as? EnterAccountDetails)?.hasAccount == true) {
            binding.passwordField.requestFocus()
        }
    }

    /**
     * Passes the full sentence, the word to link inside it, the link color and a callback that
     * runs privacyPolicyInvoke.
     */
    private fun styleNewsletterSignupTerms(privacyPolicyInvoke: () -> Unit) {
        val privateWord = resources.getString(R.string.private_word)
        binding.newsletterTerms.styleSingleLink(
            resources.getString(R.string.email_is_private),
            privateWord,
            context.getColor(R.color.link_color)
        ) { privacyPolicyInvoke() }
    }

    /**
     * If setup has run, the watchers fire here and report empty name and password values to the
     * view model.
     */
    fun clear() {
        binding.signUpNameField.setText("", TextView.BufferType.EDITABLE)
        binding.passwordField.setText("", TextView.BufferType.EDITABLE)
    }

    /**
     * Values returned by signUpDetails; interests comes from the adapter's current selection.
     */
    data class SignUpDetails(
        val name: String,
        val password: String,
        val interests: List<UserInterest>
    )
}
