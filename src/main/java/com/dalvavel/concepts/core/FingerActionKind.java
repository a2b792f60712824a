/*
 * Names the actions a finger input can be mapped to, and each action carries an integer code.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum FingerActionKind {
    ActiveTool(0),
    Nothing(1),
    LastTool(2),
    Select(3),
    Pan(4),
    Nudge(5),
    Slice(6);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    FingerActionKind(int value) {
        this.value = value;
    }

    /**
     * The codes run from ActiveTool at 0 to Slice at 6, with Nothing at 1 and LastTool at 2.
     */
    public final int getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
