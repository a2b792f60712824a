/*
 * Appends a percent sign to zero and positive numbers, keeping up to maxFractionDigits decimals;
 * with the default of 1, 12.5 prints as 12.5%.
 */
package com.dalvavel.concepts

import java.text.DecimalFormat

class SmoothingFormatter(maxFractionDigits: Int = 1) : DecimalFormat() {
    init {
        minimumFractionDigits = 0
        maximumFractionDigits = maxFractionDigits
        positiveSuffix = "%"
    }
}
