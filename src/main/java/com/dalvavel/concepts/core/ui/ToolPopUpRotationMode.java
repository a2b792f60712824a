/*
 * Rotation mode switch with Disabled coded 0 and Enabled coded 1.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolPopUpRotationMode {
    Disabled(0),
    Enabled(1);
    
    private static final EnumEntries<ToolPopUpRotationMode> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<ToolPopUpRotationMode> getEntries() {
        return ENTRIES;
    }

    private ToolPopUpRotationMode(int value) {
        this.value = value;
    }

    /**
     * Returns the constructor-given code rather than ordinal(), though the two agree here.
     */
    public final int getValue() {
        return this.value;
    }
}
