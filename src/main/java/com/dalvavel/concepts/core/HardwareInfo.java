/*
 * The GPU the engine renders with, as the engine reports it: vendor, model, driver version and
 * whether that driver is known to be outdated.
 */
package com.dalvavel.concepts.core;

public interface HardwareInfo {
    String getGPUVendor();

    String getGPUModel();

    String getGPUDriver();

    boolean isGPUDriverOutdated();
}
