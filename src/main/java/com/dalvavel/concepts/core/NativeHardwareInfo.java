/*
 * Hardware information filled in by the native engine; the values are fixed once it is built.
 */
package com.dalvavel.concepts.core;

public final class NativeHardwareInfo implements HardwareInfo {
    /**
     * Final fields: once the constructor returns, other threads see these values without locking.
     */
    private final String gpuVendor;
    private final String gpuModel;
    private final String gpuDriver;
    private final boolean gpuDriverOutdated;

    /**
     * Stores each argument unchecked; a null string passes through to its getter unchanged.
     */
    public NativeHardwareInfo(String gpuVendor, String gpuModel, String gpuDriver, boolean gpuDriverOutdated) {
        this.gpuVendor = gpuVendor;
        this.gpuModel = gpuModel;
        this.gpuDriver = gpuDriver;
        this.gpuDriverOutdated = gpuDriverOutdated;
    }

    @Override
    public String getGPUVendor() {
        return gpuVendor;
    }

    @Override
    public String getGPUModel() {
        return gpuModel;
    }

    @Override
    public String getGPUDriver() {
        return gpuDriver;
    }

    @Override
    public boolean isGPUDriverOutdated() {
        // Returns the flag as passed in; nothing here compares the driver string.
        return gpuDriverOutdated;
    }
}
