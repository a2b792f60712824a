package com.dalvavel.concepts.storage.filesystem;

import com.dalvavel.concepts.storage.ProjectSource;

import kotlin.Unit;

import unnamed.ResultCallback;

/**
 * Maps drawing ids to names, sources and filesystem ids; every member except createId delivers its
 * result through the callback.
 */
public interface FileNameMapping {

	Object getName(String drawingId, ResultCallback<? super String> continuation);

	Object getSource(String drawingId, ResultCallback<? super ProjectSource> continuation);

	Object getFileSystemId(String drawingId, boolean allowCreate, ResultCallback<? super FileSystemId> continuation);

	String createId();

	Object setName(String drawingId, String name, FileSystemId fileSystemId, ResultCallback<? super Unit> continuation);

	Object delete(String drawingId, ResultCallback<? super Unit> continuation);

	Object deleteAll(String projectId, ResultCallback<? super Unit> continuation);
}
