/*
 * Two render-surface rotation modes, Rotate with code 0 and Hold with code 1, in declaration
 * order.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RenderSurfaceRotationMode {
  Rotate(0),
  Hold(1);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  RenderSurfaceRotationMode(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
