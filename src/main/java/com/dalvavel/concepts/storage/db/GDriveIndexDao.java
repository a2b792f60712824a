/*
 * Declares storage for an index of Drive files, looked up by file id or by parent id, plus a
 * single index state record. Every method takes a Continuation and returns Object under the Kotlin
 * suspend convention, so a caller gets either the result or a suspension marker.
 */
package com.dalvavel.concepts.storage.db;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface GDriveIndexDao {

    Object getEntry(String gdriveFileId, Continuation<? super DbGDriveIndexEntry> $completion);

    Object getChildren(String parentId, Continuation<? super List<DbGDriveIndexEntry>> $completion);

    Object upsertEntries(List<DbGDriveIndexEntry> entries, Continuation<? super Unit> $completion);

    Object deleteEntry(String gdriveFileId, Continuation<? super Unit> $completion);

    Object deleteEntriesByParent(String parentId, Continuation<? super Unit> $completion);

    Object clearAllEntries(Continuation<? super Unit> $completion);

    Object getState(Continuation<? super DbGDriveIndexState> $completion);

    Object setState(DbGDriveIndexState state, Continuation<? super Unit> $completion);

    Object count(Continuation<? super Integer> $completion);
}
