/*
 * Three ways to lay out PDF pages, vertical, horizontal or grid; getEntries returns entries built
 * once.
 */
package com.dalvavel.concepts.pdf.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PdfPageLayout {
    Vertical,
    Horizontal,
    Grid;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
