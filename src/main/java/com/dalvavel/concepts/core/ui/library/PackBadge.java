/*
 * Names two pack badges, New with code 0 and Updated with code 1; getValue returns the code and
 * getEntries a shared object.
 */
package com.dalvavel.concepts.core.ui.library;

import unnamed.g69;
import unnamed.s12;

public enum PackBadge {
  New(0),
  Updated(1);

  private final int value;

  private static final s12 entries = g69.b(values());

  PackBadge(int rawValue) {
    this.value = rawValue;
  }

  public static s12 getEntries() {
    return entries;
  }

  public final int getValue() {
    return value;
  }
}
