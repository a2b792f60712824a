/*
 * Checked exception for a sign-in attempt that ended in cancellation, with an optional cause.
 */
package com.dalvavel.concepts.google;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AuthenticationFailedCancelled extends Exception {
    public AuthenticationFailedCancelled(final Throwable cause) {
        super(cause);
    }

    public AuthenticationFailedCancelled() {
        this(null, 1, null);
    }

    /**
     * Default-argument bridge: when bit 0 of i is set, the cause is treated as omitted and null is
     * passed on.
     */
    public AuthenticationFailedCancelled(Throwable th, int i, DefaultConstructorMarker constructorMarker) {
        this((i & 1) != 0 ? null : th);
    }
}
