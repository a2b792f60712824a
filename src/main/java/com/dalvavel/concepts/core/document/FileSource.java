package com.dalvavel.concepts.core.document;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;

/**
 * FileSource is used to access files from a source.
 */
public interface FileSource {

    /**
     * Scan the file source and return files found via the callback.
     */
    FileScanner scan(Function1<? super FileId, Unit> callback);

    /**
     * Check the status of a file.
     */
    Deferred<FileStatus> status(FileId fileId);

    /**
     * Open a file to get a file handle to the local location.
     */
    Deferred<FileHandle> open(FileId fileId);
}
