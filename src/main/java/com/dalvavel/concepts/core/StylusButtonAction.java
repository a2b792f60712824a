/*
 * Lists the actions a stylus button can trigger, with codes 0 to 21 matching declaration position;
 * NoAction at 0 means the button does nothing.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StylusButtonAction {
  NoAction(0),
  Undo(1),
  Redo(2),
  AdjustLastStroke(3),
  ToggleLayers(4),
  ToggleColorWheel(5),
  ConfigureActiveTool(6),
  ToggleObjects(7),
  ToggleSoftEraser(8),
  ColorPicker(9),
  PreviousTool(10),
  /**
   * Names shared with other enums carry different codes: ToggleInterface is 11 here but 9 in
   * Navigation, so codes are never shared.
   */
  ToggleInterface(11),
  ToggleSelection(12),
  ToggleNudge(13),
  TogglePan(14),
  ToggleHardEraser(15),
  Toggle100Smoothing(16),
  ToggleSlice(17),
  ToggleSnap(18),
  ToggleRotate(19),
  ToggleZoom(20),
  ShowToolWheelAtStylus(21);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  StylusButtonAction(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
