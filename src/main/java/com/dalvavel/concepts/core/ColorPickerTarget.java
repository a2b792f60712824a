/*
 * Says what a chosen color applies to: the active tool, the background or the grid, each with an
 * integer code.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ColorPickerTarget {
    ActiveTool(0),
    BackgroundColor(1),
    GridColor(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    ColorPickerTarget(int value) {
        this.value = value;
    }

    /**
     * ActiveTool is 0, BackgroundColor is 1 and GridColor is 2.
     */
    public final int getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
