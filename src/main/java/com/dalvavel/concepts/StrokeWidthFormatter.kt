package com.dalvavel.concepts

import java.text.DecimalFormat

/**
 * Provide a consistent number format for the stroke width ui display.
 * No decimal digits for integers and 1 decimal digit for fractions.
 * Optional suffix.
 */
class StrokeWidthFormatter(showSuffix: Boolean) : DecimalFormat() {
    /**
     * Only positiveSuffix is set, so negative numbers print without " pts".
     */
    init {
        minimumFractionDigits = 0
        maximumFractionDigits = 1
        if (showSuffix) {
            positiveSuffix = " pts"
        }
    }
}
