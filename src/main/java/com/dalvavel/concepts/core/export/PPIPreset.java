/*
 * Names the resolution presets for export.
 */
package com.dalvavel.concepts.core.export;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PPIPreset {
    PPI_72(0),
    /**
     * Each code is a position in the list, not the resolution itself: PPI_72 is 0 and PPI_300 is
     * 2, not 300.
     */
    PPI_150(1),
    PPI_300(2),
    PPI_600(3);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private PPIPreset(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
