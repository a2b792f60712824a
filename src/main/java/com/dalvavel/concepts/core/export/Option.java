/*
 * Names the flags that can be set on an export, with codes 0 to 5 in declaration order.
 */
package com.dalvavel.concepts.core.export;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Option {
    Background(0),
    Grid(1),
    /**
     * VisibleLayersOnly is 2 here, while Layers.VisibleLayers is 1. A code from one enum cannot be
     * used as the other.
     */
    VisibleLayersOnly(2),
    Wireframe(3),
    UseFilters(4),
    OriginalPages(5);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private Option(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
