/*
 * Three scaling modes, Disabled, Stretch and Scale, coded 0, 1 and 2.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolPopUpScalingMode {
    Disabled(0),
    Stretch(1),
    Scale(2);
    
    private static final EnumEntries<ToolPopUpScalingMode> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<ToolPopUpScalingMode> getEntries() {
        return ENTRIES;
    }

    private ToolPopUpScalingMode(int value) {
        this.value = value;
    }

    /**
     * Gives the constructor-given code; getEntries gives the list cached once from values().
     */
    public final int getValue() {
        return this.value;
    }
}
