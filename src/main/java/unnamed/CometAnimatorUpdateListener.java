package unnamed;

import android.animation.ValueAnimator;

import com.dalvavel.concepts.view.CometProgressView;

/*
 * Update listener of CometProgressView's rotation animator: tag 0 hands each frame to
 * CometProgressView.dispatchAnimatorUpdate for the view it was built with.
 */
public final class CometAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Object target;
    private final byte tag;

    public CometAnimatorUpdateListener(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (this.tag == 0) {
            CometProgressView.dispatchAnimatorUpdate((CometProgressView) this.target, animator);
            return;
        }
        throw new IllegalStateException("CometAnimatorUpdateListener: unknown tag " + this.tag);
    }
}
