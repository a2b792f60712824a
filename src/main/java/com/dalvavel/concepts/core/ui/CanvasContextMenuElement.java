/*
 * Observable context menu: read state(), run actions with perform, and receive onStateChanged
 * through registered listeners.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasContextMenuElement {

    void addListener(Listener listener);

    void invalidate();

    boolean isValid();

    void perform(ContextMenuAction action);

    void removeListener(Listener listener);

    CanvasContextMenuElementState state();

    interface Listener {
        void onStateChanged();
    }
}
