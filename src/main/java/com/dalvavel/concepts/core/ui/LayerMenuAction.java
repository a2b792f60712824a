/*
 * Lists nine layer menu actions coded 0 to 8. Focus and Unfocus sit next to each other, as do Lock
 * and Unlock, and getEntries returns a list cached when the class loads.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayerMenuAction {
  Select(0),
  Focus(1),
  Unfocus(2),
  Lock(3),
  Unlock(4),
  Duplicate(5),
  Delete(6),
  MergeDown(7),
  Configure(8);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  private LayerMenuAction(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
