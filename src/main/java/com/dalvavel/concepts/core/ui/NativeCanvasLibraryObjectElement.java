/*
 * Forwards each operation on one canvas library object to native code. Every public method passes
 * `this` and a one-argument function to NativeCallKt.callNative. That function is a static *Action
 * helper, which calls the matching private native *Impl method on the element it receives. Helpers
 * for void operations return Unit.INSTANCE. image() and state() instead return the native result,
 * which the public method casts to its declared type. The class declares no fields of its own, so
 * anything it reports comes from the native methods.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeVeneer;
import com.dalvavel.concepts.core.Vector;
import com.dalvavel.concepts.core.ui.library.Flag;

import kotlin.Unit;

/**
 * Every *Impl method is private and is reached only through its *Action helper, so each native
 * call on this class passes through callNative. A new operation should add the same
 * helper-plus-native pair so it takes that path too.
 */
public final class NativeCanvasLibraryObjectElement extends NativeVeneer implements CanvasLibraryObjectElement {
    /**
     * The helper takes the element as its last parameter, so a lambda can bind the listener and
     * leave a one-argument function for callNative. Returning Unit.INSTANCE lets a void native
     * call fit a function type that must yield a value.
     */
    private static final Unit addListenerAction(Listener listener, NativeCanvasLibraryObjectElement element) {
        element.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    private final native void addListenerImpl(Listener listener);

    private static final Unit addSearchTagAction(String tag, NativeCanvasLibraryObjectElement element) {
        element.addSearchTagImpl(tag);
        return Unit.INSTANCE;
    }

    private final native void addSearchTagImpl(String tag);

    /**
     * The index is passed through unchanged: applyFix(3) captures 3 in the lambda, and
     * applyFixImpl receives 3, with no range check on the Java side.
     */
    private static final Unit applyFixAction(int index, NativeCanvasLibraryObjectElement element) {
        element.applyFixImpl(index);
        return Unit.INSTANCE;
    }

    private final native void applyFixImpl(int index);

    private static final Unit deleteAction(NativeCanvasLibraryObjectElement element) {
        element.deleteImpl();
        return Unit.INSTANCE;
    }

    private final native void deleteImpl();

    /**
     * Unlike the Unit helpers, this one returns whatever imageImpl produces, and image() relies on
     * that value for its cast.
     */
    private static final Image imageAction(NativeCanvasLibraryObjectElement element) {
        return element.imageImpl();
    }

    private final native Image imageImpl();

    /**
     * The Vector is forwarded as given; nothing here copies or checks it before the native call.
     */
    private static final Unit importAction(Vector location, NativeCanvasLibraryObjectElement element) {
        element.importImpl(location);
        return Unit.INSTANCE;
    }

    private final native void importImpl(Vector location);

    private static final Unit removeListenerAction(Listener listener, NativeCanvasLibraryObjectElement element) {
        element.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    private final native void removeListenerImpl(Listener listener);

    private static final Unit removeSearchTagAction(String tag, NativeCanvasLibraryObjectElement element) {
        element.removeSearchTagImpl(tag);
        return Unit.INSTANCE;
    }

    private final native void removeSearchTagImpl(String tag);

    private static final Unit replaceAction(NativeCanvasLibraryObjectElement element) {
        element.replaceImpl();
        return Unit.INSTANCE;
    }

    private final native void replaceImpl();

    private static final Unit setNameAction(String name, NativeCanvasLibraryObjectElement element) {
        element.setNameImpl(name);
        return Unit.INSTANCE;
    }

    private final native void setNameImpl(String name);

    private static final CanvasLibraryObjectElementState stateAction(NativeCanvasLibraryObjectElement element) {
        return element.stateImpl();
    }

    private final native CanvasLibraryObjectElementState stateImpl();

    private static final Unit toggleFavoriteAction(NativeCanvasLibraryObjectElement element) {
        element.toggleFavoriteImpl();
        return Unit.INSTANCE;
    }

    private final native void toggleFavoriteImpl();

    private static final Unit toggleFlagAction(Flag flag, NativeCanvasLibraryObjectElement element) {
        element.toggleFlagImpl(flag);
        return Unit.INSTANCE;
    }

    private final native void toggleFlagImpl(Flag flag);

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
    public void addListener(Listener receiver) {
        // The receiver is only captured by the lambda and never stored in a field. Any matching of
        // addListener with a later removeListener for the same object therefore happens in native
        // code.
        NativeCallKt.callNative(this, element -> addListenerAction(receiver, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
    public void addSearchTag(String tag) {
        NativeCallKt.callNative(this, element -> addSearchTagAction(tag, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
    public void applyFix(int index) {
        NativeCallKt.callNative(this, element -> applyFixAction(index, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
    public void delete() {
        // Operations with no arguments pass a method reference to the static helper instead of a
        // lambda, because there is nothing to capture.
        NativeCallKt.callNative(this, NativeCanvasLibraryObjectElement::deleteAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
    public Image image() {
        // If callNative returned a non-null object that is not an Image, this cast would throw
        // ClassCastException here.
        return (Image) NativeCallKt.callNative(this, NativeCanvasLibraryObjectElement::imageAction);
    }

    /**
     * import_ keeps the trailing underscore because import is a reserved word in Java.
     */
    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
    public void import_(Vector location) {
        NativeCallKt.callNative(this, element -> importAction(location, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
    public void removeListener(Listener receiver) {
        NativeCallKt.callNative(this, element -> removeListenerAction(receiver, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
    public void removeSearchTag(String tag) {
        NativeCallKt.callNative(this, element -> removeSearchTagAction(tag, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
    public void replace() {
        NativeCallKt.callNative(this, NativeCanvasLibraryObjectElement::replaceAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
    public void setName(String name) {
        NativeCallKt.callNative(this, element -> setNameAction(name, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
    public CanvasLibraryObjectElementState state() {
        return NativeCallKt.callNative(this, NativeCanvasLibraryObjectElement::stateAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
    public void toggleFavorite() {
        NativeCallKt.callNative(this, NativeCanvasLibraryObjectElement::toggleFavoriteAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
    public void toggleFlag(Flag flag) {
        // The Flag is captured and handed to toggleFlagImpl unchanged; no null check is made on
        // the Java side.
        NativeCallKt.callNative(this, element -> toggleFlagAction(flag, element));
    }
}
