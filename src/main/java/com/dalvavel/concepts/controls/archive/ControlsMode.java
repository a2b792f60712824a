/*
 * Three levels for the controls, ordered from Hidden through Minimal to Normal.
 */
package com.dalvavel.concepts.controls.archive;

import unnamed.g69;
import unnamed.s12;

public enum ControlsMode {
    Hidden,
    Minimal,
    Normal,
    ;

    private static final s12 $ENTRIES = g69.b(values());

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
