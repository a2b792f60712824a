/*
 * Names two colour origins, Current with code 0 and Custom with code 1, and getValue returns the
 * code fixed for each constant.
 */
package com.dalvavel.concepts.core.ui.colors;

import unnamed.g69;
import unnamed.s12;

public enum ColorsOrigin {

  Current(0),

  Custom(1);

  private final int value;

  private static final s12 entries = g69.b(values());

  ColorsOrigin(int rawValue) {
    this.value = rawValue;
  }

  public static s12 getEntries() {
    return entries;
  }

  public final int getValue() {
    return value;
  }
}
