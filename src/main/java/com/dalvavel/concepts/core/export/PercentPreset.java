/*
 * Names the scale presets for export. The codes are positions, not percentages: Percent_100 is 0,
 * Percent_200 is 1, and Percent_400 is 2.
 */
package com.dalvavel.concepts.core.export;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PercentPreset {
    Percent_100(0),
    Percent_200(1),
    Percent_400(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private PercentPreset(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
