/*
 * Gives access to a toolbar's core element through native code. coreElement() sends a tagged
 * no-argument call through callNative, and the dispatch and invoke pair reaches the private native
 * method on the given element.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import org.jetbrains.annotations.NotNull;


public final class NativeCanvasToolBarElement extends NativeObject implements CanvasToolBarElement {
    // Entry point used by the native call object passed to callNative.
    public static CanvasToolBarCoreElement dispatchCoreElement(NativeCanvasToolBarElement element) {
        return invokeCoreElement(element);
    }

    private static final CanvasToolBarCoreElement invokeCoreElement(NativeCanvasToolBarElement element) {
        return element.coreElementImpl();
    }

    private final native CanvasToolBarCoreElement coreElementImpl();

    @Override
    @NotNull
    public CanvasToolBarCoreElement coreElement() {
        // Tag 6 picks this operation among the MLSettingsNoArgCall uses. The returned object is
        // cast to the interface, so any implementation, not only NativeCanvasToolBarCoreElement,
        // is accepted.
        return (CanvasToolBarCoreElement) NativeCallKt.callNative(this, r -> NativeCanvasToolBarElement.dispatchCoreElement(r));
    }
}
