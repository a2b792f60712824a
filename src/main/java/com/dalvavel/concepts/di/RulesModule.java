/*
 * Builds the rule objects behind startup and interstitial decisions from injected preferences,
 * versioning, drawing and feature models. Both provider methods read versioning.isUpdate() once,
 * when the rules are built. The one-off check and clear are passed as lambdas over the
 * UserPreferences instance, so they act on preferences at the moment the rules call them. The
 * static factory classes reach these methods through the single shared INSTANCE.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.interstitial.model.InterstitialRules;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reengagement.ReengagementStateModel;
import com.dalvavel.concepts.reminder.model.PurchaseReminderStateModel;
import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.storage.model.LastDrawing;
import com.dalvavel.concepts.support.StartupRules;
import com.dalvavel.concepts.whatsnew.model.WhatsNew;
import com.dalvavel.concepts.whatsnew.model.WhatsNewConditions;

import java.util.Date;

import kotlin.Unit;

public final class RulesModule {
    public static final RulesModule INSTANCE = new RulesModule();

    private RulesModule() {}

    /**
     * Passed as a method reference, so each call from InterstitialRules gets a fresh Date for that
     * moment rather than the time the rules were built.
     */
    private static final Date currentDate() {
        return new Date();
    }

    private static final boolean shouldRunOneOff(UserPreferences preferences, String key) {
        return preferences.shouldRunOneOffEvent(key);
    }

    /**
     * Returns Unit.INSTANCE so the lambda wrapping this void preference call yields the Kotlin
     * Unit result that a Kotlin function type expects.
     */
    private static final Unit clearOneOff(UserPreferences preferences, String key) {
        preferences.clearOneOffEvent(key);
        return Unit.INSTANCE;
    }

    public final StartupRules provideStartupRules(UserPreferences userPrefs,
                                                  LastDrawing lastDrawing,
                                                  Versioning versioning,
                                                  WhatsNew whatsNew,
                                                  @HasReverseTrial boolean withReverseTrial) {
        // Argument order must match the StartupRules constructor.
        // StartupModule.provideStartupBehavior builds the same object in the same order, so a
        // change here needs the same change there.
        return new StartupRules(
                versioning.isUpdate(),
                lastDrawing,
                whatsNew.getVersionCode(),
                withReverseTrial,
                key -> shouldRunOneOff(userPrefs, key),
                key -> clearOneOff(userPrefs, key)
        );
    }

    public final InterstitialRules provideInterstitialRules(UserPreferences userPrefs,
                                                            Versioning versioning,
                                                            UserRating userRating,
                                                            WhatsNew whatsNew,
                                                            PurchaseReminderStateModel
                                                                    purchaseReminderStateModel,
                                                            ReengagementStateModel
                                                                    reengagementStateModel,
                                                            ReverseTrial reverseTrial) {
        // The three literal flags are fixed here and passed by position, so their meaning comes
        // from the InterstitialRules constructor order and moves if that order changes.
        return new InterstitialRules(
                new WhatsNewConditions(whatsNew.getVersionCode()),
                userPrefs, userRating, versioning.isUpdate(),
                RulesModule::currentDate, true, true, false,
                purchaseReminderStateModel,
                reengagementStateModel, reverseTrial
        );
    }
}
