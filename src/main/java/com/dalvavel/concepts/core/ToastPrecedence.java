/*
 * Lists toast precedence levels with codes 0 to 5, from Critical to Context, so comparing codes
 * orders them as they are declared.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToastPrecedence {
  Critical(0),
  Disclosure(1),
  Refusal(2),
  Update(3),
  Hint(4),
  Context(5);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  ToastPrecedence(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
