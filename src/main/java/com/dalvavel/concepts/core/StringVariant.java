/*
 * Names string variants, each holding a lowercase suffix text instead of an int code; getSuffix
 * returns "education" or "trial".
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StringVariant {
  Education("education"),
  Trial("trial");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String suffix;

  StringVariant(String suffix) {
    this.suffix = suffix;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final String getSuffix() {
    return suffix;
  }
}
