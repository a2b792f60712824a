/*
 * Compact palette strip: activateColor picks a swatch by index, and a scrub runs through
 * beginScrub, updateScrub offsets, then endScrub or cancelScrub.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasPaletteCompactListElement {
    void activateColor(int index);

    void addListener(Listener listener);

    void beginScrub();

    void cancelScrub();

    void endScrub();

    void invalidate();

    boolean isValid();

    void removeListener(Listener listener);

    CanvasPaletteCompactListElementState state();

    void updateScrub(float offset);

    interface Listener {
        void onStateChanged();
    }
}
