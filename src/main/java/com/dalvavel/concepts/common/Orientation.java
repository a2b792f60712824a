/*
 * Two-valued orientation, landscape or portrait, carrying no data beyond the constant itself.
 */
package com.dalvavel.concepts.common;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Orientation {
    Landscape,
    Portrait,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
