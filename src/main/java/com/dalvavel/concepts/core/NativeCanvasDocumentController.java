/*
 * Fronts a drawing document held in native code. It can save, create a drawing from a byte buffer,
 * load by FileId, open by path, rename, save under a new FileId, take a state snapshot, flush
 * pending writes and register listeners. Each interface method goes through
 * NativeCallKt.callNative with a call object that carries its argument and a tag byte. The four
 * methods that yield Completions (load, open, rename and saveAs) pass that Completion, together
 * with the caller's continuation, to CompletionKt.await and return its result. The public static
 * *For helpers instead null-check the controller and call the private native *Impl methods
 * directly, returning Unit.INSTANCE where the native method is void.
 */
package com.dalvavel.concepts.core;

import com.dalvavel.concepts.core.document.FileId;

import java.nio.ByteBuffer;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class NativeCanvasDocumentController extends NativeObject implements CanvasDocumentController {
    private final native CanvasDocumentControllerState stateImpl();

    @Override
    public void finishAsyncWrites() {
        // ActionCall tag 0; state() uses tag 1 of the same call type, so the two differ only by
        // that byte.
        NativeCallKt.callNative(this, r -> NativeCanvasDocumentController.finishAsyncWritesFor(r));
    }

    public final static Completion loadFor(FileId id, NativeCanvasDocumentController controller) {
        return invokeLoad(id, controller);
    }

    /**
     * The Completion carries an ErrorOr that holds either a DrawingLoadError or Unit on success;
     * loadImpl has the same shape.
     */
    private final native Completion<ErrorOr<DrawingLoadError, Unit>, Unit> openImpl(String path);

    private final native boolean createImpl(ByteBuffer drawingData);

    private final native boolean saveImpl();

    private final native void finishAsyncWritesImpl();

    private static final Completion invokeLoad(FileId id, NativeCanvasDocumentController controller) {
        controller.getClass();
        return controller.loadImpl(id);
    }

    @Override
    public boolean save() {
        // The result is cast to Boolean and unboxed, so a null from callNative would throw
        // NullPointerException here.
        return (Boolean) NativeCallKt.callNative(this, r -> NativeCanvasDocumentController.saveFor(r));
    }

    @Override
    public void removeListener(CanvasDocumentListener listener) {
        // Rejects a null listener before the native call; add and remove both use ListenerCall and
        // differ only in tag, 0 for remove and 1 for add.
        listener.getClass();
        NativeCallKt.callNative(this, controller -> removeListenerFor(listener, controller));
    }

    public final static boolean saveFor(NativeCanvasDocumentController controller) {
        return invokeSave(controller);
    }

    @Override
    public boolean create(ByteBuffer drawingData) {
        // BufferCall tag 0 carries the raw drawing bytes; the answer is unboxed from the Boolean
        // that callNative returns.
        return NativeCallKt.callNative(this, r -> NativeCanvasDocumentController.createFor(drawingData, r));
    }

    private static final boolean invokeCreate(ByteBuffer drawingData, NativeCanvasDocumentController controller) {
        controller.getClass();
        return controller.createImpl(drawingData);
    }

    private final native void addListenerImpl(CanvasDocumentListener listener);

    private static final Completion invokeOpen(String path, NativeCanvasDocumentController controller) {
        controller.getClass();
        return controller.openImpl(path);
    }

    public final static CanvasDocumentControllerState stateFor(NativeCanvasDocumentController controller) {
        return invokeState(controller);
    }

    public final static Completion openFor(String path, NativeCanvasDocumentController controller) {
        return invokeOpen(path, controller);
    }

    public final static Unit removeListenerFor(CanvasDocumentListener listener, NativeCanvasDocumentController controller) {
        return invokeRemoveListener(listener, controller);
    }

    private static final boolean invokeSave(NativeCanvasDocumentController controller) {
        controller.getClass();
        return controller.saveImpl();
    }

    public final static Completion renameFor(String name, NativeCanvasDocumentController controller) {
        return invokeRename(name, controller);
    }

    private static final Completion invokeRename(String name, NativeCanvasDocumentController controller) {
        controller.getClass();
        return controller.renameImpl(name);
    }

    /**
     * The native method is void, so Unit.INSTANCE is returned to match the other Unit-returning
     * helpers.
     */
    private static final Unit invokeFinishAsyncWrites(NativeCanvasDocumentController controller) {
        controller.getClass();
        controller.finishAsyncWritesImpl();
        return Unit.INSTANCE;
    }

    @Override
    public Object load(FileId id, Continuation<? super ErrorOr<DrawingLoadError, Unit>> continuation) {
        // FileIdCall tag 1 loads, while saveAs uses tag 0 of the same call type; the Completion is
        // awaited with the caller's continuation, and whatever await returns is passed back
        // unchanged.
        return CompletionKt.await(NativeCallKt.callNative(this, r -> NativeCanvasDocumentController.loadFor(id, r)), continuation);
    }

    public final static boolean createFor(ByteBuffer drawingData, NativeCanvasDocumentController controller) {
        return invokeCreate(drawingData, controller);
    }

    public final static Completion saveAsFor(FileId name, NativeCanvasDocumentController controller) {
        return invokeSaveAs(name, controller);
    }

    @Override
    public CanvasDocumentControllerState state() {
        return NativeCallKt.callNative(this, r -> NativeCanvasDocumentController.stateFor(r));
    }

    @Override
    public Object rename(String name, Continuation<? super Boolean> continuation) {
        // StringCall tag 15 renames, and open uses tag 14; the awaited result is a Boolean success
        // flag.
        return CompletionKt.await(NativeCallKt.callNative(this, r -> NativeCanvasDocumentController.renameFor(name, r)), continuation);
    }

    private final native Completion<ErrorOr<DrawingLoadError, Unit>, Unit> loadImpl(FileId id);

    public final static Unit addListenerFor(CanvasDocumentListener listener, NativeCanvasDocumentController controller) {
        return invokeAddListener(listener, controller);
    }

    private final native Completion<Boolean, Unit> renameImpl(String name);

    public final static Unit finishAsyncWritesFor(NativeCanvasDocumentController controller) {
        return invokeFinishAsyncWrites(controller);
    }

    @Override
    public void addListener(CanvasDocumentListener listener) {
        listener.getClass();
        NativeCallKt.callNative(this, controller -> addListenerFor(listener, controller));
    }

    private final native Completion<Boolean, Unit> saveAsImpl(FileId name);

    @Override
    public Object open(String path, Continuation<? super ErrorOr<DrawingLoadError, Unit>> continuation) {
        // Opens by file-system path rather than FileId, and reports failure through the same
        // DrawingLoadError result as load.
        return CompletionKt.await(NativeCallKt.callNative(this, r -> NativeCanvasDocumentController.openFor(path, r)), continuation);
    }

    private static final CanvasDocumentControllerState invokeState(NativeCanvasDocumentController controller) {
        controller.getClass();
        return controller.stateImpl();
    }

    private static final Unit invokeAddListener(CanvasDocumentListener listener, NativeCanvasDocumentController controller) {
        controller.getClass();
        controller.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    private static final Unit invokeRemoveListener(CanvasDocumentListener listener, NativeCanvasDocumentController controller) {
        controller.getClass();
        controller.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    @Override
    public Object saveAs(FileId name, Continuation<? super Boolean> continuation) {
        // The target is a FileId rather than a string, despite the parameter's name.
        return CompletionKt.await(NativeCallKt.callNative(this, r -> NativeCanvasDocumentController.saveAsFor(name, r)), continuation);
    }

    private final native void removeListenerImpl(CanvasDocumentListener listener);

    private static final Completion invokeSaveAs(FileId name, NativeCanvasDocumentController controller) {
        controller.getClass();
        return controller.saveAsImpl(name);
    }
}
