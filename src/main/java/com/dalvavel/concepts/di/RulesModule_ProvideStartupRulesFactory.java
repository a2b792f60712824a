package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.storage.model.LastDrawing;
import com.dalvavel.concepts.support.StartupRules;
import com.dalvavel.concepts.whatsnew.model.WhatsNew;

import unnamed.NullChecks;
import unnamed.Provider2;

/**
 * Builds StartupRules from five providers and calls each provider again on every get().
 */
public final class RulesModule_ProvideStartupRulesFactory implements Provider2 {
  private final Provider2 userPrefsProvider;

  private final Provider2 lastDrawingProvider;

  private final Provider2 versioningProvider;

  private final Provider2 whatsNewProvider;

  private final Provider2 hasReverseTrialProvider;

  private RulesModule_ProvideStartupRulesFactory(Provider2 userPrefsProvider,
      Provider2 lastDrawingProvider, Provider2 versioningProvider,
      Provider2 whatsNewProvider, Provider2 hasReverseTrialProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.lastDrawingProvider = lastDrawingProvider;
    this.versioningProvider = versioningProvider;
    this.whatsNewProvider = whatsNewProvider;
    this.hasReverseTrialProvider = hasReverseTrialProvider;
  }

  @Override
  public StartupRules get() {
    // The Boolean cast is unboxed into withReverseTrial, so a provider that yields null throws
    // NullPointerException here.
    return provideStartupRules((UserPreferences) userPrefsProvider.get(), (LastDrawing) lastDrawingProvider.get(), (Versioning) versioningProvider.get(), (WhatsNew) whatsNewProvider.get(), (Boolean) hasReverseTrialProvider.get());
  }

  public static RulesModule_ProvideStartupRulesFactory create(
      Provider2 userPrefsProvider, Provider2 lastDrawingProvider,
      Provider2 versioningProvider, Provider2 whatsNewProvider,
      Provider2 hasReverseTrialProvider) {
    return new RulesModule_ProvideStartupRulesFactory(userPrefsProvider, lastDrawingProvider, versioningProvider, whatsNewProvider, hasReverseTrialProvider);
  }

  /**
   * Delegates to the shared RulesModule.INSTANCE. The result then passes through
   * NullChecks.checkNotNull.
   */
  public static StartupRules provideStartupRules(UserPreferences userPrefs,
      LastDrawing lastDrawing, Versioning versioning, WhatsNew whatsNew, boolean withReverseTrial) {
    StartupRules rules = RulesModule.INSTANCE.provideStartupRules(userPrefs, lastDrawing, versioning, whatsNew, withReverseTrial);
    NullChecks.checkNotNull(rules);
    return rules;
  }
}
