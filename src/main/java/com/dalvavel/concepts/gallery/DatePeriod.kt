/*
 * A period keyed and ordered by its start string, with a membership test on strings.
 */
package com.dalvavel.concepts.gallery

data class DatePeriod(val type: PeriodType, val rangeStart: String, val rangeEnd: String = rangeStart) {
    val id get() = rangeStart

    operator fun compareTo(period: DatePeriod): Int =
        rangeStart.compareTo(period.rangeStart)

    /**
     * The end is exclusive: with start "b" and end "d", "c" is inside and "d" is not. When the end
     * equals the start, any s from the start onward matches.
     */
    operator fun contains(s: String): Boolean =
        rangeStart <= s && (rangeEnd == rangeStart || rangeEnd > s)
}
