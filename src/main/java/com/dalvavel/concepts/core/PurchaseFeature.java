/*
 * Lists purchasable features with fixed int codes 0 to 12, each equal to its declaration position,
 * from Adjustments first to UnlimitedLayers last.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PurchaseFeature {
  Adjustments(0),
  CustomBrushes(1),
  DeepSearch(2),
  Export(3),
  GridCustomization(4),
  LiveRecognition(5),
  MakeYourOwnObjects(6),
  PerspectiveGrids(7),
  PDF(8),
  ShapeRecognition(9),
  ShapeGuides(10),
  Sharing(11),
  UnlimitedLayers(12);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  PurchaseFeature(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  /**
   * Inserting a constant mid-list would leave later codes as written, so codes and positions would
   * then diverge.
   */
  public final int getValue() {
    return value;
  }
}
