/*
 * Maps a failure to the string resource id for its sign-in error text, falling back to a generic
 * id for any other type.
 */
package com.dalvavel.concepts.google;

import com.dalvavel.concepts.googleauth.R;

public final class ErrorsKt {
    public static final Integer errorCode(Throwable e) {
        if (e instanceof AuthenticationFailedNoGoogleAccountsException) {
            return R.string.error_google_signin_failed_no_google_accounts;
        }
        // Cancellation yields null rather than any resource id.
        if (e instanceof AuthenticationFailedCancelled) {
            return null;
        }
        return R.string.error_google_signin_failed;
    }
}
