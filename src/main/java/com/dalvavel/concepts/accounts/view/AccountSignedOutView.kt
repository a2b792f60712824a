/*
 * Renders the signed-out sign-in form from an AccountsViewModelState.NotLoggedIn and sends what
 * the user types and taps back to an AccountsViewModel. `setup` wires the buttons and the text
 * watchers that forward edits to the model. `update` redraws the form from each new state. All
 * programmatic text changes run inside `withDisabledListeners`, so the form's own `setText` calls
 * are not echoed back to the model as user edits. `listenersEnabled` starts false, so edits are
 * only forwarded after the first wrapped call has finished. `termsPrivacyListener` must be
 * assigned before the terms or privacy links are tapped.
 */
package com.dalvavel.concepts.accounts.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.accounts.AccountsViewModelState
import com.dalvavel.concepts.accounts.R
import com.dalvavel.concepts.accounts.databinding.AccountContentNoAccountSetUpBinding
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.StringValidation
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.view.extensions.performClickIfEnabled
import com.dalvavel.concepts.view.extensions.setDrawableTintRelative
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.hideKeyboard

/**
 * Also implements Tintable, so a host can recolour every text, field and button through
 * `tintContent`.
 */
class AccountSignedOutView(
    context: Context,
    private val forgotPasswordTapped: (email: String) -> Unit
) : Hilt_AccountSignedOutView(context), Tintable {

    /**
     * These helpers are extensions on AccountSignedOutView inside the companion, so they can reach
     * the instance's `binding`, `context` and listeners without being class members.
     */
    companion object {
        /**
         * Sends the email held in the state captured when the click listener was set, not the text
         * currently in the username field.
         */
        private fun AccountSignedOutView.onForgotPasswordTapped(
            uiState: AccountsViewModelState.NotLoggedIn,
            view: View
        ) =
            forgotPasswordTapped.invoke(uiState.email)

        private fun AccountSignedOutView.focusPasswordField() {
            binding.passwordField.requestFocus()
        }

        private fun AccountSignedOutView.onLogInTapped(
            model: AccountsViewModel,
            view: View
        ) {
            val credentials = logInCredentials()
            val username = credentials.first
            val password = credentials.second
            // The password is null only when the password field is hidden; a visible but empty
            // field gives "" and still takes this branch.
            if (password != null) {
                model.emailAndPasswordSubmitted(username, password)
                context.hideKeyboard(binding.logInSignInButton)
            } else {
                model.emailSubmitted(username)
            }
        }

        /**
         * The keyboard Done action on the username field moves on to the password field if it is
         * shown. Otherwise it submits straight away, but only if the sign-in button is currently
         * enabled.
         */
        private fun AccountSignedOutView.onUsernameDone(view: TextView) {
            if (binding.passwordField.isVisible) {
                binding.passwordField.requestFocus()
            } else {
                binding.logInSignInButton.requestFocus()
                binding.logInSignInButton.performClickIfEnabled()
            }
        }

        private fun AccountSignedOutView.onPasswordDone(view: TextView) {
            binding.logInSignInButton.requestFocus()
            binding.logInSignInButton.performClickIfEnabled()
        }

        private fun AccountSignedOutView.onTermsTapped(view: View) {
            termsPrivacyListener.onShowTerms(ConceptsLinks.Medium.AccountCreate)
        }

        private fun AccountSignedOutView.onPrivacyPolicyTapped(view: View) {
            termsPrivacyListener.onShowPrivacyPolicy(ConceptsLinks.Medium.AccountCreate)
        }

        /**
         * Applies a state to every control. It always runs inside `withDisabledListeners`, so the
         * `setText` calls below do not trigger model updates.
         */
        private fun AccountSignedOutView.updateFromState(uiState: AccountsViewModelState.NotLoggedIn) {
            // The button needs a valid username and interaction allowed. When the email has an
            // account, it also needs a non-blank password. For example, hasEmailAccount=true with
            // password "  " leaves it disabled.
            binding.logInSignInButton.isEnabled = uiState.validUsername && uiState.allowInteraction &&
                (!uiState.hasEmailAccount || !uiState.password.isBlank())

            binding.logInErrorMessage.visible(uiState.accountError != null)
            val accountError = uiState.accountError
            if (accountError != null) {
                // Warnings and errors share one banner and differ only in its status style; the
                // link text is a string resource id, resolved only when present.
                val status = if (accountError.isWarning) {
                    GeneralInfoBanner.Status.Warning
                } else {
                    GeneralInfoBanner.Status.Error
                }
                binding.logInErrorMessage.setMessage(
                    status = status,
                    message = accountError.toString(context),
                    clickableText = accountError.linkText?.let { context.getString(it) },
                    onClick = accountError.linkAction
                )
            }

            if (!binding.passwordField.isVisible && uiState.hasEmailAccount) {
                binding.passwordField.post { focusPasswordField() }
            }

            binding.passwordFieldLayout.visible(uiState.hasEmailAccount)
            binding.passwordField.visible(uiState.hasEmailAccount)
            binding.usernameField.isEnabled = uiState.allowInteraction
            binding.passwordField.isEnabled = uiState.allowInteraction
            binding.logInSignInGoogleButton.isEnabled = uiState.allowInteraction
            binding.logInSignInAppleButton.isEnabled = uiState.allowInteraction

            // A blank email in the state clears both fields if either still holds text. A
            // non-blank email fills the username only when the field is empty, so text the user is
            // typing is never overwritten.
            if (uiState.email.isBlank() &&
                (!binding.usernameField.text.toString().isBlank() || !binding.passwordField.text.toString().isBlank())
            ) {
                binding.usernameField.setText("", TextView.BufferType.EDITABLE)
                binding.passwordField.setText("", TextView.BufferType.EDITABLE)
            } else if (uiState.email.isNotBlank()) {
                if (binding.usernameField.text.isBlank()) {
                    binding.usernameField.setText(uiState.email, TextView.BufferType.EDITABLE)
                }
            }
            binding.forgotYourPassword.setText(R.string.account_forgot_password)
            binding.forgotYourPassword.visible(uiState.hasEmailAccount)
            // The listener is replaced on every update so that it captures the latest state's
            // email.
            binding.forgotYourPassword.setOnClickListener { view ->
                onForgotPasswordTapped(uiState, view)
            }
            binding.forgotYourPassword.isEnabled = uiState.allowInteraction
        }
    }

    /**
     * The layout is inflated and attached to this view at construction, so `binding` is ready
     * before `init` runs.
     */
    val binding =
        AccountContentNoAccountSetUpBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var termsPrivacyListener: TermsPrivacyListener
    /**
     * This flag gates only the model-forwarding watchers added in `setup`; the tint watchers in
     * `init` ignore it.
     */
    private var listenersEnabled: Boolean = false

    /**
     * These control groups are built lazily on first use, normally the first `tintContent` call.
     */
    private val foregroundColorTexts: List<TextView>
            by lazy { foregroundColorTextsOf(this) }
    private val subduedColorTexts: List<TextView>
            by lazy { subduedColorTextsOf(this) }
    private val editTexts: List<EditText>
            by lazy { editTextsOf(this) }
    private val buttons: List<View>
            by lazy { buttonsOf(this) }
    private val imageButtons: List<ImageButton>
            by lazy { imageButtonsOf(this) }
    private val drawableButtons: List<TextView>
            by lazy { drawableButtonsOf(this) }

    init {
        // Tint the field icons to show whether the current input is acceptable
        binding.passwordField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.passwordField.setDrawableTintRelative(
                    context.getColor(
                        if (s.isNullOrBlank()) {
                            R.color.status_error
                        } else {
                            R.color.status_ok
                        }
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.usernameField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.usernameField.setDrawableTintRelative(
                    context.getColor(
                        if (s == null || !StringValidation.INSTANCE.validEmail(s.toString())) {
                            R.color.status_error
                        } else {
                            R.color.status_ok
                        }
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    fun update(uiState: AccountsViewModelState.NotLoggedIn) =
        withDisabledListeners { updateFromState(uiState) }

    /**
     * Reading the fields changes no text, but it still passes through the wrapper, which leaves
     * `listenersEnabled` true afterwards.
     */
    private fun AccountSignedOutView.logInCredentials() = withDisabledListeners { readLogInCredentials() }

    /**
     * Empties both fields through `clearPassword`, which also clears the username.
     */
    fun clear() = withDisabledListeners { clearPassword() }

    fun clearUsername() = withDisabledListeners { resetUsernameField() }

    /**
     * The flag is set to true after the block no matter what it was before. A nested call, such as
     * `clearPassword` calling `clearUsername`, therefore re-enables the flag before the outer
     * block ends.
     */
    private fun <T> withDisabledListeners(block: () -> T): T {
        listenersEnabled = false
        val result = block()
        listenersEnabled = true
        return result
    }

    /**
     * Must be called before user edits can reach the model. Each call adds another pair of text
     * watchers and does not replace the previous ones.
     */
    fun setup(model: AccountsViewModel, listener: View.OnClickListener) {
        binding.logInSignInAppleButton.visible(true)
        // The Google and Apple buttons share the caller's click listener; only the email button is
        // handled here.
        binding.logInSignInButton.setOnClickListener { view -> onLogInTapped(model, view) }
        binding.logInSignInGoogleButton.setOnClickListener(listener)
        binding.logInSignInAppleButton.setOnClickListener(listener)
        binding.usernameField
            .doneEvent {
                onUsernameDone(it)
            }
        binding.passwordField
            .doneEvent {
                onPasswordDone(it)
            }
        binding.usernameField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (listenersEnabled) {
                    // Passes the current text and whether the field has focus. The posted focus
                    // request puts focus back on the field after the model's reaction has run.
                    model.signInEmailChanged(
                        s.toString(),
                        binding.usernameField.isFocused
                    )
                    post { binding.usernameField.requestFocus() }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.passwordField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (listenersEnabled) {
                    // Mirrors the username watcher: forwards the password text and keeps focus on
                    // the password field after the model reacts.
                    model.signInPasswordChanged(s.toString())
                    post { binding.passwordField.requestFocus() }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.termsOfService.setOnClickListener { view -> onTermsTapped(view) }
        binding.privacyPolicy.setOnClickListener { view -> onPrivacyPolicyTapped(view) }
    }

    /**
     * Colours are applied group by group. Subdued texts and hints use `contentColor` at alpha 127,
     * roughly half opacity.
     */
    override fun tintContent(backgroundColor: Int, contentColor: Int) {
        binding.logInErrorMessage.tintContent(backgroundColor, contentColor)
        foregroundColorTexts.forEach { it.setTextColor(contentColor) }
        subduedColorTexts.forEach { it.setTextColor(contentColor.alpha(127)) }

        // The ripple and field backgrounds switch between light and dark variants based on whether
        // the background colour is light.
        val isLightContent = backgroundColor.lightColor()
        buttons.forEach { it.background = buttonBackground(isLightContent) }

        val editTextBackground = if (isLightContent) {
            com.dalvavel.concepts.common.R.drawable.dialog_edit_text_light
        } else {
            com.dalvavel.concepts.common.R.drawable.dialog_edit_text_dark
        }
        val editTextColor = contentColor.alpha(127)
        editTexts.forEach { it.setBackgroundResource(editTextBackground) }
        editTexts.forEach { it.setHintTextColor(editTextColor) }

        imageButtons.forEach { it.setTintColor(contentColor) }
        drawableButtons.forEach { it.setDrawableTintRelative(contentColor) }
    }

    /**
     * Each button gets a fresh drawable from this call, so the buttons do not share drawable
     * state; the resource is expected to exist, hence `!!`.
     */
    private fun buttonBackground(isLightContent: Boolean): Drawable =
        context.getDrawable(
            if (isLightContent)
                R.drawable.account_button_ripple_light
            else
                R.drawable.account_button_ripple_dark
        )!!

    /**
     * Returns a pair of username and password. The password is null when the password field is
     * hidden, and `onLogInTapped` uses that null to choose email-only submission.
     */
    private fun AccountSignedOutView.readLogInCredentials() =
        if (binding.passwordField.isVisible) {
            binding.usernameField.text.toString() to binding.passwordField.text.toString()
        } else {
            binding.usernameField.text.toString() to null
        }

    private fun AccountSignedOutView.clearPassword() {
        binding.passwordField.setText("", TextView.BufferType.EDITABLE)
        clearUsername()
    }

    private fun AccountSignedOutView.resetUsernameField() {
        binding.usernameField.setText("", TextView.BufferType.EDITABLE)
    }

    /**
     * `forgotYourPassword` appears both here and in `buttonsOf`, so it gets both the content text
     * colour and the button background.
     */
    private fun foregroundColorTextsOf(view: AccountSignedOutView) =
        listOf(
            view.binding.accountIntro,
            view.binding.accountTitle,
            view.binding.forgotYourPassword,
            view.binding.usernameField,
            view.binding.passwordField,
            view.binding.legalIntro
        )

    /**
     * Only the status summary uses the half-alpha colour.
     */
    private fun subduedColorTextsOf(view: AccountSignedOutView) =
        listOf(view.binding.accountStatusSummary)

    private fun editTextsOf(view: AccountSignedOutView) =
        listOf(
            view.binding.usernameField,
            view.binding.passwordField
        )

    /**
     * These views get the ripple background chosen in `tintContent`.
     */
    private fun buttonsOf(view: AccountSignedOutView) =
        listOf(
            view.binding.logInSignInGoogleButton,
            view.binding.logInSignInAppleButton,
            view.binding.forgotYourPassword
        )

    /**
     * The Google and Apple buttons also appear in `buttonsOf`, so they receive both an icon tint
     * and a ripple background.
     */
    private fun imageButtonsOf(view: AccountSignedOutView) =
        listOf(
            view.binding.logInSignInGoogleButton,
            view.binding.logInSignInAppleButton
        )

    /**
     * The terms and privacy links have their compound drawables tinted rather than their text
     * coloured.
     */
    private fun drawableButtonsOf(view: AccountSignedOutView) =
        listOf(
            view.binding.termsOfService,
            view.binding.privacyPolicy
        )
}
