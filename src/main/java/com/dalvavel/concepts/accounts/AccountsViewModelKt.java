/*
 * Accepts a password of at least eight UTF-16 chars; null input throws NullPointerException.
 */
package com.dalvavel.concepts.accounts;

public final class AccountsViewModelKt {
    public static final boolean isValidPassword(String password) {
        return password.length() >= 8;
    }
}
