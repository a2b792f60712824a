/*
 * Two-state flag, Active or Inactive, carrying integer codes 0 and 1; getEntries returns a list
 * built once from values() at class initialization.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SharingActivity {
    Active(0),
    Inactive(1);
    
    private static final EnumEntries<SharingActivity> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<SharingActivity> getEntries() {
        return ENTRIES;
    }

    private SharingActivity(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
