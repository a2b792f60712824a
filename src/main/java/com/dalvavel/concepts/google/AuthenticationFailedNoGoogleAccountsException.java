/*
 * Checked exception for a sign-in that failed because no Google accounts were found, with an
 * optional underlying cause.
 */
package com.dalvavel.concepts.google;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AuthenticationFailedNoGoogleAccountsException extends Exception {
    public AuthenticationFailedNoGoogleAccountsException(final Throwable cause) {
        super(cause);
    }

    public AuthenticationFailedNoGoogleAccountsException() {
        this(null, 1, null);
    }

    /**
     * Bit 0 of i marks the cause as omitted. The no-argument constructor passes 1, so the cause is
     * null.
     */
    public AuthenticationFailedNoGoogleAccountsException(Throwable th, int i, DefaultConstructorMarker constructorMarker) {
        this((i & 1) != 0 ? null : th);
    }
}
