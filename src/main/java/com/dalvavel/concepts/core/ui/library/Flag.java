/*
 * Names three flags, ApplyBrushType, ApplyBrushSize and ApplyBrushColor, with codes 0 to 2 in
 * declaration order that getValue returns.
 */
package com.dalvavel.concepts.core.ui.library;

import unnamed.g69;
import unnamed.s12;

public enum Flag {
  ApplyBrushType(0),
  ApplyBrushSize(1),
  ApplyBrushColor(2);

  private final int value;

  private static final s12 entries = g69.b(values());

  Flag(int rawValue) {
    this.value = rawValue;
  }

  public static s12 getEntries() {
    return entries;
  }

  public final int getValue() {
    return value;
  }
}
