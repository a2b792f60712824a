package com.dalvavel.concepts.core.document;

/**
 * An active file scan.
 */
public interface FileScanner {

    /**
     * Call when the scan that FileSource.scan returned is no longer needed.
     */
    void dispose();
}
