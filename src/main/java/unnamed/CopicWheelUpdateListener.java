/*
 * Animator update listener that, on every frame, forwards the captured animation, index, enabled
 * and selected flags and drawable, together with the running ValueAnimator, to the static
 * outer-cells update routine. All five captured values are fixed at construction, so each listener
 * always drives the same index of the same drawable. Only the ValueAnimator argument changes from
 * one call to the next.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dalvavel.concepts.toolwheel.animator.CopicWheelAnimation;
import com.dalvavel.concepts.toolwheel.colorwheel.drawable.CopicWheelDrawable;

public final /* synthetic */ class CopicWheelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final /* synthetic */ CopicWheelAnimation animation;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ int index;
    public final /* synthetic */ CopicWheelDrawable drawable;
    public final /* synthetic */ boolean selected;

    /**
     * The constructor takes index before the two booleans, unlike the field order, and callers
     * must follow this parameter order.
     */
    public /* synthetic */ CopicWheelUpdateListener(CopicWheelAnimation animation, int index, boolean enabled, boolean selected, CopicWheelDrawable drawable) {
        this.animation = animation;
        this.index = index;
        this.enabled = enabled;
        this.selected = selected;
        this.drawable = drawable;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        boolean selected = this.selected;
        CopicWheelDrawable copicWheelDrawable = this.drawable;
        CopicWheelAnimation.onOuterCellsAnimationUpdate(this.animation, this.index, this.enabled, selected, copicWheelDrawable, valueAnimator);
    }
}
