package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.dalvavel.concepts.controls.PanelsAnimation;

/*
 * Update listener of one panel's slide-in: tag 0 moves the view it was built with to each
 * animated x offset through PanelsAnimation.applyTranslationX.
 */
public final class OffscreenUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final Object target;
    private final byte tag;

    public OffscreenUpdater(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (this.tag == 0) {
            PanelsAnimation.applyTranslationX((View) this.target, animator);
            return;
        }
        throw new IllegalStateException("OffscreenUpdater: unknown tag " + this.tag);
    }
}
