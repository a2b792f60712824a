/*
 * Converts between Date values and timestamp or display strings, using the per-thread formatters
 * from Dates. Parse failures propagate from iso8601Date but become an empty string in
 * iso8601ToPresentation, and plusDays does calendar day arithmetic.
 */
package com.dalvavel.concepts;

import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public final class DatesKt {
  public static final Date iso8601Date(String text) {
    text.getClass();
    Object formatter = Dates.INSTANCE.getThreadLocalFormatter$common().get();
    formatter.getClass();
    Date date;
    try {
      date = ((SimpleDateFormat) formatter).parse(text);
    } catch (ParseException e) {
      // A ParseException from unparseable text is rethrown unchecked, so callers receive it
      // without a throws clause.
      throw sneakyThrow(e);
    }
    date.getClass();
    return date;
  }

  public static final String iso8601Format(Date date) {
    date.getClass();
    Object formatter = Dates.INSTANCE.getThreadLocalFormatter$common().get();
    formatter.getClass();
    String formatted = ((SimpleDateFormat) formatter).format(date);
    formatted.getClass();
    return formatted;
  }

  public static final String iso8601ToPresentation(String text) {
    text.getClass();
    try {
      Object formatter = Dates.INSTANCE.getThreadLocalFormatter$common().get();
      formatter.getClass();
      Date date = ((SimpleDateFormat) formatter).parse(text);
      date.getClass();
      return presentationFormat(date);
    } catch (Exception e) {
      // Any failure, including empty or malformed text, returns "" instead of throwing.
      return "";
    }
  }

  public static final Date plusDays(Date date, int days) {
    date.getClass();
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Field 5 is Calendar.DATE, so month and year roll over: adding 3 to the 30th of a 31-day
    // month gives the 2nd of the next month, and a negative count goes backwards.
    calendar.add(5, days);
    Date time = calendar.getTime();
    time.getClass();
    return time;
  }

  public static final String presentationFormat(Date date) {
    date.getClass();
    Object formatter = Dates.INSTANCE.getPresentationDateFormatter$common().get();
    formatter.getClass();
    String formatted = ((DateFormat) formatter).format(date);
    formatted.getClass();
    return formatted;
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
