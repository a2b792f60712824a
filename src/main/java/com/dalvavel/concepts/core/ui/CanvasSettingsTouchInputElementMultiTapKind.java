/*
 * Names the two-, three- and four-finger tap gestures that setMultiTapOption configures, coded 0
 * to 2. Each code is one less than the finger count, so ThreeFinger is 1.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CanvasSettingsTouchInputElementMultiTapKind {
  TwoFinger(0),
  ThreeFinger(1),
  FourFinger(2);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  private CanvasSettingsTouchInputElementMultiTapKind(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
