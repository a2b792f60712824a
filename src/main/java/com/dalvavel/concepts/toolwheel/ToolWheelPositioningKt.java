/*
 * Classifies a rectangle's position within a w by h area as one of four corners. It returns null
 * when the rectangle is empty or its center lies in the middle band of either axis.
 */
package com.dalvavel.concepts.toolwheel;

import android.graphics.Rect;

import com.dalvavel.concepts.common.LayoutData;

public final class ToolWheelPositioningKt {
    public static final LayoutData.Corner toCorner(Rect bounds, int w, int h) {
        float cx = (float)bounds.centerX() / (float)w;
        float cy = (float)bounds.centerY() / (float)h;
        w /= 2;
        h /= 2;
        if(bounds.width() > 0 && bounds.height() > 0) {
            // Centers between 0.4 and 0.6 of the width or height count as no corner; for example,
            // a rectangle centered at x=500 in a 1000-wide area gives cx=0.5 and returns null.
            if(!(0.4F <= cx) || !(cx <= 0.6F)) {
                if(!(0.4F <= cy) || !(cy <= 0.6F)) {
                    // Edges are compared with the halved w and h, and the checks run top-left,
                    // top-right, bottom-left, bottom-right, so a rectangle that crosses a midline
                    // gets the first corner that fits.
                    if(bounds.left < w && bounds.top < h) {
                        return LayoutData.Corner.TopLeft;
                    }

                    if(bounds.right > w && bounds.top < h) {
                        return LayoutData.Corner.TopRight;
                    }

                    if(bounds.left < w && bounds.bottom > h) {
                        return LayoutData.Corner.BottomLeft;
                    }

                    if(bounds.right > w && bounds.bottom > h) {
                        return LayoutData.Corner.BottomRight;
                    }
                }
            }
        }

        return null;
    }
}
