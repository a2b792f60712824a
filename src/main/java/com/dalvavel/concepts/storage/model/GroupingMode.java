/*
 * Lists the ways a collection can be grouped, None included; getEntries returns one list built
 * from values().
 */
package com.dalvavel.concepts.storage.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GroupingMode {
  DateModified,
  DateCreated,
  Folder,
  None;

  public static EnumEntries<GroupingMode> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries<GroupingMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
