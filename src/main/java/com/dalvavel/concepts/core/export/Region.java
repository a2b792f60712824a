/*
 * Names the area of the document an export covers, with codes 0 to 4 in declaration order.
 */
package com.dalvavel.concepts.core.export;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Region {
    Screen(0),
    Drawing(1),
    Artboard(2),
    /**
     * Selection is 3 here, but ToolType.Selection is 1024. The shared name does not mean a shared
     * code.
     */
    Selection(3),
    PDFBounds(4);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private Region(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
