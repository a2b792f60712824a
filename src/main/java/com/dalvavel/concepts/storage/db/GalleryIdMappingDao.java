/*
 * Declares suspending operations on DbGalleryIdMapping records, looked up by gallery id or
 * file-system id and in several calls scoped by ProjectSource. Every method except flowDrawingIds
 * takes a Continuation and returns Object, which under the Kotlin coroutine convention holds
 * either the result or the suspension marker.
 */
package com.dalvavel.concepts.storage.db;

import com.dalvavel.concepts.storage.ProjectSource;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface GalleryIdMappingDao {
    Object clear(Continuation<? super Unit> continuation);

    Object debugInfo(Continuation<? super Integer> continuation);

    Object delete(String str, Continuation<? super Unit> continuation);

    Object delete(List<String> list, Continuation<? super Unit> continuation);

    Object deleteAllFsid(ProjectSource projectSource, String str, Continuation<? super Unit> continuation);

    Object deleteFsid(ProjectSource projectSource, String str, Continuation<? super Unit> continuation);

    /**
     * Returns a Flow directly instead of suspending, so callers collect it to receive values for
     * the given sources.
     */
    Flow flowDrawingIds(List<? extends ProjectSource> list);

    Object getAll(ProjectSource projectSource, Continuation<? super List<DbGalleryIdMapping>> continuation);

    Object getFromFileSystemId(String str, boolean z, Continuation<? super DbGalleryIdMapping> continuation);

    Object getFromGalleryId(String str, Continuation<? super DbGalleryIdMapping> continuation);

    Object set(DbGalleryIdMapping dbGalleryIdMapping, Continuation<? super Unit> continuation);

    Object updateChildFileSystemIds(String str, String str2, Continuation<? super Unit> continuation);

    Object updateFileSystemId(String str, String str2, Continuation<? super Unit> continuation);

    Object updateFileSystemId(String str, String str2, ProjectSource projectSource, Continuation<? super Unit> continuation);
}
