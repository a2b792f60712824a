/*
 * Names two object categories, All (0) and Favorites (1); getValue returns the code, and
 * getEntries returns an object built from values().
 */
package com.dalvavel.concepts.core.ui.library;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ObjectCategory {
  All(0),
  Favorites(1);

  private final int value;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  ObjectCategory(int rawValue) {
    this.value = rawValue;
  }

  public final int getValue() {
    return value;
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
