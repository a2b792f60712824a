/*
 * Two-valued orientation, landscape or portrait, carrying no data beyond the constant itself.
 */
package com.dalvavel.concepts.common;

import unnamed.g69;
import unnamed.s12;

public enum Orientation {
    Landscape,
    Portrait,
    ;

    private static final s12 $ENTRIES = g69.b(values());

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
