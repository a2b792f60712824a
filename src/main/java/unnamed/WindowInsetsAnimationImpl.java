/*
 * Adapter exposing a platform WindowInsetsAnimation through the compat base class: each overridden
 * getter and setFraction forwards straight to the wrapped animation.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class WindowInsetsAnimationImpl extends WindowInsetsAnimationCompatImpl {
    public final WindowInsetsAnimation animation;

    public WindowInsetsAnimationImpl(final WindowInsetsAnimation animation) {
        // The values passed to super are not what these overrides report; alpha, duration,
        // fraction and type mask all come from animation.
        super(0, null, 0L);
        this.animation = animation;
    }

    @Override
    public final float getAlpha() {
        return this.animation.getAlpha();
    }

    @Override
    public final long getDurationMillis() {
        return this.animation.getDurationMillis();
    }

    @Override
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }

    @Override
    public final void setFraction(final float fraction) {
        this.animation.setFraction(fraction);
    }
}
