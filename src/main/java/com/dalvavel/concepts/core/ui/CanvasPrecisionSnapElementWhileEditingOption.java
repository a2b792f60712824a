/*
 * Snap options applied while editing, coded 0 to 2 as SnapToGrid, SnapToKeyPoints and
 * ActiveLayerOnly.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CanvasPrecisionSnapElementWhileEditingOption {
    SnapToGrid(0),
    SnapToKeyPoints(1),
    ActiveLayerOnly(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Matching constants by number across the two snap enums would pair ActiveLayerOnly 2 with the
     * drawing enum's AllowTraceback 2.
     */
    private final int value;

    CanvasPrecisionSnapElementWhileEditingOption(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
