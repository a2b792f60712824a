/*
 * Names the actions an auxiliary button can trigger, and each action carries an integer code.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AuxiliaryButtonActionKind {
    DoNothing(0),
    Picker(1),
    Pan(2),
    SoftMask(3),
    HardMask(4),
    Slice(5),
    Nudge(6),
    Rotate(7),
    Zoom(8);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    AuxiliaryButtonActionKind(int value) {
        this.value = value;
    }

    /**
     * The codes run from 0 to 8 in declaration order, so DoNothing is 0 and Zoom is 8.
     */
    public final int getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
