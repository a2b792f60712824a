/*
 * Function0 that runs one of three StylusSettingsView lambdas on a captured view. Selector 0 runs
 * createSliders$lambda$31, 1 runs createTitleViews$lambda$30, and any other value runs
 * createSettingsOptionViews$lambda$23.
 */
package unnamed;

import com.dalvavel.concepts.view.StylusSettingsView;

import kotlin.jvm.functions.Function0;

public final class StylusSettingsCallback implements Function0 {
    /**
     * Fixed at construction; no value is rejected, since unknown values fall to the default case.
     */
    public final int selector;
    public final StylusSettingsView view;

    public StylusSettingsCallback(StylusSettingsView stylusSettingsView, int i) {
        this.selector = i;
        this.view = stylusSettingsView;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        StylusSettingsView stylusSettingsView = this.view;
        switch (i) {
            case 0:
                return StylusSettingsView.createSliders$lambda$31(stylusSettingsView);
            case 1:
                return StylusSettingsView.createTitleViews$lambda$30(stylusSettingsView);
            default:
                return StylusSettingsView.createSettingsOptionViews$lambda$23(stylusSettingsView);
        }
    }
}
