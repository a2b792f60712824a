/*
 * Runs the popup's pending et3 task at once, instead of waiting for it to fire from N, when the
 * attached list starts a touch scroll.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final it3 popup;

    public PopupScrollListener(it3 popup) {
        this.popup = popup;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int n, int n2, int n3) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int n) {
        it3 popup = this.popup;
        final et3 runnable = popup.J;
        final PopupWindow window = popup.R;
        // State 1 is SCROLL_STATE_TOUCH_SCROLL and mode 2 is INPUT_METHOD_NOT_NEEDED. Removing the
        // posted copy first keeps the task from running twice.
        if (n == 1 && window.getInputMethodMode() != 2 && window.getContentView() != null) {
            popup.N.removeCallbacks(runnable);
            runnable.run();
        }
    }
}
