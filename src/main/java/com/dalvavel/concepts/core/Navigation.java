/*
 * Enumerates navigation targets and toggles, each with an int code 0 through 27 that matches its
 * declaration position.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Navigation {
  ConfigureActiveTool(0),
  ConfigureDrawAndHold(1),
  ConfigureDrawingScale(2),
  ConfigureGridType(3),
  ConfigureGridSettings(4),
  RotateWheelToActiveTool(5),
  ShowObjectsHelp(6),
  ShowStore(7),
  /**
   * Several names repeat KeyboardCommand constants, but their codes differ: ToggleColorWheel is 8
   * here and 25 there. Codes therefore cannot be carried from one enum to the other.
   */
  ToggleColorWheel(8),
  ToggleInterface(9),
  ToggleLayers(10),
  ToggleObjects(11),
  ToggleScreenRecording(12),
  ShowExportMenu(13),
  ShowImportMenu(14),
  ShowQuickClearMenu(15),
  NewFile(16),
  OpenFile(17),
  ShowPrintMenu(18),
  SaveFileAs(19),
  ImportClipboard(20),
  OpenGallery(21),
  OpenHelp(22),
  OpenWorkspaceSettings(23),
  OpenBrushesSettings(24),
  ToggleFullscreen(25),
  TogglePrecision(26),
  ShowToolWheelAtStylus(27);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  Navigation(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
