/*
 * Maps drawing ids to names, sources and file-system ids, and creates and deletes these mappings.
 * The asynchronous members use the Kotlin coroutine calling form: each takes a Continuation and
 * returns Object.
 */
package com.dalvavel.concepts.storage.filesystem;

import com.dalvavel.concepts.storage.ProjectSource;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface FileNameMapping {

	Object getName(String drawingId, Continuation<? super String> continuation);

	Object getSource(String drawingId, Continuation<? super ProjectSource> continuation);

	Object getFileSystemId(String drawingId, boolean allowCreate, Continuation<? super FileSystemId> continuation);

	String createId();

	Object setName(String drawingId, String name, FileSystemId fileSystemId, Continuation<? super Unit> continuation);

	Object delete(String drawingId, Continuation<? super Unit> continuation);

	Object deleteAll(String projectId, Continuation<? super Unit> continuation);
}
