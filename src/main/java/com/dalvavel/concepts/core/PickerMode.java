/*
 * Lists three picker modes with codes 0 to 2. The same names appear in LongPressBehavior, where
 * ColorPicker is 3 rather than 0, so the codes are not interchangeable.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PickerMode {
  ColorPicker(0),
  ItemPicker(1),
  Lasso(2);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  PickerMode(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
