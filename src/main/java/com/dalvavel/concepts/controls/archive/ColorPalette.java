/*
 * Selects a color palette style, or None, and the constants carry no extra data.
 */
package com.dalvavel.concepts.controls.archive;

import unnamed.g69;
import unnamed.s12;

public enum ColorPalette {
    None,
    Copic,
    Hsl,
    Rgb,
    ;

    private static final s12 $ENTRIES = g69.b(values());

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
