/*
 * Names the four outcomes an automatic sign-in can end in, from not attempted to signed in,
 * rejected or lacking credentials.
 */
package com.dalvavel.concepts.accounts;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AutomaticSignIn {
    NotAttempted,
    SignedIn,
    Rejected,
    NoCredentials,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
