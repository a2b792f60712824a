/*
 * Lists the slice menu options: including locked items, choosing layers, and including erasers.
 */
package com.dalvavel.concepts.controls.slice;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SliceMenuOption {
    IncludeLocked,
    Layers,
    IncludeErasers,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
