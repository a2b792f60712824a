/*
 * Measure tool, shaped like the grid tool: toggleEnabled, configure, state() and onStateChanged
 * listeners.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasPrecisionMeasureElement {
    void addListener(Listener listener);

    void configure();

    void invalidate();

    boolean isValid();

    void removeListener(Listener listener);

    CanvasPrecisionMeasureElementState state();

    void toggleEnabled();

    interface Listener {
        void onStateChanged();
    }
}
