/*
 * Names seven pack actions, from View to Remove, each tied to an integer code from 0 to 6 in
 * declaration order; getValue returns that code unchanged.
 */
package com.dalvavel.concepts.core.ui.library;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PackAction {
  View(0),
  Edit(1),
  Share(2),
  Unshare(3),
  Delete(4),
  Report(5),
  Remove(6);

  private final int value;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  PackAction(int rawValue) {
    this.value = rawValue;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  public final int getValue() {
    return value;
  }
}
