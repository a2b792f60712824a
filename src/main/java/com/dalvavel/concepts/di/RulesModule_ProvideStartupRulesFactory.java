/*
 * Supplies StartupRules by pulling the preferences, last drawing, versioning, what's-new data and
 * reverse-trial flag from five providers on each get(). It hands them to
 * RulesModule.INSTANCE.provideStartupRules and null-checks the result.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.storage.model.LastDrawing;
import com.dalvavel.concepts.support.StartupRules;
import com.dalvavel.concepts.whatsnew.model.WhatsNew;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RulesModule_ProvideStartupRulesFactory implements Provider {
  private final Provider userPrefsProvider;

  private final Provider lastDrawingProvider;

  private final Provider versioningProvider;

  private final Provider whatsNewProvider;

  private final Provider hasReverseTrialProvider;

  private RulesModule_ProvideStartupRulesFactory(Provider userPrefsProvider,
      Provider lastDrawingProvider, Provider versioningProvider,
      Provider whatsNewProvider, Provider hasReverseTrialProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.lastDrawingProvider = lastDrawingProvider;
    this.versioningProvider = versioningProvider;
    this.whatsNewProvider = whatsNewProvider;
    this.hasReverseTrialProvider = hasReverseTrialProvider;
  }

  /**
   * The flag comes back as an Object, is cast to Boolean and is then unboxed to boolean for the
   * call, so a provider that returns null throws a NullPointerException here.
   */
  @Override
  public StartupRules get() {
    return provideStartupRules((UserPreferences) userPrefsProvider.get(), (LastDrawing) lastDrawingProvider.get(), (Versioning) versioningProvider.get(), (WhatsNew) whatsNewProvider.get(), (Boolean) hasReverseTrialProvider.get());
  }

  /**
   * Providers must be passed in constructor order. Because they are raw, a swap is not caught at
   * compile time and only fails at a cast in get().
   */
  public static RulesModule_ProvideStartupRulesFactory create(
      Provider userPrefsProvider, Provider lastDrawingProvider,
      Provider versioningProvider, Provider whatsNewProvider,
      Provider hasReverseTrialProvider) {
    return new RulesModule_ProvideStartupRulesFactory(userPrefsProvider, lastDrawingProvider, versioningProvider, whatsNewProvider, hasReverseTrialProvider);
  }

  /**
   * Can be called without a factory instance. It takes the flag as a primitive, so the flag cannot
   * be null on this path.
   */
  public static StartupRules provideStartupRules(UserPreferences userPrefs,
      LastDrawing lastDrawing, Versioning versioning, WhatsNew whatsNew, boolean withReverseTrial) {
    StartupRules rules = RulesModule.INSTANCE.provideStartupRules(userPrefs, lastDrawing, versioning, whatsNew, withReverseTrial);
    Preconditions.checkNotNull(rules);
    return rules;
  }
}
