/*
 * Lists the picker menu entries, from Mode and PartialComplete through Rotate, Scale, Alpha and
 * Filters to a closing Back.
 */
package com.dalvavel.concepts.controls.selection;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PickerMenuOption {
    Mode,
    PartialComplete,
    IncludeLocked,
    Layers,
    Rotate,
    Scale,
    Alpha,
    Filters,
    Back,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
