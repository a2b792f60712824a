/*
 * Shows the signed-in account screen: it inflates its layout, wires each control to
 * caller-supplied callbacks or to the view model, and redraws everything from a LoggedIn state on
 * each `update` call. `setup` must run before user actions reach anyone. `tintContent` decides
 * `darkBackground`, which later picks the style of the email-change dialog. Text fields, the
 * newsletter switch and the dialog share the `listenersEnabled` and `showingConfirmDialog` flags.
 * These flags keep state-driven changes from being echoed back to the view model as user edits.
 */
package com.dalvavel.concepts.accounts.view

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.accounts.AccountsViewModelState
import com.dalvavel.concepts.accounts.R
import com.dalvavel.concepts.accounts.SyncStatus
import com.dalvavel.concepts.accounts.databinding.AccountContentSignedinBinding
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.utility.StringValidation
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.bold
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.extensions.setDrawableTintRelative
import com.dalvavel.concepts.view.extensions.setOnFocusLostListener
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.hideKeyboard

/**
 * Tinting relies on the `Tintable` defaults except for `tintContent`, which lists this screen's
 * own views.
 */
internal class AccountSignedInView(context: Context) : FrameLayout(context), Tintable {

    val binding = AccountContentSignedinBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Set by `setup` and cleared on detach, so a view that is detached and then reattached
     * forwards no dialog answer until `setup` runs again.
     */
    private var confirmEmailChange: ((newEmail: String?) -> Unit)? = null
    private var allowSignOut = false
    /**
     * Starts false and becomes true only at the end of `withDisabledListeners`, so name, email and
     * newsletter edits reach the view model only after `clear()` has run once.
     */
    private var listenersEnabled = false
    /**
     * Guards against opening a second email-change dialog while `update` keeps arriving with
     * `changingEmail` still true.
     */
    private var showingConfirmDialog = false
    /**
     * Written only by `tintContent`, so before any tinting the dialog uses the light style.
     */
    private var darkBackground = false

    /**
     * Lazy lists so `tintContent` can recolour these groups in one pass each; titles get the full
     * content colour.
     */
    private val titleViews by lazy {
        listOf(
            binding.accountTitle,
            binding.interestsTitle,
            binding.loginsTitle,
            binding.dangerousTitle,
            binding.purchasesTitle,
            binding.newsletterTitle,
            binding.legalIntro,
        )
    }

    /**
     * Subtitles are coloured with `contentColor.alpha(127)`, setting them apart from titles.
     */
    private val subtitleViews by lazy {
        listOf(
            binding.emailVerified,
            binding.googleConnectedDisconnected,
            binding.interestsQuestionsTime,
            binding.appleConnectedDisconnected,
            binding.purchasesMessage,
            binding.dangerousMessage,
            binding.interestsMessage,
            binding.newsletterDescription,
            binding.resendVerificationEmailSent
        )
    }

    private val editTexts by lazy {
        listOf(
            binding.nameField,
            binding.emailField
        )
    }

