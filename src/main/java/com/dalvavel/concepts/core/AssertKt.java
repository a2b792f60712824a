/*
 * Stops execution on a false condition: the plain form throws AssertionError, the message form
 * passes the message to CoroutineErrors.fail, with no build check.
 */
package com.dalvavel.concepts.core;

import androidx.annotation.NonNull;

import unnamed.CoroutineErrors;

public final class AssertKt {
    public static final void thAssertDebug(boolean value) {
        if (!value)
            throw new AssertionError();
    }

    public static final void thAssertDebug(boolean value, @NonNull String message) {
        if (!value)
            CoroutineErrors.fail(message);
    }
}
