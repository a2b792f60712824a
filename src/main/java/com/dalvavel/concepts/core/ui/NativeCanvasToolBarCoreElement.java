/*
 * Connects the canvas toolbar core element interface to native code. Each public interface method
 * puts its arguments and a byte tag into a call object, passes that object with this instance to
 * NativeCallKt.callNative, and casts the returned Object to the interface's type. For each
 * operation there is also a public static dispatch method. It forwards to a private static invoke
 * helper, which calls the matching private native method on the element it is given. Native
 * methods that return void are wrapped so their helper returns Unit.INSTANCE, which gives every
 * dispatch path a value.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;
import com.dalvavel.concepts.core.ToolDimension;
import com.dalvavel.concepts.core.ToolIdentifier;
import com.dalvavel.concepts.core.ToolValue;
import com.dalvavel.concepts.core.Vector;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;


/**
 * Declares no fields of its own, so every answer, including state(), comes from a native method
 * and not from Java-side storage.
 */
public final class NativeCanvasToolBarCoreElement extends NativeObject implements CanvasToolBarCoreElement {
    /**
     * The element is the last parameter, so this static helper can reach the private native method
     * of a specific instance. Every invoke and dispatch pair below follows the same shape.
     */
    private static final boolean invokeActivateBookmark(ToolDimension dim, int i, String name,
            NativeCanvasToolBarCoreElement element) {
        return element.activateBookmarkImpl(dim, i, name);
    }

    // Entry points used by the native call objects passed to callNative.
    public static boolean dispatchActivateBookmark(ToolDimension dim, int i, String name,
            NativeCanvasToolBarCoreElement element) {
        return invokeActivateBookmark(dim, i, name, element);
    }

    /**
     * Bound through JNI when the native library is loaded; calling it before then raises
     * UnsatisfiedLinkError. Its boolean goes back unchanged through invokeActivateBookmark and
     * dispatchActivateBookmark.
     */
    private final native boolean activateBookmarkImpl(ToolDimension dim, int i, String name);

    private static final Unit invokeActivateSlot(int i, NativeCanvasToolBarCoreElement element) {
        element.activateSlotImpl(i);
        // The native call returns nothing, so Unit.INSTANCE is returned to give this void
        // operation an Object result like the value-returning ones.
        return Unit.INSTANCE;
    }

    public static Unit dispatchActivateSlot(int i, NativeCanvasToolBarCoreElement element) {
        return invokeActivateSlot(i, element);
    }

    private final native void activateSlotImpl(int i);

