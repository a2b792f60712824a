/*
 * Names the six stylus switches flipped by CanvasSettingsStylusElement.toggle, coded 0 for
 * Pressure through 5 for HoverPreviews, with getEntries returning one list built when the class
 * loads.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CanvasSettingsStylusElementToggle {
  Pressure(0),
  Tilt(1),
  BarrelRoll(2),
  TapAndHold(3),
  ArtboardDrag(4),
  HoverPreviews(5);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  private CanvasSettingsStylusElementToggle(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
