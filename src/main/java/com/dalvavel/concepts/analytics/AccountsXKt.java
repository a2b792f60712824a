/*
 * Maps an account connection state to whether the user counts as having an account: connected,
 * connected-but-unconfirmed and needs-resync states yield true, and the four other listed states
 * yield false.
 */
package com.dalvavel.concepts.analytics;

import com.dalvavel.concepts.accounts.AccountConnectionState;

import kotlin.NoWhenBranchMatchedException;

public final class AccountsXKt {
  public static final boolean getHasAccount(AccountConnectionState state) {
    if (state instanceof AccountConnectionState.Connected
        || state.equals(AccountConnectionState.ConnectedNotConfirmed.INSTANCE)
        || state.equals(AccountConnectionState.NeedsResync.INSTANCE))
      return true;
    if (state.equals(AccountConnectionState.Connecting.INSTANCE)
        || state.equals(AccountConnectionState.ConnectionError.INSTANCE)
        || state.equals(AccountConnectionState.LoggedOut.INSTANCE)
        || state.equals(AccountConnectionState.NotConnected.INSTANCE))
      return false;
    // Reached for any state outside the seven handled ones; a null state fails earlier, on the
    // first equals call, with NullPointerException.
    throw new NoWhenBranchMatchedException();
  }
}
