/*
 * Supplies InterstitialRules by holding one Provider per dependency. On each get() it pulls a
 * value from every provider, casts it to the expected type and passes all seven to
 * RulesModule.INSTANCE.provideInterstitialRules. The constructor is private, so the static create
 * method is the only way to build the factory. The static provideInterstitialRules can also be
 * called directly with ready-made values, and it null-checks the result.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.interstitial.model.InterstitialRules;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reengagement.ReengagementStateModel;
import com.dalvavel.concepts.reminder.model.PurchaseReminderStateModel;
import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.whatsnew.model.WhatsNew;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RulesModule_ProvideInterstitialRulesFactory implements Provider {
  /**
   * The providers are raw and untyped, so one that returns the wrong type fails only with a
   * ClassCastException at its cast in get().
   */
  private final Provider userPreferencesProvider;

  private final Provider versioningProvider;

  private final Provider userRatingProvider;

  private final Provider whatsNewProvider;

  private final Provider purchaseReminderStateModelProvider;

  private final Provider reengagementStateModelProvider;

  private final Provider reverseTrialProvider;

  private RulesModule_ProvideInterstitialRulesFactory(
      Provider userPreferencesProvider, Provider versioningProvider,
      Provider userRatingProvider, Provider whatsNewProvider,
      Provider purchaseReminderStateModelProvider,
      Provider reengagementStateModelProvider,
      Provider reverseTrialProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.versioningProvider = versioningProvider;
    this.userRatingProvider = userRatingProvider;
    this.whatsNewProvider = whatsNewProvider;
    this.purchaseReminderStateModelProvider = purchaseReminderStateModelProvider;
    this.reengagementStateModelProvider = reengagementStateModelProvider;
    this.reverseTrialProvider = reverseTrialProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in field order, user
   * preferences first and reverse trial last. Each call builds a new InterstitialRules, because
   * the module method constructs one every time.
   */
  @Override
  public InterstitialRules get() {
    return provideInterstitialRules((UserPreferences) userPreferencesProvider.get(), (Versioning) versioningProvider.get(), (UserRating) userRatingProvider.get(), (WhatsNew) whatsNewProvider.get(), (PurchaseReminderStateModel) purchaseReminderStateModelProvider.get(), (ReengagementStateModel) reengagementStateModelProvider.get(), (ReverseTrial) reverseTrialProvider.get());
  }

  /**
   * Parameters must be given in constructor order. All seven are raw Providers, so swapping two of
   * them still compiles.
   */
  public static RulesModule_ProvideInterstitialRulesFactory create(
      Provider userPreferencesProvider, Provider versioningProvider,
      Provider userRatingProvider, Provider whatsNewProvider,
      Provider purchaseReminderStateModelProvider,
      Provider reengagementStateModelProvider,
      Provider reverseTrialProvider) {
    return new RulesModule_ProvideInterstitialRulesFactory(userPreferencesProvider, versioningProvider, userRatingProvider, whatsNewProvider, purchaseReminderStateModelProvider, reengagementStateModelProvider, reverseTrialProvider);
  }

  public static InterstitialRules provideInterstitialRules(UserPreferences userPrefs,
      Versioning versioning, UserRating userRating, WhatsNew whatsNew,
      PurchaseReminderStateModel purchaseReminderStateModel,
      ReengagementStateModel reengagementStateModel, ReverseTrial reverseTrial) {
    InterstitialRules rules = RulesModule.INSTANCE.provideInterstitialRules(userPrefs, versioning, userRating, whatsNew, purchaseReminderStateModel, reengagementStateModel, reverseTrial);
    // Dagger's checkNotNull throws a NullPointerException if the module returns null, so a null
    // never reaches the caller.
    Preconditions.checkNotNull(rules);
    return rules;
  }
}
