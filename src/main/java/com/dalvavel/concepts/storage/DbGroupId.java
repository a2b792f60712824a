/*
 * Names the groups stored items fall into; getEntries returns one list built once from values().
 */
package com.dalvavel.concepts.storage;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DbGroupId {
  Folder,
  Today,
  Yesterday,
  Week,
  Month,
  Other;

  public static EnumEntries<DbGroupId> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries<DbGroupId> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
