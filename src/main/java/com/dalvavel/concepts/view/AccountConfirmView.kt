/*
 * Shows the confirm-signup content of the accounts screen, inflated straight into this
 * FrameLayout. setup() puts the state's email into the description and gives one shared click
 * listener to both the resend and dismiss buttons, so that listener has to tell them apart by the
 * clicked view. update() only toggles the resend button from the state, and tintContent()
 * recolours the text.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.AccountsViewModelState
import com.dalvavel.concepts.databinding.AccountContentAccountDetailsSubmittedBinding
import com.dalvavel.concepts.view.extensions.visible

class AccountConfirmView(context: Context) : FrameLayout(context), Tintable {

    private val binding = AccountContentAccountDetailsSubmittedBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun update(state: AccountsViewModelState.ConfirmSignup) {
        binding.resendEmailButton.visible(!state.hideResendButton)
    }

    fun setup(
        state: AccountsViewModelState.ConfirmSignup,
        onClickListener: View.OnClickListener
    ) {
        // The email is inserted as the format argument of the description string.
        binding.confirmAccountDescription.text = context.getString(R.string.account_confirm_description, state.email)
        binding.resendEmailButton.setOnClickListener(onClickListener)
        binding.dismissButton.setOnClickListener(onClickListener)
    }

    /**
     * Only the foreground colour is applied, to all four text views; backgroundColor is unused
     * here.
     */
    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        binding.confirmAccountDescription.setTextColor(foregroundColor)
        binding.accountTitle.setTextColor(foregroundColor)
        binding.confirmSyncStatusTitle.setTextColor(foregroundColor)
        binding.purchasesWillSync.setTextColor(foregroundColor)
    }
}
