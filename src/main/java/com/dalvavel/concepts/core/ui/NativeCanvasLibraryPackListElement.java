/*
 * Gives Java callers access to one pack entry in a library list by forwarding each interface
 * method to a private native method. Each public method hands `this` and a one-argument function
 * built from a static *Action helper to NativeCallKt.callNative. Helpers for void calls return
 * Unit.INSTANCE, while objects() and state() return the native result and cast it to the
 * interface's declared type.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeVeneer;
import com.dalvavel.concepts.core.Report;
import com.dalvavel.concepts.core.ui.library.ObjectId;
import com.dalvavel.concepts.core.ui.library.PackAction;

import kotlin.Unit;

public final class NativeCanvasLibraryPackListElement extends NativeVeneer implements CanvasLibraryPackListElement {
    private static final Unit addListenerAction(Listener listener, NativeCanvasLibraryPackListElement element) {
        element.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    private final native void addListenerImpl(Listener listener);

    /**
     * List here is this package's two-parameter type, not java.util.List. The helper returns it
     * raw, and objects() restores the ObjectId and CanvasLibraryObjectElement type arguments with
     * an unchecked cast.
     */
    private static final List objectsAction(NativeCanvasLibraryPackListElement element) {
        return element.objectsImpl();
    }

    private final native List<ObjectId, CanvasLibraryObjectElement> objectsImpl();

    private static final Unit openAction(NativeCanvasLibraryPackListElement element) {
        element.openImpl();
        return Unit.INSTANCE;
    }

    private final native void openImpl();

    /**
     * The PackAction is forwarded unchanged, so which action runs is decided entirely inside
     * performImpl.
     */
    private static final Unit performAction(PackAction action, NativeCanvasLibraryPackListElement element) {
        element.performImpl(action);
        return Unit.INSTANCE;
    }

    private final native void performImpl(PackAction action);

    private static final Unit removeListenerAction(Listener listener, NativeCanvasLibraryPackListElement element) {
        element.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    private final native void removeListenerImpl(Listener listener);

    /**
     * Like the other argument-taking helpers, this receives the Report bound by the lambda in
     * report() and passes it on as is.
     */
    private static final Unit reportAction(Report report, NativeCanvasLibraryPackListElement element) {
        element.reportImpl(report);
        return Unit.INSTANCE;
    }

    private final native void reportImpl(Report report);

    private static final CanvasLibraryPackListElementState stateAction(NativeCanvasLibraryPackListElement element) {
        return element.stateImpl();
    }

    private final native CanvasLibraryPackListElementState stateImpl();

    private static final Unit toggleFavoriteAction(NativeCanvasLibraryPackListElement element) {
        element.toggleFavoriteImpl();
        return Unit.INSTANCE;
    }

    private final native void toggleFavoriteImpl();

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackListElement
    public void addListener(Listener receiver) {
        // Listeners are not stored on the Java side. addListener and removeListener each reach
        // native code separately, carrying the captured receiver.
        NativeCallKt.callNative(this, element -> addListenerAction(receiver, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackListElement
    public List<ObjectId, CanvasLibraryObjectElement> objects() {
        // Because the cast is unchecked, a wrong element type coming from native code would
        // surface only when a caller reads an entry, not here.
        return (List) NativeCallKt.callNative(this, NativeCanvasLibraryPackListElement::objectsAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackListElement
    public void open() {
        NativeCallKt.callNative(this, NativeCanvasLibraryPackListElement::openAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackListElement
    public void perform(PackAction action) {
        NativeCallKt.callNative(this, element -> performAction(action, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackListElement
    public void removeListener(Listener receiver) {
        NativeCallKt.callNative(this, element -> removeListenerAction(receiver, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackListElement
    public void report(Report report) {
        NativeCallKt.callNative(this, element -> reportAction(report, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackListElement
    public CanvasLibraryPackListElementState state() {
        // stateAction returns the native state object directly, and this method casts it to
        // CanvasLibraryPackListElementState.
        return (CanvasLibraryPackListElementState) NativeCallKt.callNative(this, NativeCanvasLibraryPackListElement::stateAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackListElement
    public void toggleFavorite() {
        NativeCallKt.callNative(this, NativeCanvasLibraryPackListElement::toggleFavoriteAction);
    }
}
