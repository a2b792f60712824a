/*
 * Names two colour origins, Current with code 0 and Custom with code 1, and getValue returns the
 * code fixed for each constant.
 */
package com.dalvavel.concepts.core.ui.colors;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ColorsOrigin {

  Current(0),

  Custom(1);

  private final int value;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  ColorsOrigin(int rawValue) {
    this.value = rawValue;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  public final int getValue() {
    return value;
  }
}
