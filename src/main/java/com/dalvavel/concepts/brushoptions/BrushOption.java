/*
 * Enumerates the brush options size, opacity and smoothing, plus None as the no-option value.
 */
package com.dalvavel.concepts.brushoptions;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum BrushOption {
    None,
    Size,
    Opacity,
    Smoothing,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
