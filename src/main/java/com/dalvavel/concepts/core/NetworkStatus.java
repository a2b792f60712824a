/*
 * Two-state network reachability: Reachable is code 0, Unreachable is code 1, and there is no
 * third state.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkStatus {
  Reachable(0),
  Unreachable(1);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  NetworkStatus(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
