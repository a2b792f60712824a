/*
 * Formats a double with a fixed number of decimal places.
 */
package com.dalvavel.concepts.extensions;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DoubleXKt {
    public static final String asString(double d, int i) {
        // The exact binary value is rounded half-even, so 2.675 with i=2 gives "2.67".
        String plainString = new BigDecimal(d).setScale(i, RoundingMode.HALF_EVEN).toPlainString();
        plainString.getClass();
        return plainString;
    }
}
