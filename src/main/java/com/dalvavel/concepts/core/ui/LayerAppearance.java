/*
 * Three layer looks, Neutral, Focused and Faded, coded 0 to 2 in declaration order, with each code
 * fixed by the constructor argument.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayerAppearance {
  Neutral(0),
  Focused(1),
  Faded(2);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  private LayerAppearance(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
