/*
 * Snap options applied while drawing, coded 0 (SnapToGrid) to 6 (Wobble) in declaration order and
 * passed to one toggleOption overload.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CanvasPrecisionSnapElementWhileDrawingOption {
    SnapToGrid(0),
    AlignToGrid(1),
    AllowTraceback(2),
    AllowTurns(3),
    Autocomplete(4),
    ActiveLayerOnly(5),
    Wobble(6);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Codes match the editing enum only by name: ActiveLayerOnly is 5 here but 2 there.
     */
    private final int value;

    CanvasPrecisionSnapElementWhileDrawingOption(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
