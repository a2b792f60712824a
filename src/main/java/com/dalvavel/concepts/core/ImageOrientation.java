/*
 * Lists image orientations with int codes 1 through 8. Unlike the sibling enums, these codes start
 * at 1, so each one equals ordinal() plus one.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageOrientation {
  Up(1),
  UpMirrored(2),
  Down(3),
  DownMirrored(4),
  LeftMirrored(5),
  Right(6),
  RightMirrored(7),
  Left(8);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  ImageOrientation(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
