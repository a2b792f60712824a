/*
 * Holds two per-thread date formatters in a singleton: a medium-style localized formatter for
 * display, and a fixed-pattern formatter for reading and writing timestamps. Each ThreadLocal
 * creates its formatter on a thread's first get.
 */
package com.dalvavel.concepts;

import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;

import java.util.Locale;

public final class Dates {
  private static final ThreadLocal<DateFormat> presentationDateFormatter;

  /** Formatters are not thread-safe, so each thread gets its own. */
  private static final ThreadLocal<SimpleDateFormat> threadLocalFormatter;

  public static final Dates INSTANCE;

  public static final int $stable;
  static {
    INSTANCE = new Dates();
    presentationDateFormatter = new ThreadLocal<DateFormat>() {
      @Override
      public DateFormat initialValue() {
        // Uses the default locale at the moment each thread first asks, so that thread keeps this
        // locale even if the default changes later.
        return DateFormat.getDateInstance(DateFormat.MEDIUM);
      }
    };
    threadLocalFormatter = new ThreadLocal<SimpleDateFormat>() {
      @Override
      public SimpleDateFormat initialValue() {
        // Locale.US keeps the output the same on every device locale; the Z is a quoted literal
        // character, not an offset field.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      }
    };
    $stable = (8 | 8);
  }

  private Dates() {
  }

  public final ThreadLocal<DateFormat> getPresentationDateFormatter$common() {
    return presentationDateFormatter;
  }

  public final ThreadLocal<SimpleDateFormat> getThreadLocalFormatter$common() {
    return threadLocalFormatter;
  }
}
