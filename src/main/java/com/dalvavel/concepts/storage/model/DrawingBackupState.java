/*
 * Enumerates a drawing's backup states, from Unknown to BackedUp; getEntries hands out one list
 * built once from values().
 */
package com.dalvavel.concepts.storage.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrawingBackupState {
  Unknown,
  BackupNotActive,
  NotBackedUp,
  BackingUp,
  BackedUp;

  public static EnumEntries<DrawingBackupState> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries<DrawingBackupState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
