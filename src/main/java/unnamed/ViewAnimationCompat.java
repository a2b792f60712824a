/*
 * Routes view layout, transition alpha and transition visibility calls to an implementation chosen
 * once by API level, and exposes two view properties for animation.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewAnimationCompat {
    public static ViewUtilsBase impl;
    public static final ViewProperty TRANSITION_ALPHA;
    public static final ViewProperty CLIP_BOUNDS;

    static {
        final int sdk_INT = Build.VERSION.SDK_INT;
        // API 29 and later get ViewUtilsApi29, and older versions get ViewUtilsBase. impl is
        // public and not final, so any later assignment changes what every static helper delegates
        // to.
        if (sdk_INT >= 29) {
            ViewAnimationCompat.impl = new ViewUtilsApi29();
        } else {
            ViewAnimationCompat.impl = new ViewUtilsBase();
        }
        TRANSITION_ALPHA = new ViewProperty(Float.class, "translationAlpha", (byte) 14);
        CLIP_BOUNDS = new ViewProperty(Rect.class, "clipBounds", (byte) 15);
    }
    
    public static void setLeftTopRightBottom(final View view, final int left, final int top, final int right, final int bottom) {
        ViewAnimationCompat.impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }
    
    public static void setTransitionAlpha(final View view, final float alpha) {
        ViewAnimationCompat.impl.setTransitionAlpha(view, alpha);
    }
    
    /**
     * Takes visibility before the view, unlike the other helpers.
     */
    public static void setTransitionVisibility(final int visibility, final View view) {
        ViewAnimationCompat.impl.setTransitionVisibility(visibility, view);
    }
}
