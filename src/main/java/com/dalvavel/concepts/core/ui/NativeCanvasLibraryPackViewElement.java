/*
 * Forwards every operation of a pack view to private native methods, along the same route as the
 * other library elements. A public method passes `this` and a one-argument function to
 * NativeCallKt.callNative; that function is a static *Action helper, and the helper calls the
 * native *Impl. Void operations return Unit.INSTANCE from their helper so they fit that function
 * shape. objects(), share() and state() instead return the native value, which the public method
 * casts. No fields are declared here, so every query goes back through native code.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeVeneer;
import com.dalvavel.concepts.core.Report;
import com.dalvavel.concepts.core.ui.library.Flag;
import com.dalvavel.concepts.core.ui.library.ObjectCategory;
import com.dalvavel.concepts.core.ui.library.ObjectId;
import com.dalvavel.concepts.core.ui.library.PackAction;

import kotlin.Unit;

/**
 * Every *Impl is private and reached only through its *Action helper, so all native calls on a
 * pack view go through callNative.
 */
public final class NativeCanvasLibraryPackViewElement extends NativeVeneer implements CanvasLibraryPackViewElement {
    private static final Unit addListenerAction(Listener listener, NativeCanvasLibraryPackViewElement element) {
        element.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    private final native void addListenerImpl(Listener listener);

    private static final Unit addObjectAction(NativeCanvasLibraryPackViewElement element) {
        element.addObjectImpl();
        return Unit.INSTANCE;
    }

    private final native void addObjectImpl();

    /**
     * Bulk operations such as this one and resetPressureOfAllObjects take no arguments, so their
     * public methods pass a method reference. Which objects are affected is decided in native
     * code.
     */
    private static final Unit applyFlagsToAllObjectsAction(NativeCanvasLibraryPackViewElement element) {
        element.applyFlagsToAllObjectsImpl();
        return Unit.INSTANCE;
    }

    private final native void applyFlagsToAllObjectsImpl();

    private static final Unit closeAction(NativeCanvasLibraryPackViewElement element) {
        element.closeImpl();
        return Unit.INSTANCE;
    }

    private final native void closeImpl();

    /**
     * ListGroup is a three-parameter type from this package. The helper returns it raw, and
     * objects() restores the ObjectCategory, ObjectId and CanvasLibraryObjectElement arguments
     * with an unchecked cast.
     */
    private static final ListGroup objectsAction(NativeCanvasLibraryPackViewElement element) {
        return element.objectsImpl();
    }

    private final native ListGroup<ObjectCategory, ObjectId, CanvasLibraryObjectElement> objectsImpl();

    private static final Unit performAction(PackAction action, NativeCanvasLibraryPackViewElement element) {
        element.performImpl(action);
        return Unit.INSTANCE;
    }

    private final native void performImpl(PackAction action);

    private static final Unit removeListenerAction(Listener listener, NativeCanvasLibraryPackViewElement element) {
        element.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    private final native void removeListenerImpl(Listener listener);

    /**
     * Both ints are bound in reorderObject's lambda and passed in the same order: reorderObject(4,
     * -1) calls reorderObjectImpl(4, -1). Neither value is range-checked on the Java side.
     */
    private static final Unit reorderObjectAction(int index, int delta, NativeCanvasLibraryPackViewElement element) {
        element.reorderObjectImpl(index, delta);
        return Unit.INSTANCE;
    }

    private final native void reorderObjectImpl(int index, int delta);

    private static final Unit reportAction(Report report, NativeCanvasLibraryPackViewElement element) {
        element.reportImpl(report);
        return Unit.INSTANCE;
    }

    private final native void reportImpl(Report report);

    private static final Unit resetPressureOfAllObjectsAction(NativeCanvasLibraryPackViewElement element) {
        element.resetPressureOfAllObjectsImpl();
        return Unit.INSTANCE;
    }

    private final native void resetPressureOfAllObjectsImpl();

    /**
     * The search text is forwarded as given, so an empty or null string reaches searchImpl
     * unchanged.
     */
    private static final Unit searchAction(String text, NativeCanvasLibraryPackViewElement element) {
        element.searchImpl(text);
        return Unit.INSTANCE;
    }

    private final native void searchImpl(String text);

    private static final Unit setDescriptionAction(String description, NativeCanvasLibraryPackViewElement element) {
        element.setDescriptionImpl(description);
        return Unit.INSTANCE;
    }

    private final native void setDescriptionImpl(String description);

    private static final Unit setNameAction(String name, NativeCanvasLibraryPackViewElement element) {
        element.setNameImpl(name);
        return Unit.INSTANCE;
    }

    private final native void setNameImpl(String name);

    /**
     * This helper returns a ShareElement produced by native code rather than Unit, so share()
     * hands the caller another element object.
     */
    private static final ShareElement shareAction(NativeCanvasLibraryPackViewElement element) {
        return element.shareImpl();
    }

    private final native ShareElement shareImpl();

    private static final CanvasLibraryPackViewElementState stateAction(NativeCanvasLibraryPackViewElement element) {
        return element.stateImpl();
    }

    private final native CanvasLibraryPackViewElementState stateImpl();

    private static final Unit toggleFavoriteAction(NativeCanvasLibraryPackViewElement element) {
        element.toggleFavoriteImpl();
        return Unit.INSTANCE;
    }

    private final native void toggleFavoriteImpl();

    private static final Unit toggleFlagAction(Flag flag, NativeCanvasLibraryPackViewElement element) {
        element.toggleFlagImpl(flag);
        return Unit.INSTANCE;
    }

    private final native void toggleFlagImpl(Flag flag);

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void addListener(Listener receiver) {
        // The listener is captured in the lambda and never kept in a Java field, so removeListener
        // must be given the object to remove explicitly.
        NativeCallKt.callNative(this, element -> addListenerAction(receiver, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void addObject() {
        // No-argument operations pass a method reference to the static helper, since there is
        // nothing to capture.
        NativeCallKt.callNative(this, NativeCanvasLibraryPackViewElement::addObjectAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void applyFlagsToAllObjects() {
        NativeCallKt.callNative(this, NativeCanvasLibraryPackViewElement::applyFlagsToAllObjectsAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void close() {
        NativeCallKt.callNative(this, NativeCanvasLibraryPackViewElement::closeAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public ListGroup<ObjectCategory, ObjectId, CanvasLibraryObjectElement> objects() {
        // A wrong type argument from native code would not fail here. The unchecked cast fails
        // only later, when an entry is read as the wrong type.
        return (ListGroup) NativeCallKt.callNative(this, NativeCanvasLibraryPackViewElement::objectsAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void perform(PackAction action) {
        NativeCallKt.callNative(this, element -> performAction(action, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void removeListener(Listener receiver) {
        NativeCallKt.callNative(this, element -> removeListenerAction(receiver, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void reorderObject(int index, int delta) {
        // index and delta are never reassigned, so they are effectively final, which is what
        // allows the lambda to capture them.
        NativeCallKt.callNative(this, element -> reorderObjectAction(index, delta, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void report(Report report) {
        NativeCallKt.callNative(this, element -> reportAction(report, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void resetPressureOfAllObjects() {
        NativeCallKt.callNative(this, NativeCanvasLibraryPackViewElement::resetPressureOfAllObjectsAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void search(String text) {
        NativeCallKt.callNative(this, element -> searchAction(text, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void setDescription(String description) {
        // setDescription and setName follow the same string-forwarding pattern: each binds its
        // string and passes it unchanged to its own native method.
        NativeCallKt.callNative(this, element -> setDescriptionAction(description, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void setName(String name) {
        NativeCallKt.callNative(this, element -> setNameAction(name, element));
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public ShareElement share() {
        // The cast to ShareElement throws ClassCastException if callNative returns any other
        // non-null object.
        return (ShareElement) NativeCallKt.callNative(this, NativeCanvasLibraryPackViewElement::shareAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public CanvasLibraryPackViewElementState state() {
        // Each call goes through callNative and stateAction again; this class caches no state
        // between calls.
        return NativeCallKt.callNative(this, NativeCanvasLibraryPackViewElement::stateAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void toggleFavorite() {
        NativeCallKt.callNative(this, NativeCanvasLibraryPackViewElement::toggleFavoriteAction);
    }

    @Override // com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
    public void toggleFlag(Flag flag) {
        // The Flag is bound by the lambda and passed to toggleFlagImpl unchanged.
        NativeCallKt.callNative(this, element -> toggleFlagAction(flag, element));
    }
}
