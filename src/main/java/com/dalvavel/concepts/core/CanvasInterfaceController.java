/*
 * Declares the canvas interface controller with listener registration, a validity check and
 * invalidation.
 */
package com.dalvavel.concepts.core;

public interface CanvasInterfaceController {
    void invalidate();

    void addListener(CanvasInterfaceListener listener);
    void removeListener(CanvasInterfaceListener listener);

    boolean isValid();
}
