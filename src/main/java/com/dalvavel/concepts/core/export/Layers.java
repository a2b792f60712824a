/*
 * Names which layers an export includes, either all of them (0) or only the visible ones (1).
 */
package com.dalvavel.concepts.core.export;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Layers {
    AllLayers(0),
    VisibleLayers(1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private Layers(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
