/*
 * Reacts to each account connection state by updating the header bar's account icon, refreshing
 * upgrades, recording for analytics whether an account exists, and showing or hiding the sign-in
 * notification. Every emission runs all of these steps in this order, so a repeated identical
 * state repeats the header update and the notification event.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.accounts.AccountConnectionState
import com.dalvavel.concepts.analytics.AccountsXKt
import com.dalvavel.concepts.view.Autohide
import com.dalvavel.concepts.viewmodel.NotificationAction
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import com.dalvavel.concepts.accounts.R as AccountsR
import com.dalvavel.concepts.common.R as CommonR

internal class AccountStateCollector(
    private val activity: MainActivity
) : FlowCollector<AccountConnectionState> {
    override suspend fun emit(value: AccountConnectionState) {
        Timber.d("account connection state: $value")
        // Only a connected state carries a photo URL; every other state passes an empty string as
        // the avatar URI.
        val avatarImageUri =
            if (value is AccountConnectionState.Connected) value.photoUrl else ""
        // Warning states pass the shared warning colour as the icon tint; all other states pass
        // null.
        val iconTint = if (value.isWarning()) {
            activity.getColor(CommonR.color.warning)
        } else {
            null
        }
        activity.headerBar.setAccountIcon(value.accountIcon, avatarImageUri, iconTint)

        activity.upgrades.refresh()

        activity.analytics.setHasAccount(AccountsXKt.getHasAccount(value))
        // 1000 identifies the sign-in notification so it can be hidden again once connected
        when (value) {
            is AccountConnectionState.ConnectionError,
            is AccountConnectionState.LoggedOut -> {
                // Signed-out and failed states show a notification that never autohides and has
                // the AccountSignIn action attached.
                activity.notificationsViewModel.notificationEvent(
                    NotificationsViewModel.NotificationEvent.Show(
                        activity.resources.getString(AccountsR.string.account_signin),
                        activity.resources.getString(AccountsR.string.account_title_signed_out_message),
                        Autohide.None,
                        null,
                        NotificationAction.AccountSignIn,
                        1000
                    ),
                )
            }

            is AccountConnectionState.Connecting,
            is AccountConnectionState.Connected -> {
                // Connecting also hides the prompt, so it goes away as soon as a sign-in attempt
                // begins rather than only on success.
                activity.notificationsViewModel.notificationEvent(
                    NotificationsViewModel.NotificationEvent.HideIfOneOf(listOf(1000)),
                )
            }

            is AccountConnectionState.NeedsResync,
            is AccountConnectionState.ConnectedNotConfirmed,
            is AccountConnectionState.NotConnected,
            -> Unit
        }
    }
}
