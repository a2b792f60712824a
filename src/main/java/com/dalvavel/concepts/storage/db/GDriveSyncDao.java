/*
 * Declares storage for Drive sync metadata keyed by local file id, with reads, targeted field
 * updates, deletes and counts. Every method takes a Continuation and returns Object under the
 * Kotlin suspend convention, so it may return a suspension marker instead of its result.
 */
package com.dalvavel.concepts.storage.db;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface GDriveSyncDao {

    Object getSyncMetadata(String localFileId, Continuation<? super DbGDriveSyncMetadata> $completion);

    Object setSyncMetadata(DbGDriveSyncMetadata metadata, Continuation<? super Unit> $completion);

    Object getPendingUploads(Continuation<? super List<DbGDriveSyncMetadata>> $completion);

    Object updateSyncStatus(String localFileId, SyncStatus status, Continuation<? super Unit> $completion);

    Object updateDriveFileId(String localFileId, String gdriveFileId, Continuation<? super Unit> $completion);

    Object deleteSyncMetadata(String localFileId, Continuation<? super Unit> $completion);

    Object clearAllSyncMetadata(Continuation<? super Unit> $completion);

    Object countUnsynced(Continuation<? super Integer> $completion);
}
