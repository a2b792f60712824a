/*
 * Wraps a natively implemented PDF page picker element behind the CanvasPDFPickerElement
 * interface. Every public method hands a static helper to NativeCallKt.callNative together with
 * this object, and the helper calls the matching private native method on the element it receives.
 * Commands return Kotlin's Unit so the helper fits a value-returning function, while handle()
 * casts what callNative hands back to PDFHandle. The class holds no fields, so listeners, page
 * insertion and dismissal are all handled by the native core.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;
import com.dalvavel.concepts.core.PDFHandle;
import com.dalvavel.concepts.core.Vector;

import kotlin.Unit;

public final class NativeCanvasPDFPickerElement extends NativeObject implements CanvasPDFPickerElement {
    // Implemented by the native core; the public methods reach them through NativeCallKt.callNative.
    private final native void addListenerImpl(CanvasPDFPickerElement.Listener listener);

    private final native void dismissImpl();

    private final native PDFHandle handleImpl();

    private final native void insertAllPagesImpl(PDFPageLayout p);

    private final native void insertPageImpl(int i, Vector vector);

    private final native void insertPagesImpl(int[] indices, PDFPageLayout p);

    private final native void removeListenerImpl(CanvasPDFPickerElement.Listener listener);

    @Override
    public void addListener(CanvasPDFPickerElement.Listener listener) {
        // The listener is not stored in Java, so a later removeListener call relies on the native
        // side to match the same listener.
        NativeCallKt.callNative(this, element -> addListenerLambda(listener, element));
    }

    /**
     * Static helpers take the element as a parameter instead of capturing this, so the native call
     * runs on whatever element callNative supplies; returning Unit.INSTANCE satisfies the Kotlin
     * function type for a call that has no result.
     */
    private static final Unit addListenerLambda(CanvasPDFPickerElement.Listener listener, NativeCanvasPDFPickerElement nativeCanvasPDFPickerElement) {
        nativeCanvasPDFPickerElement.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    @Override
    public void dismiss() {
        NativeCallKt.callNative(this, element -> dismissLambda(element));
    }

    private static final Unit dismissLambda(NativeCanvasPDFPickerElement nativeCanvasPDFPickerElement) {
        nativeCanvasPDFPickerElement.dismissImpl();
        return Unit.INSTANCE;
    }

    @Override
    public PDFHandle handle() {
        // The cast is checked only at run time: it throws ClassCastException if callNative yields
        // something other than a PDFHandle, and a null passes through unchanged.
        return (PDFHandle) NativeCallKt.callNative(this, element -> handleLambda(element));
    }

    private static final PDFHandle handleLambda(NativeCanvasPDFPickerElement nativeCanvasPDFPickerElement) {
        return nativeCanvasPDFPickerElement.handleImpl();
    }

    @Override
    public void insertAllPages(PDFPageLayout p) {
        NativeCallKt.callNative(this, element -> insertAllPagesLambda(p, element));
    }

    private static final Unit insertAllPagesLambda(PDFPageLayout layout, NativeCanvasPDFPickerElement nativeCanvasPDFPickerElement) {
        nativeCanvasPDFPickerElement.insertAllPagesImpl(layout);
        return Unit.INSTANCE;
    }

    @Override
    public void insertPage(int i, Vector vector) {
        NativeCallKt.callNative(this, element -> insertPageLambda(i, vector, element));
    }

    private static final Unit insertPageLambda(int i, Vector vector, NativeCanvasPDFPickerElement nativeCanvasPDFPickerElement) {
        nativeCanvasPDFPickerElement.insertPageImpl(i, vector);
        return Unit.INSTANCE;
    }

    @Override
    public void insertPages(int[] indices, PDFPageLayout p) {
        // The indices array reaches insertPagesImpl as the same reference; nothing on the Java
        // side copies it or checks its values against the page count.
        NativeCallKt.callNative(this, element -> insertPagesLambda(indices, p, element));
    }

    private static final Unit insertPagesLambda(int[] pageIndices, PDFPageLayout layout, NativeCanvasPDFPickerElement nativeCanvasPDFPickerElement) {
        nativeCanvasPDFPickerElement.insertPagesImpl(pageIndices, layout);
        return Unit.INSTANCE;
    }

    @Override
    public void removeListener(CanvasPDFPickerElement.Listener listener) {
        NativeCallKt.callNative(this, element -> removeListenerLambda(listener, element));
    }

    private static final Unit removeListenerLambda(CanvasPDFPickerElement.Listener listener, NativeCanvasPDFPickerElement nativeCanvasPDFPickerElement) {
        nativeCanvasPDFPickerElement.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }
}
