/*
 * Error subclass that reports a failed store call together with the Error that caused it.
 */
package com.dalvavel.concepts.store;

public final class GooglePlayError extends Error {
    public static final int $stable = 8;

    public GooglePlayError(String message, Error cause) {
        super(message, cause);
    }
}
