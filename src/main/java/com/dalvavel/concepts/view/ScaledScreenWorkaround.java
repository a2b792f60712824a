/*
 * Estimates the display's scale factor as the widest physical width among its supported modes
 * divided by the current mode's physical width. The widest width is cached, with 0 meaning
 * unknown: below API R, with no display or with no modes it stays 0 and the factor falls back to
 * 1. getScaleFactor retries the lookup while the cache is 0, and invalidate forces that retry.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.os.Build;
import android.view.Display;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import java.util.NoSuchElementException;

public final class ScaledScreenWorkaround {

    private int displayMaxResolutionWidth;
    private final Context context;

    public ScaledScreenWorkaround(Context context) {
        this.context = context;
        updateMaxResolutionWidth();
    }

    private void updateMaxResolutionWidth() {
        List modes = EmptyList.INSTANCE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display = context.getDisplay();
            if (display != null) {
                Display.Mode[] supportedModes = display.getSupportedModes();
                if (supportedModes != null) {
                    modes = ArraysKt.toList(supportedModes);
                }
            }
        }
        int maxWidth;
        // No modes gives 0, which both marks the cache empty and makes getScaleFactor return 1.
        if (modes.isEmpty()) {
            maxWidth = 0;
        } else {
            Iterator iterator = modes.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            // A linear max over physical widths; e.g. modes 1920, 2880 and 2560 wide leave 2880.
            maxWidth = ((Display.Mode) iterator.next()).getPhysicalWidth();
            while (iterator.hasNext()) {
                int physicalWidth = ((Display.Mode) iterator.next()).getPhysicalWidth();
                if (maxWidth < physicalWidth) {
                    maxWidth = physicalWidth;
                }
            }
        }
        displayMaxResolutionWidth = maxWidth;
    }

    /**
     * Returns the most likely current display scale factor, recomputing the max resolution width if it is not cached.
     */
    public final float getScaleFactor() {
        if (displayMaxResolutionWidth == 0) {
            updateMaxResolutionWidth();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && displayMaxResolutionWidth != 0) {
            Display display = context.getDisplay();
            Display.Mode mode = display != null ? display.getMode() : null;
            if (mode != null) {
                Display currentDisplay = context.getDisplay();
                if (currentDisplay != null) {
                    Display.Mode currentMode = currentDisplay.getMode();
                    // A zero current width would make the float division below yield infinity, so
                    // 1 is returned instead.
                    if (currentMode != null && currentMode.getPhysicalWidth() == 0) {
                        return 1.0F;
                    }
                }
                // E.g. a widest mode of 2880 and a current mode of 1920 give 1.5; at the widest
                // mode the factor is 1.
                return (float) displayMaxResolutionWidth / context.getDisplay().getMode().getPhysicalWidth();
            }
        }
        return 1.0F;
    }

    /**
     * Clears the cached max resolution width so that it is recomputed on next use.
     */
    public final void invalidate() {
        displayMaxResolutionWidth = 0;
    }
}
