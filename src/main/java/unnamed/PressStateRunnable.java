/*
 * Touch helper acting on owner.w. Kind 0 only asks the view's parent to stop intercepting touches.
 * Any other kind first calls owner.a(). If the view is then enabled and not long-clickable, and
 * owner.c() is true, that kind cancels the view's touch with a synthetic event and sets owner.z.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class PressStateRunnable implements Runnable {
    public final int kind;
    public final ug2 owner;

    public PressStateRunnable(ug2 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ug2 owner = this.owner;
        switch (i) {
            case 0:
                ViewParent parent = owner.w.getParent();
                // A view without a parent returns null here, and the run then does nothing.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                owner.a();
                View view = owner.w;
                if (view.isEnabled() && !view.isLongClickable() && owner.c()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is ACTION_CANCEL
                    MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(event);
                    // MotionEvent.obtain draws from a pool, so the event is recycled right after
                    // onTouchEvent has used it.
                    event.recycle();
                    owner.z = true;
                    return;
                }
                return;
        }
    }
}
