/*
 * Declares coroutine-style operations on drawing backups: clear all, delete by a list of ids,
 * fetch one by id, and store one.
 */
package com.dalvavel.concepts.storage.db;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface GalleryBackupDao {
    Object clear(Continuation<? super Unit> continuation);

    Object delete(List<String> list, Continuation<? super Unit> continuation);

    Object getDrawing(String id, Continuation<? super DbGalleryBackup> continuation);

    Object setDrawing(DbGalleryBackup drawing, Continuation<? super Unit> continuation);
}
