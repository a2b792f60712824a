/*
 * Holds, unchanged after construction, a device, a source, a tool type and three capability flags.
 * InputProxy's point packers read the flags to decide whether pressure, tilt and roll are read or
 * packed as infinity.
 */
package com.dalvavel.concepts.core;

import android.view.InputDevice;

final class InputSourceInfo {
    private final InputDevice device;
    private final boolean hasPressureSupport;
    private final boolean hasRollSupport;
    private final boolean hasTiltSupport;
    private final int source;
    private final int toolType;

    /**
     * The packers treat a null InputSourceInfo the same as one with all three flags false.
     */
    public InputSourceInfo(InputDevice device, int source, int toolType, boolean hasPressureSupport, boolean hasTiltSupport, boolean hasRollSupport) {
        this.device = device;
        this.source = source;
        this.toolType = toolType;
        this.hasPressureSupport = hasPressureSupport;
        this.hasTiltSupport = hasTiltSupport;
        this.hasRollSupport = hasRollSupport;
    }

    public final InputDevice getDevice() {
        return this.device;
    }

    public final int getSource() {
        return this.source;
    }

    public final int getToolType() {
        return this.toolType;
    }

    public final boolean getHasPressureSupport() {
        return this.hasPressureSupport;
    }

    public final boolean getHasTiltSupport() {
        return this.hasTiltSupport;
    }

    public final boolean getHasRollSupport() {
        return this.hasRollSupport;
    }
}
