/*
 * Maps an account dialog request to a modal view built in the activity, and routes the user's
 * answer back to the accounts view model. showDialog is the single public entry point. It first
 * closes any view tagged DIALOG_TAG in the given group, then picks a private show method by the
 * AccountAlertDialog subtype. Each show method builds its view and hands it to addDialog. Its
 * callback receives only a submit or accept result, and showDialog binds that callback to exactly
 * one view-model call.
 */
package com.dalvavel.concepts.account.dialog

import android.app.Activity
import android.view.ViewGroup
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.accounts.R
import com.dalvavel.concepts.dialog.AddPasswordView
import com.dalvavel.concepts.dialog.AlertView
import com.dalvavel.concepts.dialog.ChangePasswordView
import com.dalvavel.concepts.dialog.DeleteAccountView
import com.dalvavel.concepts.view.ModalDialogContainer

class AccountAlertDialogs(
    private val activity: Activity,
    private val accountsViewModel: AccountsViewModel
) {

    /**
     * Just the activity under another name, used as the Context for every view built here.
     */
    private val context: Activity
        get() = activity

    /**
     * The safe call makes this a no-op when the group holds no view tagged DIALOG_TAG, so the
     * first dialog shown needs no prior state.
     */
    private fun closeExisting(group: ViewGroup) {
        group.findViewWithTag<ModalDialogContainer>(DIALOG_TAG)?.dismiss()
    }

    private fun showAddPasswordDialog(
        group: ViewGroup,
        landscapeLock: Boolean,
        onSubmit: (password: String) -> Unit
    ) {
        addDialog(group, AddPasswordView(context, landscapeLock) {
            // Any result other than Submitted produces no callback, so the view model only hears
            // about an entered password.
            if (it is AddPasswordView.Result.Submitted) {
                onSubmit(it.newPassword)
            }
        })
    }

    private fun showChangePasswordDialog(
        group: ViewGroup,
        landscapeLock: Boolean,
        onSubmit: (oldPassword: String, newPassword: String) -> Unit
    ) {
        addDialog(group, ChangePasswordView(context, landscapeLock) {
            if (it is ChangePasswordView.Result.Submitted) {
                onSubmit(it.oldPassword, it.newPassword)
            }
        })
    }

    private fun showDeleteAccountConfirm(
        group: ViewGroup,
        landscapeLock: Boolean,
        onConfirmed: () -> Unit
    ) {
        addDialog(group, DeleteAccountView(context, landscapeLock) {
            // The view reports a Boolean, and only true reaches onConfirmed.
            if (it) {
                onConfirmed()
            }
        })
    }

    private fun showDisconnectSocialConfirm(
        group: ViewGroup,
        landscapeLock: Boolean,
        onConfirmed: () -> Unit
    ) {
        // Shared by the Apple and Google disconnect requests, which differ only in the callback
        // showDialog passes.
        addDialog(
            group,
            AlertView(
                context,
                R.string.account_warning_disconnect_sign_out_message,
                landscapeLock,
                R.string.account_warning_disconnect_sign_out_title,
                R.string.third_party_disconnect,
                android.R.string.cancel,
                false
            ) {
                if (it) {
                    onConfirmed()
                }
            })
    }

    private fun showSignOutConfirm(
        group: ViewGroup,
        landscapeLock: Boolean,
        isDangerous: Boolean,
        onConfirmed: () -> Unit
    ) {
        // Chooses only the body text, so SignOutConfirm(true) shows the danger message under the
        // same title as SignOutConfirm(false).
        val message = when (isDangerous) {
            true -> R.string.account_warning_sign_out_message_danger
            false -> R.string.account_warning_sign_out_message
        }
        // No acceptText or cancelText is passed here, so AlertView's default values for those
        // parameters apply.
        addDialog(
            group,
            AlertView(
                context,
                message,
                landscapeLock,
                R.string.account_warning_sign_out_title,
                null,
                null,
                false
            ) {
                if (it) {
                    onConfirmed()
                }
            })
    }

    fun showDialog(dialog: AccountAlertDialog, group: ViewGroup, landscapeLock: Boolean) {
        // Closing first keeps a second tagged dialog from stacking on one that is still open when
        // a new request arrives.
        this.closeExisting(group)
        // The when is exhaustive over the sealed class, so adding a subtype fails to compile until
        // it gets a branch here.
        return when (dialog) {
            is AccountAlertDialog.SignOutConfirm -> showSignOutConfirm(
                group,
                landscapeLock,
                dialog.isDangerous
            ) {
                accountsViewModel.signOutConfirmed()
            }
            AccountAlertDialog.DeleteAccountConfirm -> showDeleteAccountConfirm(
                group,
                landscapeLock
            ) {
                accountsViewModel.deleteAccount()
            }
            AccountAlertDialog.DisconnectSocialAppleConfirm -> showDisconnectSocialConfirm(
                group,
                landscapeLock
            ) {
                accountsViewModel.appleConnectDisconnectTapped(false)
            }
            AccountAlertDialog.DisconnectSocialGoogleConfirm -> showDisconnectSocialConfirm(
                group,
                landscapeLock
            ) {
                accountsViewModel.googleConnectDisconnectTapped(false)
            }
            is AccountAlertDialog.AddPassword -> showAddPasswordDialog(
                group,
                landscapeLock
            ) {
                accountsViewModel.addPasswordSubmitted(it)
            }
            is AccountAlertDialog.ChangePassword -> showChangePasswordDialog(
                group,
                landscapeLock
            ) { old, new ->
                accountsViewModel.changePasswordSubmitted(old, new)
            }
        }
    }

    /**
     * Only SignOutConfirm carries data; the other requests are singletons compared by identity.
     */
    sealed class AccountAlertDialog {
        data class SignOutConfirm(val isDangerous: Boolean) : AccountAlertDialog()
        data object DeleteAccountConfirm : AccountAlertDialog()
        data object DisconnectSocialAppleConfirm : AccountAlertDialog()
        data object DisconnectSocialGoogleConfirm : AccountAlertDialog()
        data object AddPassword : AccountAlertDialog()
        data object ChangePassword : AccountAlertDialog()
    }

    companion object {
        /**
         * The tag closeExisting searches for; a view without it is never closed by showDialog.
         */
        const val DIALOG_TAG = "ConceptsAlertDialog"
    }
}
