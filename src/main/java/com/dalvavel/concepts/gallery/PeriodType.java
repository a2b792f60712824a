/*
 * Names five time periods, Today through MonthYear, with no data; entries is built once from
 * values() in a static block.
 */
package com.dalvavel.concepts.gallery;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PeriodType {
  Today,
  Yesterday,
  Last7Days,
  Last30Days,
  MonthYear;

  private static final EnumEntries entries;

  PeriodType() {
  }

  static {
    entries = EnumEntriesKt.enumEntries(values());
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
