/*
 * Fits a rect vertically into a display measured from y 0. When shrinkToFit is set, a rect taller
 * than the display loses the excess at its bottom. A rect that crosses 0 or the display height is
 * re-centred.
 */
package com.dalvavel.concepts.controls;

import android.graphics.Rect;

public final class FloatingMenusLayoutManagerKt {
    static final void constrainVertically(Rect rect, Rect displayRect, boolean shrinkToFit) {
        int heightDiff = displayRect.height() - rect.height();
        if (shrinkToFit && heightDiff < 0) {
            rect.bottom += heightDiff;
        }
        if (rect.top >= 0 && rect.bottom <= displayRect.height()) {
            return;
        }
        int height = rect.height();
        rect.top = (displayRect.height() - height) / 2;
        rect.bottom = rect.top + height;
    }
}
