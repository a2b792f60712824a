/*
 * Five text edit commands with integer codes 0 to 4.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextEditAction {
    Duplicate(0),
    Lock(1),
    Delete(2),
    Confirm(3),
    Cancel(4);
    
    private static final EnumEntries<TextEditAction> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<TextEditAction> getEntries() {
        return ENTRIES;
    }

    /**
     * The code is fixed by this argument, so it stays put if constants are reordered, unlike
     * ordinal().
     */
    private TextEditAction(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
