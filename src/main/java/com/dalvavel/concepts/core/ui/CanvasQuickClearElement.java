/*
 * Quick clear element: runs QuickClearAction values through perform, exposes state(), validity and
 * invalidate, and notifies onStateChanged listeners.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasQuickClearElement {
    void addListener(Listener listener);

    void invalidate();

    boolean isValid();

    void perform(QuickClearAction action);

    void removeListener(Listener listener);

    CanvasQuickClearElementState state();

    interface Listener {
        void onStateChanged();
    }
}
