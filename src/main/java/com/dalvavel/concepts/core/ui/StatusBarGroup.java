/*
 * Four status bar groups with integer codes 0 to 3 in declaration order; getValue exposes the code
 * and getEntries a list built once.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatusBarGroup {
    Measurements(0),
    Offset(1),
    Zoom(2),
    Rotation(3);
    
    private static final EnumEntries<StatusBarGroup> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<StatusBarGroup> getEntries() {
        return ENTRIES;
    }

    private StatusBarGroup(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
