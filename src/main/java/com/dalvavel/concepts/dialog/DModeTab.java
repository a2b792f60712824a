/*
 * Names four tabs, each holding a fixed display title that getTitle returns; Trials and Prompts
 * show longer titles than their constant names.
 */
package com.dalvavel.concepts.dialog;

import unnamed.g69;
import unnamed.s12;

public enum DModeTab {
  Engine("Engine"),
  Trials("Trials & Purchases"),
  Prompts("Prompts & Popups"),
  Fakes("Fakes");

  private final String title;

  private static final s12 entries = g69.b(values());

  DModeTab(String title) {
    this.title = title;
  }

  public final String getTitle() {
    return title;
  }

  public static s12 getEntries() {
    return entries;
  }
}
