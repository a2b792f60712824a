/*
 * Lists two measurement options, showing stroke length while drawing and showing scale in the
 * status bar for selections, with codes 0 and 1.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MeasurementMiscOption {
  ShowStrokeLengthOnRightSideWhileDrawing(0),
  ShowScaleInStatusBarForSelections(1);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  MeasurementMiscOption(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
