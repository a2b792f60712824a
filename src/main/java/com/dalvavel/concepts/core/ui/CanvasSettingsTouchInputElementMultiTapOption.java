/*
 * Lists the fourteen actions a multi-finger tap can be given, coded 0 for Undo through 13 for
 * SelectAll in declaration order.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CanvasSettingsTouchInputElementMultiTapOption {
  Undo(0),
  TogglePrecisionGuide(1),
  AdjustLastStroke(2),
  ToggleColorWheel(3),
  ConfigureActiveTool(4),
  ToggleLayers(5),
  Redo(6),
  ToggleInterface(7),
  ToggleObjects(8),
  ToggleCanvasRotation(9),
  ToggleCanvasZoom(10),
  DoNothing(11),
  ToggleScreenRecording(12),
  SelectAll(13);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  /**
   * The code is passed explicitly rather than taken from ordinal(), so reordering the constants
   * would change ordinal() but leave getValue() as written.
   */
  private CanvasSettingsTouchInputElementMultiTapOption(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
