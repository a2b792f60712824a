/*
 * Closed set of actions a notification can trigger, letting handlers match exhaustively on opening
 * a link, showing the store, sign-in, freeing disk space or a toast.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.store.model.TransactionSource

sealed interface NotificationAction {
    data class OpenWebLink(
        val url: String,
        val externalBrowserOverride: Boolean
    ) : NotificationAction

    data class ShowStore(
        val source: TransactionSource
    ) : NotificationAction

    data object AccountSignIn : NotificationAction

    data object FreeUpDiskSpace : NotificationAction

    data object ToastAction : NotificationAction
}
