/*
 * Three levels for the controls, ordered from Hidden through Minimal to Normal.
 */
package com.dalvavel.concepts.controls.archive;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ControlsMode {
    Hidden,
    Minimal,
    Normal,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
