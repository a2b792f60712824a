/*
 * Reports process-level facts: the version string, free-memory estimates and an observable
 * lifecycle status. Memory figures come from the injected MemoryBudget and ProcessMemory, and
 * headroom is always measured against EXPORT_MARGIN_BYTES. Status starts as Background and changes
 * only through setStatus.
 */
package com.dalvavel.concepts.core;

import com.dalvavel.concepts.core.memory.MemoryBudget;
import com.dalvavel.concepts.core.memory.ProcessMemory;

public final class AppApplication implements Application {
    private final String versionString;
    /**
     * Memory budget API for available system memory.
     */
    private final MemoryBudget memoryBudget;
    /**
     * Handle to query this process's memory usage for [residentMemory].
     */
    private final ProcessMemory processMemory;
    /**
     * Cached Application status, gettable/notifiable through [status] and updated via [setStatus].
     */
    private final VarProperty<AppStatus> status = new VarProperty<>(AppStatus.Background);

    public AppApplication(String versionString, MemoryBudget memoryBudget, ProcessMemory processMemory) {
        this.versionString = versionString;
        this.memoryBudget = memoryBudget;
        this.processMemory = processMemory;
    }

    /**
     * May return null when MemoryBudget cannot compute headroom; estimatedFreeMemory never does.
     */
    @Override
    public Long accurateFreeMemory() {
        return memoryBudget.headroomBytes(EXPORT_MARGIN_BYTES);
    }

    @Override
    public long estimatedFreeMemory() {
        final var headroom = memoryBudget.headroomBytes(EXPORT_MARGIN_BYTES);
        // Falls back to half the total memory, so an 8 GB device with unknown headroom reports 4
        // GB.
        return headroom != null ? headroom : memoryBudget.totalMemoryBytes() / 2;
    }

    @Override
    public long residentMemory() {
        // Returns ProcessMemory's anonymous swap byte count, or 0 when it is null.
        final var swapBytes = processMemory.anonSwapBytes();
        return swapBytes != null ? swapBytes : 0L;
    }

    public void setStatus(AppStatus status) {

        // Goes through VarProperty.update, so observers of status() see the new value.
        this.status.update(status);
    }

    public Property<AppStatus> status() {
        return status;
    }

    @Override
    public String versionString() {
        return versionString;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }

    /**
     * Total memory headroom to target when considering exports.
     */
    public static final long EXPORT_MARGIN_BYTES = (256 << 20);// 256 MB
}
