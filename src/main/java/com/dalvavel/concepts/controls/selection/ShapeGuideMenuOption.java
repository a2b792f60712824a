/*
 * Enumerates the three shape guide menu entries: rotate, scale, and setting a scale.
 */
package com.dalvavel.concepts.controls.selection;

import unnamed.g69;
import unnamed.s12;

public enum ShapeGuideMenuOption {
    Rotate,
    Scale,
    SetScale,
    ;

    private static final s12 $ENTRIES = g69.b(values());

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
