/*
 * Describes the running device. Manufacturer, product, model and OS release are read from
 * android.os.Build on each call, while the user ID, stylus support flag and memory information are
 * supplied to the constructor.
 */
package com.dalvavel.concepts.core;

import android.app.ActivityManager;


public final class AppDevice implements Device {
    private final String userId;
    /**
     * Memory information from the Android ActivityManager.
     */
    private final ActivityManager.MemoryInfo memoryInfo;
    private final boolean deviceSupportsStylus;

    public AppDevice(boolean deviceSupportsStylus, String userID, ActivityManager.MemoryInfo memoryInfo) {
        this.deviceSupportsStylus = deviceSupportsStylus;
        this.userId = userID;
        this.memoryInfo = memoryInfo;
    }

    public String manufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    public String osString() {
        return "Android " + android.os.Build.VERSION.RELEASE;
    }

    public long physicalMemory() {
        // Reads totalMem from the MemoryInfo passed in at construction; this class never refreshes
        // it.
        return memoryInfo.totalMem;
    }

    public String product() {
        return android.os.Build.PRODUCT;
    }

    public String subModel() {
        return android.os.Build.MODEL;
    }

    public boolean supportsStylus() {

        return deviceSupportsStylus;
    }

    public String userID() {
        return userId;
    }
}
