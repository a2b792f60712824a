/*
 * Quarter-turn rotations with codes 0 to 3, where each code counts clockwise quarter turns: Half
 * is 2, and QuarterCounterClockwise is 3, three clockwise quarters.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RotationTurn {
  None(0),
  QuarterClockwise(1),
  Half(2),
  QuarterCounterClockwise(3);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  RotationTurn(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
