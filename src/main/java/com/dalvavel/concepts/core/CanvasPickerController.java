/*
 * Controller that starts a color picker for a target, with validity checking and invalidation.
 */
package com.dalvavel.concepts.core;

public interface CanvasPickerController {
    void activateColorPicker(ColorPickerTarget tarhet);

    boolean isValid();
    void invalidate();
}
