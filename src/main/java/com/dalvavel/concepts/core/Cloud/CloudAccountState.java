/*
 * Names the sign-in and sync states a cloud account can report, with codes 0 to 5 in declaration
 * order. Only the names and codes are given here, not the transitions between them.
 */
package com.dalvavel.concepts.core.Cloud;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CloudAccountState {
    SignedOut(0),
    LocalAccountProfile(1),
    SigningIn(2),
    SyncActive(3),
    WaitingForConfirmation(4),
    SyncComplete(5);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private CloudAccountState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
