/*
 * Names four pack categories, MyObjects, Favorites, Market and SharedWithMe, with codes 0 to 3 in
 * declaration order that getValue returns.
 */
package com.dalvavel.concepts.core.ui.library;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PackCategory {
  MyObjects(0),
  Favorites(1),
  Market(2),
  SharedWithMe(3);

  private final int value;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  PackCategory(int rawValue) {
    this.value = rawValue;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  public final int getValue() {
    return value;
  }
}