    private static final Unit invokeAddListener(CanvasToolBarCoreElement.Listener listener,
            NativeCanvasToolBarCoreElement element) {
        element.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    public static Unit dispatchAddListener(CanvasToolBarCoreElement.Listener listener,
            NativeCanvasToolBarCoreElement element) {
        return invokeAddListener(listener, element);
    }

    private final native void addListenerImpl(CanvasToolBarCoreElement.Listener listener);

    private static final Unit invokeAddTool(ToolIdentifier tool, NativeCanvasToolBarCoreElement element) {
        element.addToolImpl(tool);
        return Unit.INSTANCE;
    }

    public static Unit dispatchAddTool(ToolIdentifier tool, NativeCanvasToolBarCoreElement element) {
        return invokeAddTool(tool, element);
    }

    private final native void addToolImpl(ToolIdentifier tool);

    private static final String invokeAsString(ToolValue value, boolean includeUnit,
            NativeCanvasToolBarCoreElement element) {
        // Both the ToolValue and the includeUnit flag go to native code unchanged; the String it
        // returns is passed through without any checks.
        return element.asStringImpl(value, includeUnit);
    }

    public static String dispatchAsString(ToolValue value, boolean includeUnit,
            NativeCanvasToolBarCoreElement element) {
        return invokeAsString(value, includeUnit, element);
    }

    private final native String asStringImpl(ToolValue value, boolean includeUnit);

    private static final boolean invokeBeginEdit(ToolDimension dim, NativeCanvasToolBarCoreElement element) {
        return element.beginEditImpl(dim);
    }

    public static boolean dispatchBeginEdit(ToolDimension dim, NativeCanvasToolBarCoreElement element) {
        return invokeBeginEdit(dim, element);
    }

    /**
     * The boolean result comes straight from native code; no Java state records whether an edit
     * has begun.
     */
    private final native boolean beginEditImpl(ToolDimension dim);

    private static final boolean invokeCanAddNewSlot(NativeCanvasToolBarCoreElement element) {
        return element.canAddNewSlotImpl();
    }

    public static boolean dispatchCanAddNewSlot(NativeCanvasToolBarCoreElement element) {
        return invokeCanAddNewSlot(element);
    }

    private final native boolean canAddNewSlotImpl();

    private static final boolean invokeCanEditActiveSlot(NativeCanvasToolBarCoreElement element) {
        return element.canEditActiveSlotImpl();
    }

    public static boolean dispatchCanEditActiveSlot(NativeCanvasToolBarCoreElement element) {
        return invokeCanEditActiveSlot(element);
    }

    private final native boolean canEditActiveSlotImpl();

    private static final Unit invokeCancelEdit(NativeCanvasToolBarCoreElement element) {
        element.cancelEditImpl();
        return Unit.INSTANCE;
    }

    public static Unit dispatchCancelEdit(NativeCanvasToolBarCoreElement element) {
        return invokeCancelEdit(element);
    }

    private final native void cancelEditImpl();

    private static final Unit invokeEndEdit(NativeCanvasToolBarCoreElement element) {
        element.endEditImpl();
        return Unit.INSTANCE;
    }

    public static Unit dispatchEndEdit(NativeCanvasToolBarCoreElement element) {
        return invokeEndEdit(element);
    }

    private final native void endEditImpl();

    private static final Unit invokeRemoveListener(CanvasToolBarCoreElement.Listener listener,
            NativeCanvasToolBarCoreElement element) {
        element.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    public static Unit dispatchRemoveListener(CanvasToolBarCoreElement.Listener listener,
            NativeCanvasToolBarCoreElement element) {
        return invokeRemoveListener(listener, element);
    }

    private final native void removeListenerImpl(CanvasToolBarCoreElement.Listener listener);

    private static final Unit invokeReplaceTool(ToolIdentifier tool, NativeCanvasToolBarCoreElement element) {
        element.replaceToolImpl(tool);
        return Unit.INSTANCE;
    }

    public static Unit dispatchReplaceTool(ToolIdentifier tool, NativeCanvasToolBarCoreElement element) {
        return invokeReplaceTool(tool, element);
    }

    private final native void replaceToolImpl(ToolIdentifier tool);

    private static final Unit invokeSetEditColor(int color, NativeCanvasToolBarCoreElement element) {
        // The colour int is passed as is; nothing on the Java side checks its range or format.
        element.setEditColorImpl(color);
        return Unit.INSTANCE;
    }

    public static Unit dispatchSetEditColor(int color, NativeCanvasToolBarCoreElement element) {
        return invokeSetEditColor(color, element);
    }

    private final native void setEditColorImpl(int color);

    private static final Unit invokeSetEditSliderPosition(float position, NativeCanvasToolBarCoreElement element) {
        // The position is forwarded without clamping, so any float, including NaN or values
        // outside the slider's range, reaches native code.
        element.setEditSliderPositionImpl(position);
        return Unit.INSTANCE;
    }

    public static Unit dispatchSetEditSliderPosition(float position, NativeCanvasToolBarCoreElement element) {
        return invokeSetEditSliderPosition(position, element);
    }

    private final native void setEditSliderPositionImpl(float position);

    private static final Unit invokeSetPreviewCenter(Vector previewCenter, NativeCanvasToolBarCoreElement element) {
        element.setPreviewCenterImpl(previewCenter);
        return Unit.INSTANCE;
    }

    public static Unit dispatchSetPreviewCenter(Vector previewCenter, NativeCanvasToolBarCoreElement element) {
        return invokeSetPreviewCenter(previewCenter, element);
    }

    private final native void setPreviewCenterImpl(Vector previewCenter);

    private static final CanvasToolBarCoreElementState invokeState(NativeCanvasToolBarCoreElement element) {
        return element.stateImpl();
    }

    public static CanvasToolBarCoreElementState dispatchState(NativeCanvasToolBarCoreElement element) {
        return invokeState(element);
    }

    /**
     * The state object is built by native code and returned as is; this class keeps no cached
     * copy, so each call asks again.
     */
    private final native CanvasToolBarCoreElementState stateImpl();

    @Override
    public boolean activateBookmark(@NotNull ToolDimension dim, int i, @NotNull String name) {
        // BookmarkCall takes the tag first and then i, dim and name, which is not the order of
        // this method's parameters. The result is cast to Boolean and unboxed: a null result would
        // throw NullPointerException, and a result of another type would throw ClassCastException.
        return ((Boolean) NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchActivateBookmark(dim, i, name, r))).booleanValue();
    }

    @Override
    public void activateSlot(int i) {
        // The same IndexCall class carries setEditColor with tag 21. The tag is the only thing
        // that separates these two operations, so changing either value changes which operation
        // runs.
        NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchActivateSlot(i, r));
    }

