/*
 * Names the five grid settings that can be typed or slid, each with a fixed int code from 0 for
 * Spacing to 4 for Opacity in declaration order.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CanvasSettingsGridElementDimension {
  Spacing(0),
  Density(1),
  Divisions(2),
  LineWeight(3),
  Opacity(4);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  private CanvasSettingsGridElementDimension(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