    /**
     * Live validation tint on the field drawables: any edit, including `setText` from `update` or
     * `clear`, recolours the icon.
     */
    init {
        binding.nameField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A whitespace-only nickname counts as blank, so it shows the error colour just as
                // an empty one does.
                binding.nameField.setDrawableTintRelative(
                    context.getColor(
                        if (s.toString().isBlank()) R.color.status_error else R.color.status_ok
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.emailField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null `Editable` becomes an empty string before it is checked with
                // `StringValidation.validEmail`.
                val email = s?.toString().orEmpty()
                binding.emailField.setDrawableTintRelative(
                    context.getColor(
                        if (StringValidation.INSTANCE.validEmail(email)) R.color.status_ok else R.color.status_error
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the callback captured in `setup` so the dialog buttons cannot invoke it after
        // detach.
        confirmEmailChange = null
    }

    /**
     * Empties both fields with listeners suppressed, and is the only path that turns
     * `listenersEnabled` on.
     */
    fun clear() = withDisabledListeners {
        binding.emailField.setText("", TextView.BufferType.EDITABLE)
        binding.nameField.setText("", TextView.BufferType.EDITABLE)
    }

    /**
     * Binds callbacks once. All social and password buttons share `setupSocialSignInButtons`, so
     * that listener must tell them apart by the clicked view.
     */
    fun setup(
        viewModel: AccountsViewModel,
        setupSocialSignInButtons: View.OnClickListener,
        onResendEmailTap: () -> Unit,
        onClickPrivacyPolicy: () -> Unit,
        onClickCookiePolicy: () -> Unit,
        onClickPurchases: () -> Unit,
        onClickDeleteAccount: () -> Unit,
        onSignOutRequest: (allowChange: Boolean) -> Unit,
        onTapSignIn: () -> Unit,
        confirmEmailChange: (newEmail: String?) -> Unit,
        onClickChooseInterests: () -> Unit,
    ) {

        binding.questionnaireBanner.setLinkListener(onClickChooseInterests)
        binding.confirmEmailBanner.setLinkListener(onResendEmailTap)
        binding.resendVerificationEmail.setOnClickListener { onResendEmailTap() }
        // `update` switches the control off before setting `isChecked`. The `isEnabled` check
        // therefore keeps programmatic state changes from reaching `getNewsletterTapped`.
        binding.newsletterSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (listenersEnabled && binding.newsletterSwitch.isEnabled) {
                viewModel.getNewsletterTapped(isChecked)
            }
        }

        binding.signInBanner.setLinkListener { onTapSignIn() }
        binding.signOut.setOnClickListener {
            // Passes the inverse of the last `allowSignOut` seen in `update`, so the value
            // reflects state from before the click.
            onSignOutRequest(!allowSignOut)
        }

        listOf(
            binding.addPassword, binding.changePassword, binding.googleConnect,
            binding.googleDisconnect, binding.appleConnect, binding.appleDisconnect
        ).forEach { it.setOnClickListener(setupSocialSignInButtons) }

        // The name is committed when focus leaves the field, not on every keystroke.
        binding.nameField.setOnFocusLostListener {
            if (listenersEnabled) {
                viewModel.nameChanged(binding.nameField.text.toString())
            }
        }
        binding.nameField.doneEvent {
            it.clearFocus()
            context.hideKeyboard(it)
        }

        // The email is sent only on the done action. Focus is cleared and the keyboard hidden even
        // when listeners are suppressed.
        binding.emailField.doneEvent {
            if (listenersEnabled) {
                viewModel.emailChanged(binding.emailField.text.toString())
            }
            it.clearFocus()
            context.hideKeyboard(it)
        }

        // Shown here unconditionally. Each `update` then overrides it with `emailVerified`.
        binding.appleSection.visible(true)
        styleDeleteAccountText()
        binding.purchasesButton.setOnClickListener { onClickPurchases() }
        binding.deleteAccountButton.setOnClickListener { onClickDeleteAccount() }
        binding.termsOfService.setOnClickListener { onClickPrivacyPolicy() }
        binding.privacyPolicy.setOnClickListener { onClickCookiePolicy() }
        binding.interestsButton.setOnClickListener { onClickChooseInterests() }
        this.confirmEmailChange = confirmEmailChange
    }

    override fun tint(editText: EditText, color: Int, darkEditText: Boolean) {
        super.tint(editText, color, darkEditText)
    }

    override fun tintAllContent(group: ViewGroup, backgroundColor: Int, contentColor: Int) {
        super.tintAllContent(group, backgroundColor, contentColor)
    }

    override fun tintContent(backgroundColor: Int, contentColor: Int) {
        // Recolours every group in turn: title lists, subtitle lists, icons, drawable buttons,
        // then the embedded banners, which tint themselves.
        binding.signedInMessage.tintContent(backgroundColor, contentColor)
        titleViews.forEach { it.setTextColor(contentColor) }
        subtitleViews.forEach {
            it.setTextColor(contentColor.alpha(127))
        }
        binding.signOut.setTextColor(contentColor)
        arrayOf(
            binding.emailIcon,
            binding.passwordIcon,
            binding.connectGoogleIcon,
            binding.connectAppleIcon
        ).forEach { it.setTintColor(contentColor) }
        listOf(
            binding.termsOfService,
            binding.privacyPolicy,
            binding.deleteAccountButton,
            binding.purchasesButton,
            binding.interestsButton,
            binding.signOut
        ).forEach {
            it.setDrawableTintRelative(contentColor)
        }
        // Records whether the background is dark, for both the edit-text tint and the dialog style
        // chosen later in `update`.
        darkBackground = !backgroundColor.lightColor()
        editTexts.forEach {
            tint(it, contentColor, darkBackground)
        }
        binding.newsletterSwitch.setTintColor(contentColor)

        binding.questionnaireBanner.tintContent(backgroundColor, contentColor)
        binding.confirmEmailBanner.tintContent(backgroundColor, contentColor)
        binding.signInBanner.tintContent(backgroundColor, contentColor)
        binding.syncStatusView.tintContent(backgroundColor, contentColor)
    }

    /**
     * Formats the description with the irreversible phrase inserted, then bolds that same phrase
     * inside the finished text.
     */
    private fun styleDeleteAccountText() = resources.run {
        val bold = getString(R.string.account_delete_irreversible)
        val message = getString(R.string.account_delete_account_description, bold)
        binding.dangerousMessage.text = message
        binding.dangerousMessage.bold(bold)
    }

    /**
     * Redraws the whole screen from one state snapshot. Each call sets visibility and enabled
     * flags again from scratch, so earlier calls leave nothing behind.
     */
    fun update(account: AccountsViewModelState.LoggedIn) {
        allowSignOut = account.allowSignOut
        binding.signInBanner.visible(account.showSignIn)
        // The interceptor is shown only while a request is in flight.
        binding.touchInterceptor.visible(account.inFlight)

        // If both an error and a notification are present, the notification is set last and is the
        // one displayed.
        binding.signedInMessage.visible(account.errorMessage != null || account.notificationMessage != null)
        account.errorMessage?.let { error ->
            binding.signedInMessage.setMessage(
                status = error.status,
                message = context.getString(error.msgResId)
            )
        }
        account.notificationMessage?.let { notification ->
            binding.signedInMessage.setMessage(
                status = notification.status,
                message = context.getString(notification.msgResId),
            )
        }

        // Every sync status other than Synced, including NotConfirmed, reports the syncing wording
        // in the summary.
        binding.syncStatusView.update(
            account.syncStatus,
            context.getString(
                R.string.sync_status_summary_complete, context.getString(
                    if (account.syncStatus == SyncStatus.Synced) R.string.sync_status_state_synced
                    else R.string.sync_status_state_syncing
                )
            )
        )
        binding.emailVerified.setText(if (account.emailVerified) R.string.email_is_verified else R.string.email_is_not_verified)

        // When email is unverified, both social sections are hidden and their buttons keep
        // whatever state they had before.
        binding.googleSection.visible(account.emailVerified)
        binding.appleSection.visible(account.emailVerified)
        if (account.emailVerified) {
            // A connect or disconnect button is hidden while a social connection change is in
            // progress, and disabled when offline or in flight.
            binding.googleConnect.visible(account.showConnectGoogle && !account.changingSocialConnectionStatus)
            binding.googleDisconnect.visible(account.showDisconnectGoogle && !account.changingSocialConnectionStatus)
            binding.googleConnectedDisconnected.setText(if (account.googleConnected) R.string.google_is_connected else R.string.google_is_not_connected)

            binding.appleConnect.visible(account.showConnectApple && !account.changingSocialConnectionStatus)
            binding.appleDisconnect.visible(account.showDisconnectApple && !account.changingSocialConnectionStatus)
            binding.appleConnectedDisconnected.setText(if (account.appleConnected) R.string.apple_is_connected else R.string.apple_is_not_connected)

            binding.appleConnect.isEnabled = account.isOnline && !account.inFlight
            binding.appleDisconnect.isEnabled = account.isOnline && !account.inFlight
            binding.googleConnect.isEnabled = account.isOnline && !account.inFlight
            binding.googleDisconnect.isEnabled = account.isOnline && !account.inFlight
        }

        // Disabling first makes the change listener skip this programmatic `isChecked` write. The
        // real enabled state is applied right after.
        binding.newsletterSwitch.isEnabled = false
        binding.newsletterSwitch.isChecked = account.getsNewsletter
        // For example, with Synced and nothing in flight the switch is enabled. Any other status,
        // or an in-flight request, leaves it disabled.
        binding.newsletterSwitch.isEnabled = !account.inFlight
                && (account.syncStatus == SyncStatus.Synced || account.syncStatus == SyncStatus.NotConfirmed)

        // Add-password needs a verified email and no password yet. Change-password only needs an
        // existing password.
        binding.addPassword.visible(account.emailVerified && !account.hasPassword)
        binding.addPassword.isEnabled = !account.inFlight && account.isOnline

        binding.changePassword.visible(account.hasPassword)
        binding.changePassword.isEnabled = !account.inFlight && account.isOnline

        // For an unverified email, either the "sent" label shows or the resend button and banner
        // show, never both.
        binding.resendVerificationEmailSent.visible(!account.emailVerified && account.requestedConfirmationEmailResend)
        binding.resendVerificationEmail.visible(!account.emailVerified && !account.requestedConfirmationEmailResend)
        binding.confirmEmailBanner.visible(!account.emailVerified && !account.requestedConfirmationEmailResend)
        binding.resendVerificationEmail.isEnabled = !account.inFlight && account.isOnline

        // Server values overwrite a field only when it lacks focus, so text the user is typing is
        // not replaced mid-edit.
        if (!binding.emailField.isFocused) {
            binding.emailField.setText(account.email, TextView.BufferType.EDITABLE)
        }
        // Email can be edited only with a password set, while online, and with nothing in flight.
        binding.emailField.isEnabled = !account.inFlight && account.hasPassword && account.isOnline

        if (!binding.nameField.isFocused) {
            binding.nameField.setText(account.nickname, TextView.BufferType.EDITABLE)
        }
        binding.nameField.isEnabled = !account.inFlight

        binding.questionnaireBanner.visible(account.questionnaireCompleted.not())
        // Picks the interests message and button label from whether the questionnaire is done. The
        // banner and time hint appear only when it is not.
        when (account.questionnaireCompleted) {
            true -> {
                binding.interestsMessage.text = context.getString(
                    R.string.account_interests_completed_thanks,
                    context.getString(R.string.account_interests_completed_thanks_update)
                )
                binding.interestsButton.setText(R.string.interests_edityouranswers)
            }

            false -> {
                binding.interestsMessage.text =
                    context.getString(R.string.account_interests_fill_out)
                binding.interestsButton.setText(R.string.interests_complete_questions)
            }
        }
        binding.interestsQuestionsTime.visible(account.questionnaireCompleted.not())

        binding.deleteAccountButton.isEnabled = account.isOnline && !account.inFlight

        binding.privacyPolicy.isEnabled = account.isOnline
        binding.termsOfService.isEnabled = account.isOnline

        // Opens at most one confirmation per change. The flag is reset by the dismiss listener
        // after either button, so a later `update` that still has `changingEmail` set can open it
        // again.
        if (account.changingEmail && !showingConfirmDialog) {
            showingConfirmDialog = true
            AlertDialog.Builder(
                context,
                if (darkBackground) com.dalvavel.concepts.common.R.style.dialog_style_dark
                else com.dalvavel.concepts.common.R.style.dialog_style_light
            )
                .setTitle(R.string.confirm_update_email_title)
                .setMessage(R.string.confirm_update_email_message)
                .setPositiveButton(context.getString(R.string.confirm_update_email_yes)) { _, _ ->
                    showingConfirmDialog = false
                    // Confirms with the email from the state that opened the dialog. Cancel passes
                    // null instead.
                    confirmEmailChange?.invoke(account.email)
                }
                .setNegativeButton(context.getString(android.R.string.cancel)) { _, _ ->
                    confirmEmailChange?.invoke(null)
                }
                .setOnDismissListener {
                    showingConfirmDialog = false
                }
                .create().show()
        }
    }

    /**
     * Runs `modifications` with the view-model listeners suppressed, then turns them on. If
     * `modifications` throws, the flag stays false.
     */
    private fun withDisabledListeners(modifications: () -> Unit) {
        listenersEnabled = false
        modifications()
        listenersEnabled = true
    }
}
