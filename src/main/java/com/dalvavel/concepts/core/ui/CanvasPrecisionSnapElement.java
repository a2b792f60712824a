/*
 * Snap tool: it has no configure call; instead toggleOption is overloaded for while-drawing and
 * while-editing options, alongside toggleEnabled, state() and onStateChanged listeners.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasPrecisionSnapElement {
    void addListener(Listener listener);

    void invalidate();

    boolean isValid();

    void removeListener(Listener listener);

    CanvasPrecisionSnapElementState state();

    void toggleEnabled();

    void toggleOption(CanvasPrecisionSnapElementWhileDrawingOption option);

    void toggleOption(CanvasPrecisionSnapElementWhileEditingOption option);

    interface Listener {
        void onStateChanged();
    }
}
