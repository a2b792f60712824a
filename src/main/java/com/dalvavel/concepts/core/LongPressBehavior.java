/*
 * Lists long-press behaviors with fixed codes 0 to 4; LastUsed is code 0, and DoNothing, at code
 * 4, is the explicit no-op choice.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LongPressBehavior {
  LastUsed(0),
  ItemPicker(1),
  Lasso(2),
  ColorPicker(3),
  DoNothing(4);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  LongPressBehavior(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