    @Override
    public void addListener(@NotNull CanvasToolBarCoreElement.Listener listener) {
        // CoreListenerCall with tag 0 adds a listener; removeListener uses tag 1 with the same
        // class.
        NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchAddListener(listener, r));
    }

    @Override
    public void addTool(@NotNull ToolIdentifier tool) {
        // ToolIdentifierCall with tag 0 adds a tool; replaceTool uses tag 1 with the same class
        // and the same kind of argument.
        NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchAddTool(tool, r));
    }

    @Override
    public String asString(@NotNull ToolValue value, boolean includeUnit) {
        // ArgBoundFunction carries the ToolValue, the includeUnit flag and tag 4. The result is
        // cast to String without a null check, so a null result is returned as null.
        return (String) NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchAsString(value, includeUnit, r));
    }

    @Override
    public boolean beginEdit(@NotNull ToolDimension dim) {
        // DispatchFunction is also used in the pop-up element, with a ToolPopUpOption and tag 27,
        // so it takes different argument types depending on the tag.
        return NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchBeginEdit(dim, r)).booleanValue();
    }

    @Override
    public boolean canAddNewSlot() {
        // All the no-argument operations in these classes share MLSettingsNoArgCall and are told
        // apart only by the tag. In the classes shown, each tag value is used by exactly one
        // method, so a new operation needs a tag that is not already in use.
        return NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchCanAddNewSlot(r)).booleanValue();
    }

    @Override
    public boolean canEditActiveSlot() {
        return NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchCanEditActiveSlot(r)).booleanValue();
    }

    @Override
    public void cancelEdit() {
        // cancelEdit and endEdit build the same call class and differ only in tag, 5 here and 3 in
        // endEdit.
        NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchCancelEdit(r));
    }

    @Override
    public void endEdit() {
        NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchEndEdit(r));
    }

    @Override
    public void removeListener(@NotNull CanvasToolBarCoreElement.Listener listener) {
        NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchRemoveListener(listener, r));
    }

    @Override
    public void replaceTool(@NotNull ToolIdentifier tool) {
        NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchReplaceTool(tool, r));
    }

    @Override
    public void setEditColor(int color) {
        NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchSetEditColor(color, r));
    }

    @Override
    public void setEditSliderPosition(float position) {
        // FloatCall carries the float as given; the widening to Object happens inside the call
        // object.
        NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchSetEditSliderPosition(position, r));
    }

    @Override
    public void setPreviewCenter(@NotNull Vector previewCenter) {
        // VectorNativeCall holds the Vector reference with tag 2; nothing here copies it, so what
        // native code receives depends on that class.
        NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchSetPreviewCenter(previewCenter, r));
    }

    @NotNull
    @Override
    public CanvasToolBarCoreElementState state() {
        // The return is marked @NotNull, but the cast does not check for null, so a null result
        // from callNative would get past this method to the caller.
        return (CanvasToolBarCoreElementState) NativeCallKt.callNative(this, r -> NativeCanvasToolBarCoreElement.dispatchState(r));
    }
}
