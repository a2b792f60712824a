/*
 * Lists save states with codes 0 to 3, Saved, Dirty, Saving and SavingError, each code equal to
 * its declaration position.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SaveState {
  Saved(0),
  Dirty(1),
  Saving(2),
  SavingError(3);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  SaveState(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
