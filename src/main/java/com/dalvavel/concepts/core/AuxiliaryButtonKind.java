/*
 * Distinguishes the secondary and tertiary auxiliary buttons by integer code.
 */
package com.dalvavel.concepts.core;

import unnamed.g69;
import unnamed.s12;

public enum AuxiliaryButtonKind {
    Secondary(0),
    Tertiary(1);

    private static final s12 $ENTRIES = g69.b(values());

    private final int value;

    AuxiliaryButtonKind(int value) {
        this.value = value;
    }

    /**
     * Returns the stored code, which is 0 for Secondary and 1 for Tertiary.
     */
    public final int getValue() {
        return value;
    }

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
