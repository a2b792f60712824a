/*
 * Lists preset drawing-scale ratios with codes 0 to 17, each named R_1_n and sorted by increasing
 * n.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MeasurementDrawingScaleShortcut {
  /**
   * The code is a position, not the denominator: R_1_1 is 0, R_1_10 is 5, and R_1_1000 is 17.
   */
  R_1_1(0),
  R_1_2(1),
  R_1_4(2),
  R_1_5(3),
  R_1_8(4),
  R_1_10(5),
  R_1_12(6),
  R_1_16(7),
  R_1_20(8),
  R_1_25(9),
  R_1_32(10),
  R_1_50(11),
  R_1_64(12),
  R_1_100(13),
  R_1_128(14),
  R_1_200(15),
  R_1_500(16),
  R_1_1000(17);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  MeasurementDrawingScaleShortcut(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
