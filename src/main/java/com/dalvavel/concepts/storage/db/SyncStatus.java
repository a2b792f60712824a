/*
 * Enumerates the sync states a stored record can be in; getEntries returns a list built once at
 * class load.
 */
package com.dalvavel.concepts.storage.db;

import unnamed.EnumEntries;
import unnamed.Enums;

public enum SyncStatus {
  SYNCED,
  SYNC_PENDING,
  SYNC_CONFLICT,
  DOWNLOADING,
  UPLOADING;

  public static EnumEntries<SyncStatus> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries<SyncStatus> $ENTRIES = Enums.entriesOf(values());
}
