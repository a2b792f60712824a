/*
 * Lists display precisions with codes 0 to 4. After Rounded and Fraction, Tenths, Hundredths and
 * Thousandths run from 2 to 4.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MeasurementDisplayPrecision {
  Rounded(0),
  Fraction(1),
  Tenths(2),
  Hundredths(3),
  Thousandths(4);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  MeasurementDisplayPrecision(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
