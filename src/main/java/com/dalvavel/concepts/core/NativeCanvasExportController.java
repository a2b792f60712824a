/*
 * Writes the canvas's selection to a PNG file and reports success as a boolean. The interface
 * method null-checks the file and goes through callNative with a FileCall, while the static helper
 * null-checks the controller and calls the native method directly.
 */
package com.dalvavel.concepts.core;

import java.io.File;


public final class NativeCanvasExportController extends NativeObject implements CanvasExportController {
    private final native boolean exportSelectionAsPNGImpl(File file);

    private static final boolean invokeExportSelectionAsPNG(File file, NativeCanvasExportController controller) {
        controller.getClass();
        return controller.exportSelectionAsPNGImpl(file);
    }

    @Override
    public boolean exportSelectionAsPNG(File file) {
        file.getClass();
        return NativeCallKt.callNative(this, r -> NativeCanvasExportController.exportSelectionAsPNGFor(file, r));
    }

    public final static boolean exportSelectionAsPNGFor(File file, NativeCanvasExportController controller) {
        return invokeExportSelectionAsPNG(file, controller);
    }
}
