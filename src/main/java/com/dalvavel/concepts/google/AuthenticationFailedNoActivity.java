/*
 * Checked exception thrown when no resumed activity is available to host the credential request.
 */
package com.dalvavel.concepts.google;

public final class AuthenticationFailedNoActivity extends Exception {
    public AuthenticationFailedNoActivity() {
        super("no resumed activity for the credential request");
    }
}
