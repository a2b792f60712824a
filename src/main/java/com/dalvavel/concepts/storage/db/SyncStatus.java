/*
 * Enumerates the sync states a stored record can be in; getEntries returns a list built once at
 * class load.
 */
package com.dalvavel.concepts.storage.db;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncStatus {
  SYNCED,
  SYNC_PENDING,
  SYNC_CONFLICT,
  DOWNLOADING,
  UPLOADING;

  public static EnumEntries<SyncStatus> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries<SyncStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
