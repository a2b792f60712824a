/*
 * Unchecked exception whose message joins a response and a message in the form "response:
 * message".
 */
package com.dalvavel.concepts.store;

public final class PurchaseException extends IllegalStateException {
    public final static int $stable = (8 | 0);

    public PurchaseException(String response, String message) {
        // A null for either argument throws NullPointerException before the exception is built.
        super(java.util.Objects.requireNonNull(response) + ": " + java.util.Objects.requireNonNull(message));
    }
}
