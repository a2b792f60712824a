/*
 * Enumerates nine status bar quantities, from Length to Rotation, each with an integer code 0 to 8
 * equal to its declaration position.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatusBarDimension {
    Length(0),
    Area(1),
    Width(2),
    Height(3),
    Angle(4),
    OffsetX(5),
    OffsetY(6),
    Zoom(7),
    Rotation(8);
    
    private static final EnumEntries<StatusBarDimension> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<StatusBarDimension> getEntries() {
        return ENTRIES;
    }

    private StatusBarDimension(int value) {
        this.value = value;
    }

    /**
     * Read this rather than ordinal() when the code must stay fixed.
     */
    public final int getValue() {
        return this.value;
    }
}
