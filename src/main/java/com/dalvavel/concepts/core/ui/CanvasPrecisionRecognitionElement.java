/*
 * Recognition precision tool, shaped like the grid and measure ones: toggleEnabled, configure,
 * state() plus onStateChanged listeners.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasPrecisionRecognitionElement {
    void addListener(Listener listener);

    void configure();

    void invalidate();

    boolean isValid();

    void removeListener(Listener listener);

    CanvasPrecisionRecognitionElementState state();

    void toggleEnabled();

    interface Listener {
        void onStateChanged();
    }
}
