/*
 * Routes each animation frame to one of three ToolWheelDrawable update methods based on the mode
 * given at construction, so one listener class can drive the wheel, tool and selection animations.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dalvavel.concepts.toolwheel.drawable.ToolWheelDrawable;

public final class ToolWheelAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ToolWheelDrawable drawable;

    public ToolWheelAnimationListener(ToolWheelDrawable drawable, int mode) {
        this.mode = mode;
        this.drawable = drawable;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        int mode = this.mode;
        ToolWheelDrawable drawable = this.drawable;
        switch (mode) {
            case 0:
                ToolWheelDrawable.updateWheelAnimation(drawable, animation);
                return;
            case 1:
                ToolWheelDrawable.updateToolAnimation(drawable, animation);
                return;
            default:
                // Any mode other than 0 or 1 drives the selection animation.
                ToolWheelDrawable.updateSelectionAnimation(drawable, animation);
                return;
        }
    }
}
