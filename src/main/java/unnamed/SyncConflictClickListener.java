/*
 * Click listener that forwards a click to one of three option handlers on a SyncConflictView,
 * chosen by the code given at construction.
 */
package unnamed;

import android.view.View;

import com.dalvavel.concepts.dialog.SyncConflictView;

public final class SyncConflictClickListener implements View.OnClickListener {
    public final int switching_field;
    public final SyncConflictView view;

    public SyncConflictClickListener(SyncConflictView syncConflictView, int i) {
        switching_field = i;
        view = syncConflictView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        // Code 0 goes to the first option, 1 to the second, and every other code, negatives
        // included, to the third.
        switch (switching_field) {
            case 0:
                SyncConflictView.clickFirstOption(view, clickedView);
                return;
            case 1:
                SyncConflictView.clickSecondOption(view, clickedView);
                return;
            default:
                SyncConflictView.clickThirdOption(view, clickedView);
                return;
        }
    }
}
