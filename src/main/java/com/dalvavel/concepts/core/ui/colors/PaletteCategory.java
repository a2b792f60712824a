/*
 * Tells MyPalettes (code 0) apart from DynamicPalettes (code 1); getValue returns the code, and
 * getEntries returns an object built once from values().
 */
package com.dalvavel.concepts.core.ui.colors;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PaletteCategory {
  MyPalettes(0),
  DynamicPalettes(1);

  private final int value;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  PaletteCategory(int rawValue) {
    this.value = rawValue;
  }

  public final int getValue() {
    return value;
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
