/*
 * Names the file formats a drawing can be exported to, with codes 0 to 7 in declaration order.
 * JPEG is 0 and VectorPDF is 7, and raster and vector PDF get separate codes.
 */
package com.dalvavel.concepts.core.export;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Format {
    JPEG(0),
    PNG(1),
    PSD(2),
    DXF(3),
    SVG(4),
    Concepts(5),
    RasterPDF(6),
    VectorPDF(7);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private Format(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
