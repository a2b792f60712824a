/*
 * Selects a color palette style, or None, and the constants carry no extra data.
 */
package com.dalvavel.concepts.controls.archive;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ColorPalette {
    None,
    Copic,
    Hsl,
    Rgb,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
