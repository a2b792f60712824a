/*
 * Declares a shareable element with readable state, a toggle, and listeners for state changes.
 */
package com.dalvavel.concepts.core.ui;

public interface ShareElement {

    public interface Listener {
        void onStateChanged();
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    ShareElementState state();

    void toggleShare();
}
