/*
 * Lists toast indicator kinds, Locked, Hidden, Grid, Adjust and Search, with codes 0 to 4 matching
 * declaration order.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToastIndicator {
  Locked(0),
  Hidden(1),
  Grid(2),
  Adjust(3),
  Search(4);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  ToastIndicator(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
