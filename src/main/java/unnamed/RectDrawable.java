/*
 * Shared state for a rectangle drawable: newDrawable builds a RectDrawableImpl, points its
 * constantState back to this object and invalidates it.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawable extends DrawableBase {
    public final RectF bounds;

    public RectDrawable(DrawableContext drawableContext, RectF bounds) {
        super(drawableContext);
        this.bounds = bounds;
    }

    @Override
    public final Drawable newDrawable() {
        RectDrawableImpl drawable = new RectDrawableImpl(this);
        drawable.constantState = this;
        drawable.invalidateSelf();
        return drawable;
    }

    public RectDrawable(RectDrawable other) {
        super(other);
        // The copy shares the same RectF instance, so a change to it shows in both objects.
        this.bounds = other.bounds;
    }
}
