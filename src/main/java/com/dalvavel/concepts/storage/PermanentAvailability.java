/*
 * Reports a drawing file system as available at all times: the flow holds true, isAvailable
 * returns true without suspending, and refresh only runs the interface's default.
 */
package com.dalvavel.concepts.storage;

import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * For drawing file systems that are always available.
 */
public final class PermanentAvailability implements DrawingFileSystem.Availability {
    @Override
    public Flow<Boolean> availabilityFlow() {
        Boolean bool = Boolean.TRUE;
        // A new flow is built on each call.
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
    }

    @Override
    public Object isAvailable(Continuation<? super Boolean> continuation) {
        return Boolean.TRUE;
    }

    @Override
    public void refresh() {
        DrawingFileSystem.Availability.super.refresh();
    }
}
