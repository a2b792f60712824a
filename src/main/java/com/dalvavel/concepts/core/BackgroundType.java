/*
 * Enumerates background kinds, each with an integer code running from White at 0 to DarkPrint at
 * 9.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum BackgroundType {
    White(0),
    CustomColor(1),
    Transparent(2),
    Crumpled(3),
    Lightweight(4),
    Heavyweight(5),
    Rippled(6),
    Blueprint(7),
    BrownPaper(8),
    DarkPrint(9);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    BackgroundType(int value) {
        this.value = value;
    }

    /**
     * The code is kept in its own field, so reordering the constants would change their ordinals
     * but not these codes.
     */
    public final int getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
