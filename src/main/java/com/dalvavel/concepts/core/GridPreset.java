/*
 * Lists grid presets with fixed int codes 0 through 35. Each preset family sits in one contiguous
 * block, and every family's block ends with a _Custom entry.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GridPreset {
  /**
   * Families follow the order of GridCategory's constants, so DotGrid presets come first and
   * three-point perspective presets come last. No field here links a preset to its category.
   */
  DotGrid(0),
  DotGrid_Custom(1),
  LinedGraph_Square(2),
  LinedGraph_10_100(3),
  LinedGraph_16_64(4),
  LinedGraph_Custom(5),
  Isometric(6),
  Isometric_Custom(7),
  Lined_Narrow(8),
  Lined_Medium(9),
  Lined_Wide(10),
  Lined_Custom(11),
  Triangle(12),
  Triangle_Custom(13),
  Perspective_1Point_Centered(14),
  Perspective_1Point_Custom(15),
  Perspective_2Point_Centered(16),
  Perspective_2Point_1_2_Narrow(17),
  Perspective_2Point_1_4_Narrow(18),
  Perspective_2Point_Side_Narrow(19),
  Perspective_2Point_1_2_Wide(20),
  Perspective_2Point_1_4_Wide(21),
  Perspective_2Point_Side_Wide(22),
  Perspective_2Point_1_2_Wide_Below(23),
  Perspective_2Point_Side_Ultrawide(24),
  Perspective_2Point_Custom(25),
  Perspective_3Point_Centered(26),
  Perspective_3Point_3_4_Narrow(27),
  Perspective_3Point_1_2_Narrow(28),
  Perspective_3Point_3_4_Wide(29),
  Perspective_3Point_1_4_Wide(30),
  Perspective_3Point_Side_Wide_Below(31),
  Perspective_3Point_1_4_Wide_Below(32),
  Perspective_3Point_3_4_Ultrawide_Below(33),
  Perspective_3Point_3_4_Ultrawide(34),
  Perspective_3Point_Custom(35);

  /**
   * Built once from values() when the enum class initializes; getEntries hands out this same
   * object on every call.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  GridPreset(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
