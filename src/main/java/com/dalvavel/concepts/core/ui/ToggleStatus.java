/*
 * Three-way toggle state, On, Off or Unavailable, coded 0, 1 and 2; Off is 1, not 0, so the code
 * is no boolean.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToggleStatus {
    On(0),
    Off(1),
    Unavailable(2);
    
    private static final EnumEntries<ToggleStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<ToggleStatus> getEntries() {
        return ENTRIES;
    }

    private ToggleStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
