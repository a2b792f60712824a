/*
 * Names the four outcomes an automatic sign-in can end in, from not attempted to signed in,
 * rejected or lacking credentials.
 */
package com.dalvavel.concepts.accounts;

import unnamed.g69;
import unnamed.s12;

public enum AutomaticSignIn {
    NotAttempted,
    SignedIn,
    Rejected,
    NoCredentials,
    ;

    private static final s12 $ENTRIES = g69.b(values());

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
