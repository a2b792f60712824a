package com.dalvavel.concepts.interstitial;

import android.icu.text.SimpleDateFormat;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/** A supporting class with common functions/properties for interstitial handling. */
public final class Interstitial {

  /** Static instance. */
  public static final @NotNull Interstitial INSTANCE = new Interstitial();

  /** Formatter for dates in the yyyyMMdd form. */
  public static final @NotNull SimpleDateFormat dateFormat =
      new SimpleDateFormat("yyyyMMdd", Locale.US);

  public static final int $stable = 8;

  /**
   * The constructor is private, so INSTANCE is the only instance.
   */
  private Interstitial() {}

  /** Get the formatter */
  public final @NotNull SimpleDateFormat getDateFormat() {
    // Every caller gets the same formatter. ICU SimpleDateFormat is not thread-safe, so concurrent
    // use from several threads must be avoided.
    return dateFormat;
  }
}
