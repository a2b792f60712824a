/*
 * Lists grid categories, each paired with a fixed int code equal to its declaration position, from
 * DotGrid at 0 to Perspective_3Point at 7.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GridCategory {
  DotGrid(0),
  LinedGraph(1),
  Isometric(2),
  Lined(3),
  Triangle(4),
  Perspective_1Point(5),
  Perspective_2Point(6),
  Perspective_3Point(7);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  GridCategory(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  /**
   * Returns the stored code, which stays the same even if constants are reordered, unlike
   * ordinal().
   */
  public final int getValue() {
    return value;
  }
}
