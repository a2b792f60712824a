package com.dalvavel.concepts.core.ui;

/**
 * Lets callers register a Listener for state changes and read state(). They can choose an active
 * guide kind, toggle the enabled state, and check isValid or invalidate the element.
 */
public interface CanvasPrecisionGuideElement {
    /**
     * Add a listener.
     */
    void addListener(Listener listener);

    /**
     * Choose an active guide.
     */
    void choose(CanvasPrecisionGuideKind nextActiveGuideKind);

    void invalidate();

    /**
     * Whether the element is valid.
     */
    boolean isValid();

    /**
     * Remove a listener.
     */
    void removeListener(Listener listener);

    /**
     * State.
     */
    CanvasPrecisionGuideElementState state();

    /**
     * Toggle enabled state.
     */
    void toggleEnabled();

    // -- Subtypes.

    /**
     * Listener for element state changes.
     */
    interface Listener {
        void onStateChanged();
    }
}
