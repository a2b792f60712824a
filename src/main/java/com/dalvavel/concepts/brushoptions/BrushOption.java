/*
 * Enumerates the brush options size, opacity and smoothing, plus None as the no-option value.
 */
package com.dalvavel.concepts.brushoptions;

import unnamed.g69;
import unnamed.s12;

public enum BrushOption {
    None,
    Size,
    Opacity,
    Smoothing,
    ;

    private static final s12 $ENTRIES = g69.b(values());

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
