/*
 * Names two object categories, All (0) and Favorites (1); getValue returns the code, and
 * getEntries returns an object built from values().
 */
package com.dalvavel.concepts.core.ui.library;

import unnamed.g69;
import unnamed.s12;

public enum ObjectCategory {
  All(0),
  Favorites(1);

  private final int value;

  private static final s12 entries = g69.b(values());

  ObjectCategory(int rawValue) {
    this.value = rawValue;
  }

  public final int getValue() {
    return value;
  }

  public static s12 getEntries() {
    return entries;
  }
}
