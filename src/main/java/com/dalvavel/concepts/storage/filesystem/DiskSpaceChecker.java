/*
 * Contract for reporting free storage in whole megabytes.
 */
package com.dalvavel.concepts.storage.filesystem;

public interface DiskSpaceChecker {
    int megaBytesRemaining();
}
