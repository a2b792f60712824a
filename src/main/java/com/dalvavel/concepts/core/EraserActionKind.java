/*
 * Names the actions an eraser input can perform, and each action carries an integer code.
 */
package com.dalvavel.concepts.core;

import unnamed.g69;
import unnamed.s12;

public enum EraserActionKind {
    SoftEraser(0),
    Slice(1),
    Nudge(2),
    Eraser(3);

    private static final s12 $ENTRIES = g69.b(values());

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

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
