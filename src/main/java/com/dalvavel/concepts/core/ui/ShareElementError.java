/*
 * Names two failure kinds, ShareFailed and UnshareFailed, with fixed integer codes 0 and 1 that
 * getValue returns and that match declaration order.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShareElementError {
    ShareFailed(0),
    UnshareFailed(1);
    
    private static final EnumEntries<ShareElementError> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<ShareElementError> getEntries() {
        return ENTRIES;
    }

    private ShareElementError(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
