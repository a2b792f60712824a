/*
 * Suspending operations on stored trash entries: save one, look one up or delete it by id, delete
 * those whose id matches a pattern, or delete all.
 */
package com.dalvavel.concepts.storage;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface TrashFileNameDao {

    Object save(DbTrashFile dbTrashFile, Continuation<? super Unit> continuation);

    Object get(String id, Continuation<? super DbTrashFile> continuation);

    Object delete(String id, Continuation<? super Unit> continuation);

    Object deleteAll(String idPattern, Continuation<? super Unit> continuation);

    Object clear(Continuation<? super Unit> continuation);
}
