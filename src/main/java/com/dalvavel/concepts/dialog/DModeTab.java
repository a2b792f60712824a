/*
 * Names four tabs, each holding a fixed display title that getTitle returns; Trials and Prompts
 * show longer titles than their constant names.
 */
package com.dalvavel.concepts.dialog;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DModeTab {
  Engine("Engine"),
  Trials("Trials & Purchases"),
  Prompts("Prompts & Popups"),
  Fakes("Fakes");

  private final String title;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  DModeTab(String title) {
    this.title = title;
  }

  public final String getTitle() {
    return title;
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
