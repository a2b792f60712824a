/*
 * Lets one listener class serve five switches in a StylusSettingsView: each instance carries a
 * kind byte and forwards the toggled button and its new checked state to the matching static
 * handler on the view.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dalvavel.concepts.view.StylusSettingsView;

public final class StylusSettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final byte switching_field;
    public final StylusSettingsView view;

    public StylusSettingsCheckListener(StylusSettingsView stylusSettingsView, byte kind) {
        this.switching_field = kind;
        this.view = stylusSettingsView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        StylusSettingsView stylusSettingsView = this.view;
        // Kinds 0 to 3 map to the first four handlers; any other value, not just 4, reaches the
        // fifth, so an unexpected kind still calls a handler.
        switch (this.switching_field) {
            case 0:
                StylusSettingsView.onFirstSwitchToggled(stylusSettingsView, compoundButton, checked);
                return;
            case 1:
                StylusSettingsView.onSecondSwitchToggled(stylusSettingsView, compoundButton, checked);
                return;
            case 2:
                StylusSettingsView.onThirdSwitchToggled(stylusSettingsView, compoundButton, checked);
                return;
            case 3:
                StylusSettingsView.onFourthSwitchToggled(stylusSettingsView, compoundButton, checked);
                return;
            default:
                StylusSettingsView.onFifthSwitchToggled(stylusSettingsView, compoundButton, checked);
                return;
        }
    }
}
