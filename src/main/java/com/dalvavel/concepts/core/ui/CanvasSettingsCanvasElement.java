package com.dalvavel.concepts.core.ui;

/**
 * Canvas settings element that callers observe through a Listener and read through state(). It has
 * one action, keyed by the orientation-reset tag type, and one option, keyed by the
 * rotates-with-device tag type. isValid reports whether it can take actions, and invalidate marks
 * it unusable.
 */
public interface CanvasSettingsCanvasElement {
    /**
     * Add a listener.
     */
    void addListener(Listener listener);

    /**
     * Invalidate the element.
     */
    void invalidate();

    /**
     * Validity of receiving actions.
     */
    boolean isValid();

    /**
     * Perform an action.
     */
    void perform(CanvasSettingsCanvasElementOrientationResetActionTag actionKey);

    /**
     * Remove a listener.
     */
    void removeListener(Listener listener);

    /**
     * Current state.
     */
    CanvasSettingsCanvasElementState state();

    /**
     * Toggle an option.
     */
    void toggle(CanvasSettingsCanvasElementOrientationRotatesWithDeviceToggleTag toggleKey);

    // -- Subtypes.

    /**
     * Listener for the canvas element.
     */
    interface Listener {
        void onStateChanged();
    }
}
