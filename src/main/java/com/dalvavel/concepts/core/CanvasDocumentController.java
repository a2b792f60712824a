/*
 * Declares document handling for the canvas. Creating from bytes and saving are synchronous.
 * Opening, loading, renaming and saving-as are Kotlin suspend functions, which is why they take a
 * Continuation and return Object.
 */
package com.dalvavel.concepts.core;

import com.dalvavel.concepts.core.document.FileId;

import java.nio.ByteBuffer;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface CanvasDocumentController {
    void addListener(CanvasDocumentListener listener);
    void removeListener(CanvasDocumentListener listener);

    boolean isValid();

    void invalidate();

    CanvasDocumentControllerState state();

    boolean create(ByteBuffer data);
    /**
     * Open and load complete with an ErrorOr holding either a DrawingLoadError or Unit on success.
     */
    Object open(@NotNull String filename, @NotNull Continuation<? super ErrorOr<DrawingLoadError, Unit>> continuation);

    Object load(@NotNull FileId id, @NotNull Continuation<? super ErrorOr<DrawingLoadError, Unit>> continuation);

    Object rename(@NotNull String filename, @NotNull Continuation<? super Boolean> continuation);
    Object saveAs(@NotNull FileId id, @NotNull Continuation<? super Boolean> continuation);
    boolean save();
    void finishAsyncWrites();
}
