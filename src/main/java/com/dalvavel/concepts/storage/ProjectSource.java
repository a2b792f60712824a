/*
 * Describes each place a project can live, with capability flags fixed per constant and a stable
 * string id. Callers ask a constant whether it can be deleted, exported by drag, created in, given
 * notes or backed up, and the answers never change at runtime.
 */
package com.dalvavel.concepts.storage;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProjectSource {

  /**
   * Only the two local sources pass a fifth flag, so only they support backup; GDrive and Trash
   * get false.
   */
  LocalPrivate(true, true, true, true, true),
  LocalPublic(true, true, true, true, true),
  GDrive(true, true, true, false),
  Trash(false, true, false, false);

  public static EnumEntries<ProjectSource> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries<ProjectSource> $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final boolean isDeletable;
  private final boolean supportsDragToExport;
  private final boolean supportsCreate;
  private final boolean supportsNotes;
  private final boolean isBackupSupported;

  ProjectSource (
      boolean isDeletable,
      boolean supportsDragToExport,
      boolean supportsCreate,
      boolean supportsNotes,
      boolean isBackupSupported
  ) {
    this.isDeletable = isDeletable;
    this.supportsDragToExport = supportsDragToExport;
    this.supportsCreate = supportsCreate;
    this.supportsNotes = supportsNotes;
    this.isBackupSupported = isBackupSupported;
  }

  // Backup is not supported unless stated otherwise.
  ProjectSource (
      boolean isDeletable,
      boolean supportsDragToExport,
      boolean supportsCreate,
      boolean supportsNotes
  ) {
    this(isDeletable, supportsDragToExport, supportsCreate, supportsNotes, false);
  }

  public final boolean getSupportsCreate() {
    return supportsCreate;
  }

  public final boolean getSupportsDragToExport() {
    return supportsDragToExport;
  }

  public final boolean getSupportsNotes() {
    return supportsNotes;
  }

  /**
   * The switch covers every constant, so a new constant will not compile until it gets an id here;
   * ids differ from constant names, e.g. LocalPrivate gives Private.
   */
  public final String id () {
    return switch (this) {
      case LocalPrivate -> "Private";
      case LocalPublic -> "Public";
      case GDrive -> "GoogleDrive";
      case Trash -> "Trash";
    };
  }

  public final boolean isBackupSupported() {
    return isBackupSupported;
  }

  public final boolean isDeletable() {
    return this.isDeletable;
  }

}
