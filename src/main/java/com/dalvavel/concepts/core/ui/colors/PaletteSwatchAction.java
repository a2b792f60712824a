/*
 * Names two actions on a single palette swatch, ReplaceWithActiveColor (0) and Delete (1), each
 * with a fixed integer code that getValue returns.
 */
package com.dalvavel.concepts.core.ui.colors;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PaletteSwatchAction {
  ReplaceWithActiveColor(0),
  Delete(1);

  private final int value;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  PaletteSwatchAction(int rawValue) {
    this.value = rawValue;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  public final int getValue() {
    return value;
  }
}
