/*
 * Names the actions an eraser input can perform, and each action carries an integer code.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum EraserActionKind {
    SoftEraser(0),
    Slice(1),
    Nudge(2),
    Eraser(3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    EraserActionKind(int value) {
        this.value = value;
    }

    /**
     * SoftEraser is 0 and the plain Eraser comes last at 3, in declaration order.
     */
    public final int getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
