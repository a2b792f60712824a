/*
 * Names two actions on a single palette swatch, ReplaceWithActiveColor (0) and Delete (1), each
 * with a fixed integer code that getValue returns.
 */
package com.dalvavel.concepts.core.ui.colors;

import unnamed.g69;
import unnamed.s12;

public enum PaletteSwatchAction {
  ReplaceWithActiveColor(0),
  Delete(1);

  private final int value;

  private static final s12 entries = g69.b(values());

  PaletteSwatchAction(int rawValue) {
    this.value = rawValue;
  }

  public static s12 getEntries() {
    return entries;
  }

  public final int getValue() {
    return value;
  }
}
