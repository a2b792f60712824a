/*
 * Tracks at most one recognised discrete stylus and exposes it through StylusManager.
 * addDeviceInformation and setDeviceInformation turn a vendor, device name and id into a
 * DiscreteStylusConfig via determineDiscreteStylusType and wrap it with createStylus, while
 * removeDeviceInformation clears it when the id matches. Button actions are kept in AppPreferences
 * as enum ordinals, so they outlast each Stylus wrapper. With nothing connected, callers get a
 * NoStylus without buttons, and triggerAction goes straight to the engine manager.
 */
package com.dalvavel.concepts.stylus;

import android.content.Context;

import com.dalvavel.concepts.core.AppPreferences;
import com.dalvavel.concepts.core.Stylus;
import com.dalvavel.concepts.core.StylusButtonAction;
import com.dalvavel.concepts.core.StylusManager;

import java.util.List;

import kotlin.Pair;
import kotlin.enums.EnumEntries;
import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;

public final class AppStylusManager implements StylusManager {
    private final Context context;
    /**
     * Set together with currentStylusConfig; null until a device is recognised, and after removal
     * it holds a NoStylus while the config is null.
     */
    private Stylus currentStylus;
    private DiscreteStylusConfig currentStylusConfig;
    final AppPreferences appPreferences;
    private final StylusManager engineStylusManager;

    public AppStylusManager(Context context, StylusManager engineStylusManager, AppPreferences appPreferences) {
        super();
        this.context = context;
        this.engineStylusManager = engineStylusManager;
        this.appPreferences = appPreferences;
    }

    // Button actions of a discrete stylus are persisted in the preferences, keyed per button.
    private final Stylus createStylus(DiscreteStylusConfig discreteStylusConfig) {
        return new Stylus() {
            @Override
            public int getButtonCount() {
                return discreteStylusConfig.getButtons().size();
            }

            @Override
            public StylusButtonAction getButtonAction(int id) {
                StylusButton button = discreteStylusConfig.getButtons().get(id);
                // A missing preference reads as 0, the first StylusButtonAction entry; a stored 3
                // gives getEntries().get(3).
                Long it = appPreferences.getLong(lookupPrefsKey(button));
                long value = it == null ? 0L : it.longValue();
                return (StylusButtonAction) StylusButtonAction.getEntries().get((int) value);
            }

            @Override
            public void configureButton(int id, StylusButtonAction action) {
                StylusButton button = discreteStylusConfig.getButtons().get(id);
                String key = lookupPrefsKey(button);
                // Stores the ordinal, which getButtonAction turns back into the same constant
                // through getEntries().
                appPreferences.setLong(key, (long) action.ordinal());
            }

            @Override
            public void triggerButton(int id) {
                throw new NotImplementedError("An operation is not implemented: Not yet implemented");
            }
        };
    }

    final String lookupPrefsKey(StylusButton button) {
        // Keys depend only on the button, not the device id, so every stylus exposing a given
        // button shares its action.
        switch (button) {
            case Up:
                return AppStylusManagerKt.keyButtonUp;
            case Down:
                return AppStylusManagerKt.keyButtonDown;
            case DoubleTap:
                return AppStylusManagerKt.keyButtonDoubleTap;
            case SwipeUp:
                return AppStylusManagerKt.keyButtonSwipeUp;
            case SwipeDown:
                return AppStylusManagerKt.keyButtonSwipeDown;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void addDeviceInformation(VendorStylii.Vendor vendor, String name, int deviceId) {
        DiscreteStylusConfig app_appStylusDesiredConfiguration = KnownStyliiKt.determineDiscreteStylusType(vendor, name, deviceId);
        // An unrecognised device leaves the tracked stylus in place, and an equal config keeps the
        // existing Stylus object instead of building a new one.
        if (app_appStylusDesiredConfiguration != null && !app_appStylusDesiredConfiguration.equals(this.currentStylusConfig)) {
            this.currentStylus = this.createStylus(app_appStylusDesiredConfiguration);
            this.currentStylusConfig = app_appStylusDesiredConfiguration;
        }
    }

    public final StylusButtonAction getButtonAction(StylusButton button) {
        DiscreteStylusConfig currentStylusConfig = this.currentStylusConfig;
        if (currentStylusConfig != null) {
            // A negative index means this config lacks the button, giving NoAction; index 1 reads
            // the preference of the config's second button.
            int res = currentStylusConfig.buttonIndex(button);
            StylusButtonAction buttonAction = res >= 0 ? getConnectedStylus().getButtonAction(res) : StylusButtonAction.NoAction;
            if (buttonAction != null) {
                return buttonAction;
            }
        }
        return StylusButtonAction.NoAction;
    }

    @Override
    public String getButtonName(Stylus stylus, int buttonIndex) {
        // Names come from the current config, not from the stylus argument; with no config the
        // result is an empty string.
        DiscreteStylusConfig currentStylusConfig = this.currentStylusConfig;
        if (currentStylusConfig != null) {
            List<StylusButton> buttons = currentStylusConfig.getButtons();
            if (buttons != null) {
                StylusButton button = buttons.get(buttonIndex);
                if (button != null) {
                    String string = context.getString(AppStylusManagerKt.nameResId(button));
                    if (string != null) {
                        return string;
                    }
                }
            }
        }
        return "";
    }

    @Override
    public Stylus getConnectedStylus() {
        Stylus currentStylus = this.currentStylus;
        // Returns a fresh NoStylus on each call while nothing has been recognised, so callers
        // never receive null.
        return currentStylus == null ? new NoStylus() : currentStylus;
    }

    public final void removeDeviceInformation(int deviceId) {
        DiscreteStylusConfig currentStylusConfig = this.currentStylusConfig;
        // Only the tracked device is dropped; removing any other id changes nothing.
        if (currentStylusConfig != null && currentStylusConfig.getDeviceId() == deviceId) {
            this.currentStylus = new NoStylus();
            this.currentStylusConfig = null;
        }
    }

    public final void setDeviceInformation(VendorStylii.Vendor vendor, List<Pair> emulationList) {
        // Clearing first makes the list replace earlier state; an empty or wholly unrecognised
        // list leaves no stylus, and each recognised entry not equal to the tracked config
        // replaces it.
        this.currentStylus = null;
        this.currentStylusConfig = null;
        for (Pair device : emulationList) {
            // Each pair holds the device name first and its numeric id second.
            String str = (String) device.getFirst();
            DiscreteStylusConfig stylus = KnownStyliiKt.determineDiscreteStylusType(vendor, str, ((Number) device.getSecond()).intValue());
            if (stylus != null && !stylus.equals(this.currentStylusConfig)) {
                this.currentStylus = this.createStylus(stylus);
                this.currentStylusConfig = stylus;
            }
        }
    }

    @Override
    public void triggerAction(StylusButtonAction action) {
        this.engineStylusManager.triggerAction(action);
    }

    /**
     * Null-object stylus: no buttons, NoAction for any id, and configure and trigger calls do
     * nothing.
     */
    public static final class NoStylus implements Stylus {
        @Override
        public void configureButton(int id, StylusButtonAction action) {
        }

        @Override
        public StylusButtonAction getButtonAction(int id) {
            return StylusButtonAction.NoAction;
        }

        @Override
        public int getButtonCount() {
            return 0;
        }

        @Override
        public void triggerButton(int id) {
        }
    }
}
