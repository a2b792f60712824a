/*
 * Lists the two grid color kinds, Automatic coded 0 and Custom coded 1.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CanvasSettingsGridElementColorKind {
  Automatic(0),
  Custom(1);

  /**
   * Built once from values() when the class loads, and returned as is by getEntries.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  private CanvasSettingsGridElementColorKind(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
