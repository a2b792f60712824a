/*
 * On every layout change it receives, checks the view stored at construction, not the view passed
 * to the callback. The owner is notified only while that stored view is visible.
 */
package unnamed;

import android.view.View;

public final class VisibilityLayoutListener implements View.OnLayoutChangeListener {
    public final VisibilityTrackCallback owner;
    public final View view;

    public VisibilityLayoutListener(VisibilityTrackCallback visibilityTrackCallback, View view) {
        this.owner = visibilityTrackCallback;
        this.view = view;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View view = this.view;
        // A visibility of 0 is View.VISIBLE, so layouts while INVISIBLE or GONE produce no
        // notification.
        if (view.getVisibility() == 0) {
            this.owner.notifyVisible(view);
        }
    }
}
