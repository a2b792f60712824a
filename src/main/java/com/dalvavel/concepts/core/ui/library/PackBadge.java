/*
 * Names two pack badges, New with code 0 and Updated with code 1; getValue returns the code and
 * getEntries a shared object.
 */
package com.dalvavel.concepts.core.ui.library;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PackBadge {
  New(0),
  Updated(1);

  private final int value;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  PackBadge(int rawValue) {
    this.value = rawValue;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  public final int getValue() {
    return value;
  }
}
