/*
 * Unchecked exception whose message joins the operation name and the error, e.g. signIn failed:
 * timeout.
 */
package com.dalvavel.concepts.accounts;

public final class AccountsApiException extends IllegalStateException {
    public AccountsApiException(String name, String error) {
        super(name + " failed: " + error);
    }
}
