/*
 * Decides whether a precision menu check change should flip an element's toggle; used only by
 * PrecisionUIController.precisionMenuChecked.
 */
package com.dalvavel.concepts.controller;

import com.dalvavel.concepts.core.ui.ToggleStatus;

public final class PrecisionUIControllerKt {
    // Toggles when the element is unavailable or its current state differs from the requested one
    static final boolean shouldToggle(ToggleStatus toggleStatus, boolean checked) {
        return toggleStatus == ToggleStatus.Unavailable || checked != (toggleStatus == ToggleStatus.On);
    }
}
