/*
 * Lists the ways a collection can be grouped, None included; getEntries returns one list built
 * from values().
 */
package com.dalvavel.concepts.storage.model;

import unnamed.EnumEntries;
import unnamed.Enums;

public enum GroupingMode {
  DateModified,
  DateCreated,
  Folder,
  None;

  public static EnumEntries<GroupingMode> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries<GroupingMode> $ENTRIES = Enums.entriesOf(values());
}
