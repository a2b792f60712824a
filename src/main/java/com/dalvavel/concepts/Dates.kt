/*
 * Converts dates between a fixed ISO-8601-style text pattern and a medium, locale-dependent
 * display style, using two formatters shared through Dates.
 */
package com.dalvavel.concepts

import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

object Dates {
    internal val presentationDateFormatter: DateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM)
    internal val iso8601DateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
}

fun Date.presentationFormat(): String {
    return Dates.presentationDateFormatter.format(this)
}

fun Date.iso8601Format(): String {
    // Both ISO format and parse lock on the shared formatter, so concurrent callers here use it
    // one at a time.
    return synchronized(Dates.iso8601DateFormatter) { Dates.iso8601DateFormatter.format(this) }
}

@Throws(ParseException::class)
fun String.iso8601Date(): Date {
    return synchronized(Dates.iso8601DateFormatter) { Dates.iso8601DateFormatter.parse(this) }
}

fun String.iso8601ToPresentation(): String {
    return try {
        iso8601Date().presentationFormat()
    } catch (e: Exception) {
        ""
    }
}

fun Date.plusDays(days: Int): Date {
    val cal = Calendar.getInstance()
    cal.setTime(this)
    // Calendar rolls fields over, so Jan 31 plus 1 gives Feb 1, and negative days move backwards.
    cal.add(Calendar.DATE, days)
    return cal.time
}
