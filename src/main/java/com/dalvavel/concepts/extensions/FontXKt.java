/*
 * Measures the gap between a font's top and ascent lines, e.g. a top of -30 and an ascent of -28
 * give 2.
 */
package com.dalvavel.concepts.extensions;

import android.graphics.Paint;

public final class FontXKt {
    public static final float ascentSize(Paint.FontMetrics fontMetrics) {
        fontMetrics.getClass();
        return Math.abs(fontMetrics.top - fontMetrics.ascent);
    }
}
