/*
 * Three ways to lay out PDF pages, vertical, horizontal or grid; getEntries returns entries built
 * once.
 */
package com.dalvavel.concepts.pdf.model;

import unnamed.g69;
import unnamed.s12;

public enum PdfPageLayout {
    Vertical,
    Horizontal,
    Grid;

    public static s12 getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ s12 $ENTRIES = g69.b(values());
}
