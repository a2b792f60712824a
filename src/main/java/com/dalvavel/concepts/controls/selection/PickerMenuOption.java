/*
 * Lists the picker menu entries, from Mode and PartialComplete through Rotate, Scale, Alpha and
 * Filters to a closing Back.
 */
package com.dalvavel.concepts.controls.selection;

import unnamed.g69;
import unnamed.s12;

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

    private static final s12 $ENTRIES = g69.b(values());

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
