package com.dalvavel.concepts.analytics;

import com.dalvavel.concepts.accounts.AccountConnectionState;

import kotlin.NoWhenBranchMatchedException;

public final class AccountsXKt {
  /**
   * Connected is matched by type, the remaining states by equality with their singleton. A null
   * receiver fails with a NullPointerException at the first equals.
   */
  public static final boolean getHasAccount(AccountConnectionState $this$hasAccount) {
    if ($this$hasAccount instanceof AccountConnectionState.Connected
        || $this$hasAccount.equals(AccountConnectionState.ConnectedNotConfirmed.INSTANCE)
        || $this$hasAccount.equals(AccountConnectionState.NeedsResync.INSTANCE))
      return true;
    if ($this$hasAccount.equals(AccountConnectionState.Connecting.INSTANCE)
        || $this$hasAccount.equals(AccountConnectionState.ConnectionError.INSTANCE)
        || $this$hasAccount.equals(AccountConnectionState.LoggedOut.INSTANCE)
        || $this$hasAccount.equals(AccountConnectionState.NotConnected.INSTANCE))
      return false;
    // Reached only for a state not listed above.
    throw new NoWhenBranchMatchedException();
  }
}
