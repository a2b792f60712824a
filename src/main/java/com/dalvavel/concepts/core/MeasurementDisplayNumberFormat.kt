/*
 * Five number display formats with integer values 0 through 4, matching declaration order.
 */
package com.dalvavel.concepts.core

enum class MeasurementDisplayNumberFormat(val value: Int) {
    Rounded(0),
    Fraction(1),
    Tenths(2),
    Hundredths(3),
    Thousandths(4)
}
