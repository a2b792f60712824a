/*
 * Names bitmap pixel layouts, and each layout carries an integer code.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum BitmapFormat {
    RGBA8(0),
    BGRA8(1),
    R8(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    BitmapFormat(int value) {
        this.value = value;
    }

    /**
     * The codes equal the ordinals here: RGBA8 is 0, BGRA8 is 1 and R8 is 2.
     */
    public final int getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
