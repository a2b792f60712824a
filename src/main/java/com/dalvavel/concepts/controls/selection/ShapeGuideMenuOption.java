/*
 * Enumerates the three shape guide menu entries: rotate, scale, and setting a scale.
 */
package com.dalvavel.concepts.controls.selection;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ShapeGuideMenuOption {
    Rotate,
    Scale,
    SetScale,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
