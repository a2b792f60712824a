/*
 * Two command kinds, Add coded 0 and Remove coded 1; getValue returns that code and getEntries
 * returns a Kotlin entries list built once from values().
 */
package com.dalvavel.concepts.core.ml;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CommandKind {
    Add(0),
    Remove(1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    CommandKind(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
