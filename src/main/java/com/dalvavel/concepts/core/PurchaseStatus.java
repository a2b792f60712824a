/*
 * Lists five purchase states, from Unpurchased at code 0 to Free at code 4, each code matching its
 * declaration position.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PurchaseStatus {
  Unpurchased(0),
  Purchased(1),
  Subscribed(2),
  Trial(3),
  Free(4);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  PurchaseStatus(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
