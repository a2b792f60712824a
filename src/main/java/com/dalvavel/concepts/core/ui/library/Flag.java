/*
 * Names three flags, ApplyBrushType, ApplyBrushSize and ApplyBrushColor, with codes 0 to 2 in
 * declaration order that getValue returns.
 */
package com.dalvavel.concepts.core.ui.library;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Flag {
  ApplyBrushType(0),
  ApplyBrushSize(1),
  ApplyBrushColor(2);

  private final int value;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  Flag(int rawValue) {
    this.value = rawValue;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  public final int getValue() {
    return value;
  }
}
