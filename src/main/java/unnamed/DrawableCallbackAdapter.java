/*
 * Implements Drawable.Callback in two modes chosen by kind. Kind 0 relays invalidate, schedule and
 * unschedule to the ym target's own self methods. Any other kind treats the target as a kt1.
 * Invalidation then bumps its y counter and stores a fresh g96 in z, while scheduling posts to and
 * removes from the Handler obtained from lt1.a. The target's runtime type must match the kind, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    /**
     * Zero selects the ym path; every other value selects the kt1 path.
     */
    public final byte kind;
    public final Object target;

    public DrawableCallbackAdapter(Object target, byte b) {

        this.kind = b;
        this.target = target;
    }

    @Override  // android.graphics.drawable.Drawable$Callback
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.kind) {
            case 0: {
                ((ym)this.target).invalidateSelf();
                return;
            }
            default: {
                if (drawable == null) {
                    throw new NullPointerException();
                }
                kt1 painter = (kt1)this.target;
                a05 tick = painter.y;
                // The counter changes on every invalidation (3 becomes 4), so anything observing y
                // sees each redraw request.
                tick.setValue(((Number)tick.getValue()).intValue() + 1);
                long intrinsicSize = lt1.a(painter.x);
                // The value from lt1.a over x is wrapped in g96 and stored, so z is refreshed on
                // every invalidation.
                painter.z.setValue(new g96(intrinsicSize));
            }
        }
    }

    @Override  // android.graphics.drawable.Drawable$Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        switch (this.kind) {
            case 0: {
                ((ym)this.target).scheduleSelf(runnable, when);
                return;
            }
            default: {
                if (drawable == null) {
                    throw new NullPointerException();
                }
                if (runnable == null) {
                    throw new NullPointerException();
                }
                ((Handler)lt1.a.getValue()).postAtTime(runnable, when);
            }
        }
    }

    @Override  // android.graphics.drawable.Drawable$Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (this.kind) {
            case 0: {
                ((ym)this.target).unscheduleSelf(runnable);
                return;
            }
            default: {
                if (drawable == null) {
                    throw new NullPointerException();
                }
                if (runnable == null) {
                    throw new NullPointerException();
                }
                ((Handler)lt1.a.getValue()).removeCallbacks(runnable);
            }
        }
    }
}
