/*
 * What the engine asks about the running app: its version and how much memory it may still use.
 */
package com.dalvavel.concepts.core;

public interface Application {
    /**
     * Free memory as measured, or null when it cannot be measured.
     */
    Long accurateFreeMemory();

    /**
     * Free memory, estimated when it cannot be measured.
     */
    long estimatedFreeMemory();

    long residentMemory();

    String versionString();
}
