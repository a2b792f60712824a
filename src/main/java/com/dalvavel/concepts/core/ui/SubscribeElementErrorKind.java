/*
 * Two error kinds, Unavailable and OwnedBySelf, each mapped to a fixed integer code, 0 or 1, that
 * getValue returns regardless of any later reordering.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscribeElementErrorKind {
    Unavailable(0),
    OwnedBySelf(1);
    
    private static final EnumEntries<SubscribeElementErrorKind> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<SubscribeElementErrorKind> getEntries() {
        return ENTRIES;
    }

    private SubscribeElementErrorKind(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
