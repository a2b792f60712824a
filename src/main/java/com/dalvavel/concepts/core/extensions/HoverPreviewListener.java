/*
 * Tracks whether hover previews are on for the one stylus settings element it is attached to.
 * attach registers this object as the element's listener and reads the current state at once.
 * Every later onStateChanged re-reads the preferences into isEnabled. detach unregisters and
 * forces the flag back to false.
 */
package com.dalvavel.concepts.core.extensions;

import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElement;
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementPreferences;
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementState;

import kotlin.jvm.internal.Intrinsics;

public final class HoverPreviewListener implements CanvasSettingsStylusElement.Listener {
    private CanvasSettingsStylusElement element;
    private boolean isEnabled;

    private final void updateState() {
        // A local copy keeps the null check and the state() call on the same reference.
        CanvasSettingsStylusElement safeElement = element;
        CanvasSettingsStylusElementState safeState = safeElement != null ? safeElement.state() : null;
        CanvasSettingsStylusElementPreferences preferences = safeState != null ? safeState.getPreferences() : null;
        // A null anywhere in the element, state or preferences chain leaves previews disabled.
        isEnabled = preferences != null && preferences.getHoverPreviews();
    }

    /**
     * Attach to a given element.
     */
    public final void attach(CanvasSettingsStylusElement element) {
        // Nothing to do if element didn't change.
        if (!Intrinsics.areEqual(this.element, element)) {
            // Detaching first stops the old element from notifying this listener, so it is never
            // registered on two elements at once.
            detach();
            this.element = element;
            this.element.addListener(this);
            // The listener fires only on later changes, so the current preference must be read
            // now.
            updateState();
        }
    }

    /**
     * Detach from element.
     */
    public final void detach() {
        if (element != null) {
            element.removeListener(this);
        }
        this.element = null;
        isEnabled = false;
    }

    /**
     * Whether hover previews should be shown.
     */
    public final boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public void onStateChanged() {
        updateState();
    }
}
