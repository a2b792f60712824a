/*
 * Reads and replaces a canvas workspace's layout data, held as a single String, through native
 * methods. Each interface method passes itself and a lambda to NativeCallKt.callNative, and the
 * lambda reaches the private native method through a static dispatch helper.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;

public final class NativeCanvasWorkspaceController extends NativeObject implements CanvasWorkspaceController {

    public static
    final String dispatchGetLayoutData(NativeCanvasWorkspaceController _v) { return _v.getLayoutDataImpl(); }

    private
    final native String getLayoutDataImpl();

    /**
     * Returns Unit.INSTANCE so that the setter's lambda yields a value, as the getter's lambda
     * does with the layout String.
     */
    public static
    final Unit dispatchSetLayoutData(String layoutData, NativeCanvasWorkspaceController _v) { _v.setLayoutDataImpl(layoutData); return Unit.INSTANCE; }

    private
    final native void setLayoutDataImpl(String layoutData);

    @Override
    public
    final String getLayoutData() {
        // The cast is needed because callNative's result reaches this line typed as Object, not
        // String.
        return (String) NativeCallKt.callNative(this, controller -> dispatchGetLayoutData(controller));
    }

    @Override
    public
    final void setLayoutData(String layoutData) {
        NativeCallKt.callNative(this, controller -> dispatchSetLayoutData(layoutData, controller));
    }
}
