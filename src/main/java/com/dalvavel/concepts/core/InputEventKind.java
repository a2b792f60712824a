/*
 * Names the kinds of pointer and mouse input events, each with a fixed int code from 0 for
 * PointerPressed to 6 for PointerExited.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InputEventKind {
  PointerPressed(0),
  PointerMoved(1),
  PointerReleased(2),
  PointerCanceled(3),
  MouseScrolled(4),
  PointerEntered(5),
  PointerExited(6);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  InputEventKind(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  /**
   * Code for this kind, matching its declaration position.
   */
  public final int getValue() {
    return value;
  }
}
