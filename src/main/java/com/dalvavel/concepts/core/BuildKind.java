/*
 * Distinguishes production, staging and internal builds by integer code.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum BuildKind {
    Production(0),
    Staging(1),
    Internal(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    BuildKind(int value) {
        this.value = value;
    }

    /**
     * Production is 0, Staging 1 and Internal 2, which matches declaration order.
     */
    public final int getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
