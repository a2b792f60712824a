/*
 * Suspending data-access contract for folder sorting rows, shaped like FolderGroupingDao: rows are
 * fetched, saved, deleted and renamed by project source and persistent ID.
 */
package com.dalvavel.concepts.storage;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface FolderSortingDao {
   Object delete(ProjectSource source, String persistentId, Continuation<? super Unit> continuation);

   Object get(ProjectSource source, String persistentId, Continuation<? super DbFolderSorting> continuation);

   Object save(DbFolderSorting sorting, Continuation<? super Unit> continuation);

   Object update(ProjectSource source, String oldPersistentId, String newPersistentId, Continuation<? super Unit> continuation);
}
