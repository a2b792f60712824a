/*
 * Five precision menu options, from snapping to recognition; getEntries returns the entries built
 * once from values().
 */
package com.dalvavel.concepts.precision;

import unnamed.g69;
import unnamed.s12;

public enum PrecisionMenuOption {
    Snap,
    Grid,
    Guide,
    Measure,
    Recognition;

    public static s12 getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ s12 $ENTRIES = g69.b(values());
}
