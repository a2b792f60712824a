package com.dalvavel.concepts.storage;

import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;

import unnamed.Continuation;
import unnamed.Flow;
import unnamed.ValueFlow;

/**
 * For drawing file systems that are always available.
 */
public final class PermanentAvailability implements DrawingFileSystem.Availability {
    /**
     * Emits true and never reports the file system as unavailable.
     */
    @Override
    public Flow<Boolean> availabilityFlow() {
        Boolean bool = Boolean.TRUE;
        return new ValueFlow(3, bool);
    }

    @Override
    public Object isAvailable(Continuation<? super Boolean> continuation) {
        // Answers at once without suspending.
        return Boolean.TRUE;
    }

    @Override
    public void refresh() {
        // Nothing here changes, so this only runs the interface's default.
        DrawingFileSystem.Availability.super.refresh();
    }
}
