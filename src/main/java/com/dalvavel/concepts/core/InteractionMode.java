/*
 * Names the interaction modes, from Idle at code 0 to TransformingSelection at 4, with each code
 * equal to the constant's declaration position.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InteractionMode {
  Idle(0),
  Drawing(1),
  TransformingCanvas(2),
  Picking(3),
  TransformingSelection(4);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  InteractionMode(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
