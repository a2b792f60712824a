/*
 * Input state flags whose codes are distinct powers of two, 1 through 8192, so they combine by
 * bitwise OR into one int mask; NONE is 0.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StateFlags {
  NONE(0),
  LEFT_BUTTON_PRESSED(1),
  RIGHT_BUTTON_PRESSED(2),
  MIDDLE_BUTTON_PRESSED(4),
  XBUTTON1_PRESSED(8),
  XBUTTON2_PRESSED(16),
  CONTROL_KEY_PRESSED(32),
  SHIFT_KEY_PRESSED(64),
  BARREL_BUTTON_PRESSED(128),
  /**
   * For example, ERASING with IN_CONTACT gives 256 | 1024 = 1280; to test a mask for a flag, AND
   * it with that flag's value and check for a nonzero result.
   */
  ERASING(256),
  IN_RANGE(512),
  IN_CONTACT(1024),
  TOUCH_CONFIDENCE(2048),
  HORIZONTAL_MOUSE_WHEEL(4096),
  EXCLUSIVE(8192);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  StateFlags(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
