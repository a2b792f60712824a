/*
 * Sort direction with two values; getEntries returns one list built once from values().
 */
package com.dalvavel.concepts.storage.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Order {
  Ascending,
  Descending;

  public static EnumEntries<Order> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries<Order> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
