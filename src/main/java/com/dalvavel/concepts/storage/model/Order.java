/*
 * Sort direction with two values; getEntries returns one list built once from values().
 */
package com.dalvavel.concepts.storage.model;

import unnamed.EnumEntries;
import unnamed.Enums;

public enum Order {
  Ascending,
  Descending;

  public static EnumEntries<Order> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries<Order> $ENTRIES = Enums.entriesOf(values());
}
