/*
 * Provides startup objects: fixed settings such as the reverse-trial flag, the reverse-trial
 * version and the what's-new data, plus objects backed by UserPreferences. The private helpers
 * turn UserPreferences calls into lambdas, with the void saves and clears returning Unit. This
 * lets LastDrawing, LaunchStartup and StartupRules read and write preferences whenever they run,
 * instead of copying values at build time. provideStartup wraps rules it is given, while
 * provideStartupBehavior builds its own rules from this module's values.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.storage.model.LastDrawing;
import com.dalvavel.concepts.support.LaunchStartup;
import com.dalvavel.concepts.support.Startup;
import com.dalvavel.concepts.support.StartupRules;
import com.dalvavel.concepts.whatsnew.model.FeatureRequirement;
import com.dalvavel.concepts.whatsnew.model.WhatsNew;

import kotlin.Unit;

public final class StartupModule {

    /**
     * A missing key reads as the default passed in these calls, and loadInt gives 0, so a stored
     * default and an unset key look the same to callers.
     */
    private static final String loadString(UserPreferences preferences, String key) {
        return preferences.loadString(key, "");
    }

    private static final Unit saveString(UserPreferences preferences, String key, String value) {
        preferences.saveString(key, value);
        return Unit.INSTANCE;
    }

    private static final int loadInt(UserPreferences preferences, String key) {
        return preferences.loadInt(key, 0);
    }

    private static final Unit saveInt(UserPreferences preferences, String key, int value) {
        preferences.saveInt(key, value);
        return Unit.INSTANCE;
    }

    private static final boolean shouldRunOneOff(UserPreferences preferences, String key) {
        return preferences.shouldRunOneOffEvent(key);
    }

    private static final Unit clearOneOff(UserPreferences preferences, String key) {
        preferences.clearOneOffEvent(key);
        return Unit.INSTANCE;
    }

    @HasReverseTrial
    public final boolean provideHasReverseTrial() {
        return true;
    }

    public final LastDrawing provideLastDrawing(UserPreferences userPrefs) {
        return new LastDrawing(
                key -> loadString(userPrefs, key),
                (key, value) -> saveString(userPrefs, key, value),
                key -> loadInt(userPrefs, key),
                (key, value) -> saveInt(userPrefs, key, value)
        );
    }

    public final LaunchStartup provideLaunchStartup(UserPreferences userPrefs) {
        return new LaunchStartup(
                key -> shouldRunOneOff(userPrefs, key),
                key -> clearOneOff(userPrefs, key)
        );
    }

    /**
     * Builds a new WhatsNew on every call. provideStartupBehavior also calls this directly, so
     * edits here reach both paths.
     */
    public final WhatsNew provideWhatsNewVersion() {
        return new WhatsNew(260800000, FeatureRequirement.Subscription, true);
    }

    @ReverseTrialVersion
    public final int provideReverseTrialVersion() {
        return 3;
    }

    public final Startup provideStartup(StartupRules startupRules) {
        return new Startup(startupRules);
    }

    /**
     * A Startup over rules built from this module's own what's-new version and reverse-trial
     * setting.
     */
    public final Startup provideStartupBehavior(UserPreferences userPrefs, LastDrawing lastDrawing, Versioning versioning) {
        // versioning.isUpdate() is read once here, while the one-off lambdas query userPrefs each
        // time they run. Argument order mirrors RulesModule.provideStartupRules.
        return provideStartup(new StartupRules(versioning.isUpdate(), lastDrawing,
                provideWhatsNewVersion().getVersionCode(), provideHasReverseTrial(),
                key -> shouldRunOneOff(userPrefs, key), key -> clearOneOff(userPrefs, key)));
    }
}
