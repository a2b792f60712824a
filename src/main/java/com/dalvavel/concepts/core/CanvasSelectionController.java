/*
 * The canvas selection, as far as the app asks about it.
 */
package com.dalvavel.concepts.core;

public interface CanvasSelectionController {
    boolean isValid();

    void invalidate();

    boolean hasItems();
}
