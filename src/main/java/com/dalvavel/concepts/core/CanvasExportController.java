/*
 * Declares export of the current selection to a PNG file with a boolean result, plus validity and
 * invalidation.
 */
package com.dalvavel.concepts.core;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface CanvasExportController {
    boolean isValid();

    void invalidate();

    boolean exportSelectionAsPNG(@NotNull File output);
}
