/*
 * Five precision menu options, from snapping to recognition; getEntries returns the entries built
 * once from values().
 */
package com.dalvavel.concepts.precision;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PrecisionMenuOption {
    Snap,
    Grid,
    Guide,
    Measure,
    Recognition;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
