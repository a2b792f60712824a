/*
 * Lists three page arrangements, each tagged with a fixed integer code that getValue exposes; the
 * codes 0 to 2 match declaration order.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PDFPageLayout {
    Vertical(0),
    Horizontal(1),
    Grid(2);
    
    private static final EnumEntries<PDFPageLayout> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<PDFPageLayout> getEntries() {
        return ENTRIES;
    }

    private PDFPageLayout(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
