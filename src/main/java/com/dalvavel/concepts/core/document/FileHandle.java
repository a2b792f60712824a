package com.dalvavel.concepts.core.document;

import java.io.File;

import kotlinx.coroutines.Deferred;

/**
 * FileHandle provides a local file reference to be opened and used by an app.
 */
public interface FileHandle {

    /**
     * The local file location that can be opened and loaded.
     */
    File localFile();

    OriginFile originFile();
    interface OriginFile {
        String name();
        String path();
        void writeBack();
        /**
         * The Boolean outcome arrives through the Deferred; await it before relying on the new
         * name.
         */
        Deferred<Boolean> rename(String newName);
    }

    /**
     * Close the file handle so that it can no longer be used.
     */
    void dispose();
}
