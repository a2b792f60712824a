/*
 * Names five time periods, Today through MonthYear, with no data; entries is built once from
 * values() in a static block.
 */
package com.dalvavel.concepts.gallery;

import unnamed.g69;
import unnamed.s12;

public enum PeriodType {
  Today,
  Yesterday,
  Last7Days,
  Last30Days,
  MonthYear;

  private static final s12 entries;

  PeriodType() {
  }

  static {
    entries = g69.b(values());
  }

  public static s12 getEntries() {
    return entries;
  }
}
