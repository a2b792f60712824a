/*
 * Names seven palette actions, from Rename to Remove, each with an integer code from 0 to 6 in
 * declaration order, which getValue returns.
 */
package com.dalvavel.concepts.core.ui.colors;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PaletteAction {
  Rename(0),
  Pin(1),
  Unpin(2),
  Share(3),
  Unshare(4),
  Delete(5),
  Remove(6);

  private final int value;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  PaletteAction(int rawValue) {
    this.value = rawValue;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  public final int getValue() {
    return value;
  }
}
