/*
 * Checked exception that reports a failed store call together with the Exception that caused it.
 */
package com.dalvavel.concepts.store;

public final class GooglePlayException extends Exception {
    public static final int $stable = 8;

    public GooglePlayException(String message, Exception cause) {
        super(message, cause);
    }
}
