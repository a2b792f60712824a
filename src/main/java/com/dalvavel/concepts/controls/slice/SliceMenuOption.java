/*
 * Lists the slice menu options: including locked items, choosing layers, and including erasers.
 */
package com.dalvavel.concepts.controls.slice;

import unnamed.g69;
import unnamed.s12;

public enum SliceMenuOption {
    IncludeLocked,
    Layers,
    IncludeErasers,
    ;

    private static final s12 $ENTRIES = g69.b(values());

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
