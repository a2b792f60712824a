/*
 * Distinguishes the secondary and tertiary auxiliary buttons by integer code.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AuxiliaryButtonKind {
    Secondary(0),
    Tertiary(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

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

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
