/*
 * Names the area of the document an export covers, with codes 0 to 4 in declaration order.
 */
package com.dalvavel.concepts.core.export;

import unnamed.g69;
import unnamed.s12;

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

    private static final s12 entries = g69.b(values());
    private final int value;

    private Region(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static s12 getEntries() {
        return entries;
    }
}
