package com.dalvavel.concepts

import com.dalvavel.concepts.accounts.AccountConnectionState

/**
 * Signed-in states that still need the user: a resync, or an account not yet confirmed. Their
 * signed-in icon is shown in the warning colour; the error state has an icon of its own.
 */
internal fun AccountConnectionState.isWarning(): Boolean =
    this == AccountConnectionState.NeedsResync || this == AccountConnectionState.ConnectedNotConfirmed
