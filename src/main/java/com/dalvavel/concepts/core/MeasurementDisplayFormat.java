/*
 * Lists three measurement display forms, Full, Abbreviated and Symbol, with codes 0, 1 and 2 in
 * declaration order.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MeasurementDisplayFormat {
  Full(0),
  Abbreviated(1),
  Symbol(2);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  MeasurementDisplayFormat(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
