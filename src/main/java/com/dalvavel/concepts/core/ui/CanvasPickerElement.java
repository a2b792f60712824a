/*
 * Picker element with a state() snapshot, a loadProperties request, validity checks and listeners
 * notified through onStateChanged.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasPickerElement {
    void addListener(Listener listener);

    void invalidate();

    boolean isValid();

    void loadProperties();

    void removeListener(Listener listener);

    CanvasPickerElementState state();

    interface Listener {
        void onStateChanged();
    }
}
