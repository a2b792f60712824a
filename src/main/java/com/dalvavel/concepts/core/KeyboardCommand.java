/*
 * Enumerates the commands a keyboard shortcut can trigger, each with an int code 0 through 70 that
 * matches its declaration position. Commands are grouped: file and menu actions, undo and
 * clipboard, view transforms, visibility toggles, tool slots and tool adjustments, selection,
 * picker and guide toggles, then layers and help.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KeyboardCommand {
  NewFile(0),
  OpenFile(1),
  ShowImportMenu(2),
  SaveFileAs(3),
  ShowExportMenu(4),
  ShowPrintMenu(5),
  OpenGallery(6),
  OpenWorkspaceSettings(7),
  Undo(8),
  Redo(9),
  SelectionCutToClipboard(10),
  SelectionCopyToClipboard(11),
  SelectionPasteFromClipboard(12),
  SelectionDuplicate(13),
  ResetTransform(14),
  Pan(15),
  Rotate(16),
  Zoom(17),
  ZoomIn(18),
  ZoomOut(19),
  ZoomToFit(20),
  ZoomToSelection(21),
  ResetZoom(22),
  ResetRotation(23),
  ToggleFullscreen(24),
  ToggleColorWheel(25),
  ToggleLayersVisibility(26),
  TogglePrecisionVisibility(27),
  ToggleObjectsVisibility(28),
  ToggleInterface(29),
  /**
   * The eight tool-slot commands take consecutive codes 30 to 37, so slot n maps to code 29 plus
   * n; for example, slot 3 maps to 32.
   */
  ActivateToolslot1(30),
  ActivateToolslot2(31),
  ActivateToolslot3(32),
  ActivateToolslot4(33),
  ActivateToolslot5(34),
  ActivateToolslot6(35),
  ActivateToolslot7(36),
  ActivateToolslot8(37),
  Eraser(38),
  /**
   * Increment and decrement pairs for size, opacity and smoothness sit on adjacent codes 39 to 44,
   * always with the increment first.
   */
  ActiveToolSizeIncrement(39),
  ActiveToolSizeDecrement(40),
  ActiveToolOpacityIncrement(41),
  ActiveToolOpacityDecrement(42),
  ActiveToolSmoothnessIncrement(43),
  ActiveToolSmoothnessDecrement(44),
  OpenBrushesSettings(45),
  ShowQuickclearMenu(46),
  Select(47),
  SelectionAll(48),
  SelectionGroup(49),
  SelectionUngroup(50),
  SelectionLock(51),
  SelectionUnlock(52),
  SelectionDelete(53),
  SelectionRestore(54),
  SelectionClear(55),
  TogglePickerMode(56),
  ToggleColorPicker(57),
  ToggleGrid(58),
  ToggleSnap(59),
  ToggleMeasurement(60),
  ShapeGuideToggleLine(61),
  ShapeGuideToggleArc(62),
  ShapeGuideToggleAngle(63),
  ShapeGuideToggleCircle(64),
  ShapeGuideToggleSquare(65),
  LayerNew(66),
  LayerNext(67),
  LayerPrev(68),
  ToggleLayeringMode(69),
  OpenHelp(70);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  KeyboardCommand(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
