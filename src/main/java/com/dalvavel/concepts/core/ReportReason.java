/*
 * Lists the reasons a report can give, with codes 0 to 5; Other comes last at code 5 as the
 * catch-all.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportReason {
  HarassmentOrHateSpeech(0),
  ViolenceOrHarmfulBehavior(1),
  NudityOrSexualContent(2),
  SpamFraudOrMisinformation(3),
  IntellectualProperty(4),
  Other(5);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  ReportReason(int value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
