/*
 * Routes a click to one of two static GridSettingsView handlers. It chooses by the kind code fixed
 * at construction and passes along both the settings view and the clicked view.
 */
package unnamed;

import android.view.View;

import com.dalvavel.concepts.view.GridSettingsView;

public final class GridSettingsClickListener implements View.OnClickListener {
    public final byte kind;
    public final GridSettingsView settingsView;

    public GridSettingsClickListener(GridSettingsView settingsView, byte kind) {
        this.kind = kind;
        this.settingsView = settingsView;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        GridSettingsView settingsView = this.settingsView;
        switch (kind) {
            case 0:
                GridSettingsView.onPrimaryClick(settingsView, view);
                return;
            // Every kind other than 0 lands here.
            default:
                GridSettingsView.onSecondaryClick(settingsView, view);
                return;
        }
    }
}
