/*
 * Names the eleven stylus sliders, coded 0 to 10 in declaration order: a pressure response range,
 * then thickness, opacity and smoothness for each of the secondary, tertiary and eraser actions.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CanvasSettingsStylusElementSlider {
  PressureResponseMin(0),
  PressureResponseMax(1),
  SecondaryActionThickness(2),
  SecondaryActionOpacity(3),
  SecondaryActionSmoothness(4),
  TertiaryActionThickness(5),
  TertiaryActionOpacity(6),
  TertiaryActionSmoothness(7),
  EraserActionThickness(8),
  EraserActionOpacity(9),
  EraserActionSmoothness(10);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  /**
   * Set once per constant. For example, TertiaryActionOpacity carries 6: the two pressure codes
   * and the three secondary codes come first, then tertiary thickness at 5.
   */
  private final int value;

  private CanvasSettingsStylusElementSlider(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
