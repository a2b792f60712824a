/*
 * Formats a time as an eight-digit year-month-day string and counts whole days between a parsed
 * date string and a reference date. Blank strings count as no elapsed time.
 */
package com.dalvavel.concepts.extensions;

import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class DateXKt {
    public static final String toYYYYMMDD(Date date) {
        date.getClass();
        return toYYYYMMDD(date.getTime());
    }

    public static final int daysSince(String str, DateFormat dateFormat, Date date) {
        Date parsedDate;
        str.getClass();
        dateFormat.getClass();
        date.getClass();
        if (StringsKt.isBlank(str)) {
            return 0;
        }
        try {
            parsedDate = dateFormat.parse(str);
        } catch (ParseException e) {
            // A string that fails to parse counts as the current time, so the result becomes the
            // reference date's distance from now.
            parsedDate = new Date();
        }
        // Integer division by the milliseconds in a day truncates toward zero. So 36 hours gives
        // 1, and a parsed date later than the reference gives a negative count.
        return (int) ((date.getTime() - parsedDate.getTime()) / 86400000);
    }

    public static final boolean overNDaysSince(String str, SimpleDateFormat simpleDateFormat, Date date, int i) {
        str.getClass();
        simpleDateFormat.getClass();
        date.getClass();
        if (StringsKt.isBlank(str)) {
            return false;
        }
        // The comparison is strict, so exactly i days returns false.
        return daysSince(str, simpleDateFormat, date) > i;
    }

    public static final String toYYYYMMDD(long j) {
        if (j == 0) {
            return "";
        }
        Date date = new Date(j);
        // The US locale keeps the digits ASCII. The default time zone applies, so the same instant
        // can give different days on different devices.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String format = simpleDateFormat.format(date);
        format.getClass();
        return format;
    }

    public static final boolean withinDays(long time, int days, long now) {
        // Long arithmetic keeps the span from overflowing int, e.g. days=30 gives 2592000000 ms.
        // Returns true when time is strictly later than now minus that many days.
        return time > now - (days * 86400000L);
    }
}
