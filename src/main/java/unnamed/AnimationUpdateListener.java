/*
 * Applies each frame of a ValueAnimator to the target's view, and the mode fixed at construction
 * decides which view property the animated value drives.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationTarget target;
    public final int mode;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        int i = this.mode;
        AnimationTarget animationTarget = this.target;
        // Mode 0 sets alpha and mode 1 sets both scales to the same value. Mode 2, like any other
        // mode, sets vertical translation. The animator must yield Float values for modes 0 and 1
        // and Integer values otherwise, or the cast fails.
        switch (i) {
            case 0:
                animationTarget.view.setAlpha(((Float) it.getAnimatedValue()).floatValue());
                return;
            case 1:
                float progress = ((Float) it.getAnimatedValue()).floatValue();
                animationTarget.view.setScaleX(progress);
                animationTarget.view.setScaleY(progress);
                return;
            case 2:
                int restoredY = ((Integer) it.getAnimatedValue()).intValue();
                animationTarget.view.setTranslationY(restoredY);
                return;
            default:
                int translationY = ((Integer) it.getAnimatedValue()).intValue();
                animationTarget.view.setTranslationY(translationY);
                return;
        }
    }

    public AnimationUpdateListener(AnimationTarget animationTarget, int i) {
        this.mode = i;
        this.target = animationTarget;
    }
}
