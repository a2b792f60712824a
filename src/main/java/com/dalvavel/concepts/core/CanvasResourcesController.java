/*
 * Controller that classifies raw bytes as a resource type and imports them at a canvas position,
 * either from a buffer or from the clipboard.
 */
package com.dalvavel.concepts.core;

import com.dalvavel.concepts.core.ui.Attribution;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public interface CanvasResourcesController {
    boolean isValid();
    void invalidate();

    ResourceType type(ByteBuffer data);
    boolean import_(ByteBuffer rawData, Vector position, Attribution attribution);
    /**
     * Takes a Continuation and returns Object, the JVM form of a Kotlin suspending call that
     * yields a Boolean.
     */
    Object importFromClipboard(Vector position, Continuation<? super Boolean> continuation);
}
