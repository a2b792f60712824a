/*
 * Names the three touch sliders set through setSliderPosition: finger action thickness and two
 * activation times, coded 0 to 2, with a cached entry list.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CanvasSettingsTouchInputElementSlider {
  FingerActionThickness(0),
  TapAndHoldActivationTime(1),
  DrawAndHoldActivationTime(2);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  private CanvasSettingsTouchInputElementSlider(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
