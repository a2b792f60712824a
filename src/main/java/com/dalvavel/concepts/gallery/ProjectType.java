/*
 * Names two project types: Standard reports isDeletable true and Trash reports false. getEntries
 * returns a shared object built once from values().
 */
package com.dalvavel.concepts.gallery;

import unnamed.g69;
import unnamed.s12;

public enum ProjectType {
  Standard(true),
  Trash(false);

  private static final s12 entries;
  private final boolean isDeletable;

  static {
    entries = g69.b(values());
  }

  ProjectType(boolean isDeletable) {
    this.isDeletable = isDeletable;
  }

  public static s12 getEntries() {
    return entries;
  }

  public final boolean isDeletable() {
    return isDeletable;
  }
}
