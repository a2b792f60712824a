/*
 * Suspending data-access contract for folder grouping rows keyed by project source and persistent
 * ID: fetch, save, delete, and move a row from an old ID to a new one.
 */
package com.dalvavel.concepts.storage;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface FolderGroupingDao {
   Object delete(ProjectSource source, String persistentId, Continuation<? super Unit> continuation);

   Object getGrouping(ProjectSource source, String persistentId, Continuation<? super DbFolderGrouping> continuation);

   Object saveGroup(DbFolderGrouping grouping, Continuation<? super Unit> continuation);

   Object update(ProjectSource source, String oldPersistentId, String newPersistentId, Continuation<? super Unit> continuation);
}
