/*
 * Static pass-throughs that forward a clipping flag or an epicenter rectangle straight to the
 * given PopupWindow's own setters.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static void setClippedToScreenCompat(PopupWindow popupWindow, boolean clipped) {
        popupWindow.setIsClippedToScreen(clipped);
    }

    public static void setEpicenterBoundsCompat(PopupWindow popupWindow, Rect rect) {
        popupWindow.setEpicenterBounds(rect);
    }
}
