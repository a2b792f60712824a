/*
 * Pairs of status bar values, Bounds and Offset, with codes 0 and 1.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatusBarDimensionPair {
    Bounds(0),
    Offset(1);
    
    /**
     * Cached once so getEntries avoids the array copy values() makes on every call.
     */
    private static final EnumEntries<StatusBarDimensionPair> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<StatusBarDimensionPair> getEntries() {
        return ENTRIES;
    }

    private StatusBarDimensionPair(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
