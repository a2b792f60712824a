/*
 * Names two project types: Standard reports isDeletable true and Trash reports false. getEntries
 * returns a shared object built once from values().
 */
package com.dalvavel.concepts.gallery;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ProjectType {
  Standard(true),
  Trash(false);

  private static final EnumEntries entries;
  private final boolean isDeletable;

  static {
    entries = EnumEntriesKt.enumEntries(values());
  }

  ProjectType(boolean isDeletable) {
    this.isDeletable = isDeletable;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  public final boolean isDeletable() {
    return isDeletable;
  }
}
