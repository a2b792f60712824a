/*
 * Results of assigning a shortcut: Success is code 0, and codes 1 to 4 name the ways assignment
 * fails, so any nonzero code means failure.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShortcutAssignmentResult {
  Success(0),
  ShortcutUnassignable(1),
  ShortcutTaken(2),
  ShortcutReserved(3),
  UnassignableCommand(4);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  ShortcutAssignmentResult(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
