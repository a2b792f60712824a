/*
 * Renders the account sign-up form for either email/password or social sign-in and forwards user
 * input to an AccountsViewModel. A caller first runs setup, which stores the view model, installs
 * the text and editor-action listeners and chooses which field groups are visible. Later states
 * arrive through update, which rebinds the submit and back buttons and reflects the in-flight,
 * online and error flags. Setup, update and clear all run inside withDisabledListeners, so the
 * newsletter switch does not report programmatic changes. tintContent recolours the form on its
 * own and needs colorStates assigned first.
 */
package com.dalvavel.concepts.accounts.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.TextView.BufferType
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.accounts.AccountsViewModelState
import com.dalvavel.concepts.accounts.AuthParameters
import com.dalvavel.concepts.accounts.databinding.AccountContentEnterAccountDetailsBinding
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.nextEvent
import com.dalvavel.concepts.view.extensions.setDrawableTintRelative
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountSignUpView(context: Context) : Hilt_AccountSignUpView(context), Tintable {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child during construction
     * and every later binding access refers to those children.
     */
    val binding = AccountContentEnterAccountDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Built lazily on the first tintContent call; the list fixes which text views receive the full
     * font colour.
     */
    private val titleViews by lazy { binding.buildTitleViews() }
    /**
     * Assigned only in setupWithModel; the submit handlers read it on click, so setup must run
     * before a tap on submit or the lateinit access fails.
     */
    private lateinit var viewModel: AccountsViewModel
    /**
     * Starts false, so the newsletter switch ignores changes until the first withDisabledListeners
     * block finishes and sets it to true.
     */
    internal var listenersEnabled = false
        private set
    /**
     * The owner must assign this before tintContent, which reads it for the password end-icon
     * tint.
     */
    lateinit var colorStates: ColorStates

    init {
        with(binding.emailField) {
            addTextChangedListener(EmailFieldWatcher(this, context))
        }

        with(binding.passwordField) {
            addTextChangedListener(PasswordFieldWatcher(this, context))
        }

        with(binding.signUpNameField) {
            // The name field's end drawable tint acts as a validity marker: null or blank text
            // such as "   " gets the error colour, and anything else gets the ok colour.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val isBlank = s.isNullOrBlank()
                    val color = when {
                        s == null -> com.dalvavel.concepts.accounts.R.color.status_error
                        isBlank -> com.dalvavel.concepts.accounts.R.color.status_error
                        else -> com.dalvavel.concepts.accounts.R.color.status_ok
                    }
                    setDrawableTintRelative(context.getColor(color))
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            })
        }
    }

    /**
     * Switch changes made inside setup, such as clearFields unchecking the newsletter switch, are
     * not forwarded to the view model. Listeners end up enabled afterwards whatever their earlier
     * state.
     */
    private fun withDisabledListeners(setup: () -> Unit) {
        listenersEnabled = false
        setup()
        listenersEnabled = true
    }

    fun clear() = withDisabledListeners { binding.clearFields() }

    fun setup(enterAccountDetails: AccountsViewModelState.EnterAccountDetails, viewModel: AccountsViewModel, onBackClick: () -> Unit) =
        withDisabledListeners { binding.setupWithModel(viewModel, enterAccountDetails, onBackClick) }

    fun update(enterAccountDetails: AccountsViewModelState.EnterAccountDetails, onBackClick: () -> Unit) =
        withDisabledListeners { binding.updateWithDetails(enterAccountDetails, onBackClick) }

    private fun updateEmail(details: AccountsViewModelState.EnterAccountDetails) {
        // Only the email path locks the password field during a request.
        binding.passwordField.isEnabled = !details.inFlight
        // The listener captures this details snapshot, and each update replaces it, so a tap
        // submits the latest state's email, name and newsletter choice.
        binding.signUpInSubmit.setOnClickListener { binding.submitEmailSignUp(details, it) }
    }

    private fun updateSocial(details: AccountsViewModelState.EnterAccountDetails) {
        binding.signUpInSubmit.setOnClickListener { binding.submitSocialSignUp(details, it) }
    }

    private fun AccountContentEnterAccountDetailsBinding.submitEmailSignUp(
        details: AccountsViewModelState.EnterAccountDetails,
        view: View
    ) {
        context.hideKeyboard(view)

        // Email and name come from the state, not the fields; only the password is read live from
        // the field and turned into a String by the template.
        viewModel.signUpTapped(
            details.authParameters,
            details.email,
            details.name,
            "${passwordField.text}",
            details.newsletterSignUp
        )
    }

    private fun AccountContentEnterAccountDetailsBinding.submitSocialSignUp(
        details: AccountsViewModelState.EnterAccountDetails,
        view: View
    ) {
        context.hideKeyboard(view)

        // The social path passes null in place of a password.
        viewModel.signUpTapped(
            details.authParameters,
            details.email,
            details.name,
            null,
            details.newsletterSignUp
        )
    }

    /**
     * Setting empty text fires the fields' text watchers, so the name field's watcher retints it
     * with the error colour.
     */
    private fun AccountContentEnterAccountDetailsBinding.clearFields() {
        emailField.setText("", BufferType.EDITABLE)
        signUpNameField.setText("", BufferType.EDITABLE)
        passwordField.setText("", BufferType.EDITABLE)
        signUpNewsletterSwitch.isChecked = false
    }

    /**
     * Example: a light background selects dialog_edit_text_light for the email field, makes
     * darkFont false and gives the password end icon the text colours for a non-light background.
     */
    override fun tintContent(background: Int, font: Int) {
        val lightBackground = background.lightColor()
        val descriptionAlpha = font.alpha(127)
        val darkFont = !lightBackground

        titleViews.forEach {
            it.setTextColor(font)
        }

        binding.enterAccountDetailsErrorMessage.tintContent(background, font)

        binding.backButton.background = buttonBackground(lightBackground)
        binding.backButton.setDrawableTintRelative(font)
        binding.backButton.setTextColor(font)

        binding.privateEmail.setTextColor(descriptionAlpha)
        binding.newsletterDescription.setTextColor(descriptionAlpha)
        binding.passwordDescription.setTextColor(descriptionAlpha)
        binding.passwordFieldLayout.setEndIconTintList(colorStates.textColors(lightBackground.not()))
        tint(binding.passwordField, font, darkFont)
        binding.emailField.setBackgroundResource(if (lightBackground) R.drawable.dialog_edit_text_light else R.drawable.dialog_edit_text_dark)
        tint(binding.signUpNameField, font, darkFont)
        binding.privacyPolicy.setDrawableTintRelative(font)
    }

    private fun AccountContentEnterAccountDetailsBinding.updateWithDetails(details: AccountsViewModelState.EnterAccountDetails, onBackClick: () -> Unit) {
        // submit button click is handled by the per-type update
        backButton.setOnClickListener { onBackClick() }

        // Apple and Google share the social submit path, which sends no password; Concepts uses
        // the email path.
        when (details.authParameters) {
            is AuthParameters.Apple,
            is AuthParameters.Google -> updateSocial(details)
            AuthParameters.Concepts -> updateEmail(details)
        }

        enterAccountDetailsErrorMessage.apply {
            // The banner is shown exactly when errorMessage is non-null. Its text is only
            // rewritten in that case, so a hidden banner keeps its last message.
            visible(details.errorMessage != null)
            details.errorMessage?.let { errorMessage ->
                setMessage(
                    status = errorMessage.status,
                    message = this@AccountSignUpView.context.getString(errorMessage.msgResId)
                )
            }
        }

        signUpNameField.isEnabled = !details.inFlight
        signUpInSpinner.visible(details.inFlight)
        // Example: validInput true, inFlight false and isOnline false leave submit disabled.
        // setupWithModel applies the same rule.
        signUpInSubmit.isEnabled = details.validInput && !details.inFlight && details.isOnline
        privacyPolicy.isEnabled = details.isOnline
    }

    private fun AccountContentEnterAccountDetailsBinding.setupWithModel(
        viewModel: AccountsViewModel,
        details: AccountsViewModelState.EnterAccountDetails,
        onBackClick: () -> Unit
    ) {
        // Stored before any listener is created, because the submit handlers installed by update
        // rely on this field.
        this@AccountSignUpView.viewModel = viewModel

        passwordField.run {
            addTextChangedListener(PasswordTextChangeListener(this@AccountSignUpView, viewModel))
            nextEvent { signUpNameField.requestFocus() }
        }

        emailField.run {
            // The text is set before EmailTextChangeListener is attached, so prefilling the stored
            // email does not reach that listener.
            setText(details.email, BufferType.EDITABLE)
            nextEvent { signUpNameField.requestFocus() }
            addTextChangedListener(EmailTextChangeListener(this@AccountSignUpView, viewModel))
        }

        // Social providers show the email group and prefill the name; Concepts shows the password
        // group instead.
        when (details.authParameters) {
            is AuthParameters.Google,
            is AuthParameters.Apple -> {
                passwordFields.visible(false)
                emailFields.visible(true)
                // This runs before NameTextChangeListener is attached further down, so the
                // prefilled name is not reported through it.
                signUpNameField.setText(details.name, BufferType.EDITABLE)
            }
            AuthParameters.Concepts -> {
                passwordFields.visible(true)
                emailFields.visible(false)
            }
        }

        signUpNameField.run {
            // post defers the focus change to the submit button until the current editor-action
            // callback has returned.
            nextEvent { val textView = this; this@AccountSignUpView.post { focusSubmitAndHideKeyboard(textView) } }
            addTextChangedListener(NameTextChangeListener(this@AccountSignUpView, viewModel))
        }

        signUpNewsletterSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (listenersEnabled) {
                viewModel.signUpNewsletterChecked(isChecked)
            }
        }

        emailField.isEnabled = !details.inFlight
        signUpNameField.isEnabled = !details.inFlight
        passwordField.isEnabled = !details.inFlight

        signUpInSubmit.isEnabled = details.validInput && !details.inFlight && details.isOnline
        privacyPolicy.setOnClickListener { onBackClick() }
    }

    /**
     * Focus moves to submit before the keyboard is dismissed for the name field.
     */
    private fun AccountContentEnterAccountDetailsBinding.focusSubmitAndHideKeyboard(textView: TextView) {
        signUpInSubmit.requestFocus()
        context.hideKeyboard(textView)
    }

    /**
     * Order does not matter; every entry is coloured the same in tintContent.
     */
    private fun AccountContentEnterAccountDetailsBinding.buildTitleViews() = listOf(
        accountTitle,
        passwordDescription,
        enterNameTitle,
        enterEmail,
        communicationsTitle,
        enterPassword,
        privateEmail
    )
}
