package com.dalvavel.concepts.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.accounts.AccountsViewModelState
import com.dalvavel.concepts.accounts.InterestsAdapter
import com.dalvavel.concepts.accounts.SyncStatus
import com.dalvavel.concepts.core.UserInterest
import com.dalvavel.concepts.databinding.AccountContentSignedinBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.utility.StringValidation
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.extensions.setDrawableTintRelative
import com.dalvavel.concepts.view.extensions.setOnFocusLostListener
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.styleSingleLink
import com.dalvavel.concepts.view.extensions.underline
import com.dalvavel.concepts.view.extensions.visible

/**
 * Signed-in account screen. It is built once with the initial interests and a toggle callback.
 * setup() wires listeners and links, update() is re-run for each LoggedIn state to redraw
 * everything, and tintContent() recolours it for the current theme.
 */
class AccountSignedInView(
    context: Context,
    interests: List<UserInterest>,
    interestToggled: (UserInterest) -> Unit,
) : FrameLayout(context), Tintable {

    /**
     * Toggling an interest chip goes straight to the caller's interestToggled callback. The
     * adapter's list is replaced on each update().
     */
    private val interestsAdapter = InterestsAdapter(interestToggled, interests)

    /**
     * Inflating with attachToParent true adds the layout's views as children of this FrameLayout.
     * The init block below relies on this property being initialised first, since Kotlin runs
     * initialisers in declaration order.
     */
    private val binding = AccountContentSignedinBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Built on the first tintContent call. These are the text views that take the foreground
     * colour directly.
     */
    private val titleViews by lazy {
        listOf(
            binding.accountTitle,
            binding.interestsTitle,
            binding.loginsTitle, binding.syncStatusTitle, binding.syncStatusSummary, binding.syncStatus, binding.emailTitle,
            binding.emailVerifiedLabel, binding.emailVerified,
            binding.googleConnectedDisconnected, binding.googleConnectedDisconnectedLabel,
            binding.appleConnectedDisconnected, binding.appleConnectedDisconnectedLabel,
            binding.dangerousMessage, binding.dangerousTitle, binding.nameTitle,
            binding.purchasesTitle, binding.purchasesMessage, binding.newsletterTitle, binding.newsletterSummary, binding.newsletterSignedInTerms
        )
    }

    init {
        binding.interestsList.adapter = interestsAdapter
        // The interests appear as one horizontal, scrollable row.
        binding.interestsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.interestsList.addItemDecoration(HorizontalSpacingDecoration(spacing = context.resources.getDimensionPixelSize(R.dimen.about_dialog_padding_small)))
    }

    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        // Only the views listed in titleViews are recoloured here. Compound views and fields get
        // their own tint calls below.
        titleViews.forEach { it.setTextColor(foregroundColor) }

        binding.emailVerifiedLabel.setDrawableTintRelative(foregroundColor)
        binding.appleConnectedDisconnectedLabel.setDrawableTintRelative(foregroundColor)

        binding.emailSection.tintContent(backgroundColor, foregroundColor)

        // The highlight flag is the negation of lightColor() for the background, so a background
        // judged light yields false.
        val isLightThemeTint = !lightColor(backgroundColor)
        interestsAdapter.setLightHighlight(isLightThemeTint)
        binding.nameField.tint(foregroundColor, isLightThemeTint)
        binding.emailField.tint(foregroundColor, isLightThemeTint)

        binding.getNewsletter.setTintColor(foregroundColor)
    }
    /**
     * Redraws the whole view from one state snapshot. Every visibility, enabled flag and text is
     * set on each call, so earlier states leave nothing behind except error text when the message
     * is null.
     */
    fun update(state: AccountsViewModelState.LoggedIn) {
        // Shown only while a request is in flight; the same flag disables the buttons and fields
        // below.
        binding.touchInterceptor.visible(state.inFlight)

        // Error Handling
        binding.signedInErrorMessage.visible(state.errorMessage != null)
        // A null message hides the view and keeps its previous text.
        state.errorMessage?.let { binding.signedInErrorMessage.setText(it) }

        binding.syncStatus.setText(state.syncStatus.stringId)
        binding.syncStatusIcon.background.setTint(ContextCompat.getColor(context, state.syncStatus.colorResId))
        // Inserts a state word into the summary template. Only SyncStatus.Synced gives the synced
        // word; every other status reads as syncing.
        binding.syncStatusSummary.text =
            context.getString(
                R.string.sync_status_summary_complete,
                context.getString(if (state.syncStatus == SyncStatus.Synced) R.string.sync_status_state_synced else R.string.sync_status_state_syncing)
            )
        // Only the isVerified flag is used here; hideInUI matters only for the resend button.
        binding.emailVerified.setText(if (state.emailVerified.isVerified) R.string.email_is_verified else R.string.email_is_not_verified)

        // Google Support
        binding.googleConnect.visible(state.showConnectGoogle && !state.changingSocialConnectionStatus)
        // The connect and disconnect links both hide while a social connection change is underway,
        // whatever the show flags say.
        binding.googleDisconnect.visible(state.showDisconnectGoogle && !state.changingSocialConnectionStatus)
        // Anything other than true, including a null value, shows not connected.
        binding.googleConnectedDisconnected.setText(
            when (state.googleConnected) {
                true -> R.string.third_party_connected
                else -> R.string.third_party_not_connected
            }
        )

        binding.googleConnect.underline()
        binding.googleDisconnect.underline()

        // Apple Support
        binding.appleConnect.visible(state.showConnectApple && !state.changingSocialConnectionStatus)
        binding.appleDisconnect.visible(state.showDisconnectApple && !state.changingSocialConnectionStatus)
        binding.appleConnectedDisconnected.setText(
            when (state.appleConnected) {
                true -> R.string.third_party_connected
                else -> R.string.third_party_not_connected
            }
        )

        binding.appleConnect.underline()
        binding.appleDisconnect.underline()

        binding.getNewsletter.isEnabled = !state.inFlight
        binding.getNewsletter.isChecked = state.getsNewsletter

        // Verification
        binding.addPassword.visible(state.emailVerified.isVerified && !state.hasPassword)
        // The three verification actions split by state. Verified without a password shows
        // add-password, verified with one shows change-password, and unverified shows resend
        // unless hideInUI is set.
        binding.addPassword.isEnabled = !state.inFlight
        binding.changePassword.visible(state.emailVerified.isVerified && state.hasPassword)
        binding.changePassword.isEnabled = !state.inFlight
        binding.resendVerificationEmail.visible(!state.emailVerified.isVerified && !state.emailVerified.hideInUI)
        binding.resendVerificationEmail.isEnabled = !state.inFlight

        // Profile Fields
        binding.emailField.setText(state.email, TextView.BufferType.EDITABLE)
        binding.emailField.isEnabled = !state.inFlight && state.hasPassword //Only allow changing if they have a password.
        // The synced colour appears only when the email is verified and no email change is
        // pending. Otherwise the unknown colour marks it as unconfirmed.
        binding.emailField.setDrawableTintRelative(
            context.getColor(
                if (state.emailVerified.isVerified && !state.changingEmail) {
                    R.color.sync_light_synced
                } else {
                    R.color.sync_light_unknown
                }
            )
        )

        binding.nameField.setText(state.nickname, TextView.BufferType.EDITABLE)
        binding.nameField.isEnabled = !state.inFlight
        // The name field has no verification step, so only a pending name change switches it to
        // the unknown colour.
        binding.nameField.setDrawableTintRelative(
            context.getColor(
                if (state.changingName) {
                    R.color.sync_light_unknown
                } else {
                    R.color.sync_light_synced
                }
            )
        )

        // Interests
        interestsAdapter.setInterests(state.interests)
    }

    /**
     * Call this once after construction. update() sets visibility and text, but listeners and
     * links are attached only here.
     */
    fun setup(
        viewModel: AccountsViewModel,
        onClickListener: OnClickListener,
        privacyPolicyInvoke: () -> Unit,
        proShopInvoke: () -> Unit,
        deleteAccountInvoke: () -> Unit,
    ) {
        listOf(
            binding.changePassword,
            binding.resendVerificationEmail,
            binding.googleConnect,
            binding.googleDisconnect,
            binding.appleConnect,
            binding.appleDisconnect
        ).forEach {
            it.underline()
        }

        binding.getNewsletter.setOnCheckedChangeListener { _, isChecked ->
            viewModel.getNewsletterTapped(isChecked)
        }

        // One shared listener handles every action button, so onClickListener has to tell them
        // apart by the clicked view.
        listOf(
            binding.signOut,
            binding.addPassword,
            binding.changePassword,
            binding.resendVerificationEmail,
            binding.googleConnect,
            binding.googleDisconnect,
            binding.appleConnect,
            binding.appleDisconnect
        ).forEach { it.setOnClickListener(onClickListener) }
        // Leaving the name field commits the text only when it is not blank. A blank entry leaves
        // the view model untouched and stays on screen until the next update() rewrites the field
        // from state.nickname.
        binding.nameField.setOnFocusLostListener {
            val inputName = binding.nameField.text.toString()
            if (inputName.isNotBlank()) viewModel.nameChanged(inputName)
        }
        // Done clears focus and hides the keyboard. The typed value is handled in the focus-lost
        // listener, not here.
        binding.nameField.doneEvent {
            it.clearFocus()
            context.hideKeyboard(it)
        }
        binding.emailField.doneEvent {
            it.clearFocus()
            context.hideKeyboard(it)
        }
        // Leaving the email field sends a valid address to emailChanged. Any text that fails
        // StringValidation.validEmail goes to emailChangeInvalid instead.
        binding.emailField.setOnFocusLostListener {
            val inputEmail = binding.emailField.text.toString()
            if (StringValidation.validEmail(inputEmail)) {
                viewModel.emailChanged(inputEmail)
            } else {
                viewModel.emailChangeInvalid()
            }
        }

        // The Apple section is forced visible at setup, while its connect and disconnect links
        // still follow each update().
        binding.appleSection.visible(true)

        styleNewsletterSignedInTerms(privacyPolicyInvoke)

        styleSignedInProLink(proShopInvoke)

        styleDeleteAccountLink(deleteAccountInvoke)
    }

    /**
     * The linked word is passed alongside the text, not formatted into it as in the two links
     * below. Tapping it runs privacyPolicyInvoke.
     */
    private fun styleNewsletterSignedInTerms(privacyPolicyInvoke: () -> Unit) {
        val privateWord = resources.getString(R.string.private_word)
        binding.newsletterSignedInTerms.styleSingleLink(
            text = resources.getString(R.string.email_is_private),
            word = privateWord,
            highlightColor = context.getColor(R.color.link_color)
        ) {
            privacyPolicyInvoke()
        }
    }

    private fun styleSignedInProLink(
        proShopInvoke: () -> Unit,
    ) {
        val proShopWord = resources.getString(R.string.pro_shop)
        // The same proShopWord string is formatted into the message and passed as the link word,
        // so they match by construction.
        binding.purchasesMessage.styleSingleLink(
            text = resources.getString(R.string.account_purchases_shop_link, proShopWord),
            word = proShopWord,
            highlightColor = context.getColor(R.color.link_color)
        ) {
            proShopInvoke()
        }
    }

    private fun styleDeleteAccountLink(
        deleteAccountInvoke: () -> Unit,
    ) {
        val deleteAccountWord = resources.getString(R.string.account_delete_account)
        // The delete-account word is built like the pro-shop link. Tapping it only calls
        // deleteAccountInvoke, and any confirmation is left to that callback.
        binding.dangerousMessage.styleSingleLink(
            text = resources.getString(R.string.account_delete_account_description, deleteAccountWord),
            word = deleteAccountWord,
            highlightColor = context.getColor(R.color.link_color)
        ) {
            deleteAccountInvoke()
        }
    }
}
