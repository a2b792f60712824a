package unnamed;

import android.animation.ValueAnimator;

import com.dalvavel.concepts.controls.PanelsAnimation;

/*
 * Update listener of PanelsAnimation's fade: tag 6 applies each animated alpha to the
 * animation's container through PanelsAnimation.applyAlpha.
 */
public final class AlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final Object target;
    private final byte tag;

    public AlphaUpdater(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (this.tag == 6) {
            PanelsAnimation.applyAlpha((PanelsAnimation) this.target, animator);
            return;
        }
        throw new IllegalStateException("AlphaUpdater: unknown tag " + this.tag);
    }
}
