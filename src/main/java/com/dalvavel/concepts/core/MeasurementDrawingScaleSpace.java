/*
 * Two drawing-scale spaces, World with code 0 and User with code 1, with each code equal to the
 * constant's declaration position.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MeasurementDrawingScaleSpace {
  World(0),
  User(1);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  MeasurementDrawingScaleSpace(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
