/*
 * The device the app runs on, as the engine asks about it.
 */
package com.dalvavel.concepts.core;

public interface Device {
    String manufacturer();

    String osString();

    /**
     * Total memory of the device in bytes.
     */
    long physicalMemory();

    String product();

    String subModel();

    boolean supportsStylus();

    String userID();
}
