/*
 * Lists three app focus states, each carrying a fixed integer 0 to 2 in declaration order, with an
 * entries list cached from values().
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppStatus {
    Focused(0),
    Unfocused(1),
    Background(2);
    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(AppStatus.values());

    public final int getValue() {
        return value;
    }

    private final int value;
    AppStatus(int value) {
        this.value = value;
    }
}
