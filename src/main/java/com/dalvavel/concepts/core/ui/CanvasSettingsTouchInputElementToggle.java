/*
 * Names the seven touch switches flipped by CanvasSettingsTouchInputElement.toggle, coded 0 to 6.
 * Zoom and rotation each have a separate snap toggle right after them.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CanvasSettingsTouchInputElementToggle {
  CanvasZoom(0),
  CanvasZoomSnap(1),
  CanvasRotation(2),
  CanvasRotationSnap(3),
  HighlightSelection(4),
  DragAndDropSelections(5),
  DrawAndHold(6);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  private CanvasSettingsTouchInputElementToggle(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
