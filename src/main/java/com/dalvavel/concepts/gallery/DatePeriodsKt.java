/*
 * Provides the date-string helpers for DatePeriods: day and year-month prefixes taken by character
 * count, and day arithmetic done through Calendar.
 */
package com.dalvavel.concepts.gallery;

import com.dalvavel.concepts.DatesKt;

import java.util.Calendar;
import java.util.Date;

import kotlin.text.StringsKt;

public final class DatePeriodsKt {
  static final String dayIsoString(Date date) {
    return stripIsoDate(DatesKt.iso8601Format(date));
  }

  static final Date minusDays(Date date, int days) {
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    // Calendar uses the default time zone and rolls across month and year ends, so three days
    // before the 2nd lands near the end of the previous month.
    c.add(Calendar.DAY_OF_MONTH, -days);
    Date time = c.getTime();
    time.getClass();
    return time;
  }

  public static final String stripIsoDate(String isoString) {
    return StringsKt.take(isoString, 10);
  }

  /**
   * Returns the year-month prefix (the first 7 characters) of an ISO date string.
   *
   */
  public static final String stripIsoYearMonth(String isoString) {
    return StringsKt.take(isoString, 7);
  }

  static final Date yesterday(Date date) {
    return minusDays(date, 1);
  }
}
