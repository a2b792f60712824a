/*
 * Declares the canvas background settings: the chosen type with display names, the resulting color
 * and whether it is dark, a custom color, validity and invalidation, and listener registration.
 */
package com.dalvavel.concepts.core;

public interface CanvasBackgroundController {
    BackgroundType type();
    void setType(BackgroundType type);

    int color();

    boolean isValid();

    void invalidate();

    boolean isDark();

    String name(BackgroundType type);

    int customColor();
    void setCustomColor(int color);

    void addListener(CanvasBackgroundListener listener);
    void removeListener(CanvasBackgroundListener listener);
}
