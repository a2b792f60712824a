/*
 * Supplies the ReverseTrial for injection: get pulls the preferences, the versioning, the
 * has-reverse-trial flag and the version number from four providers and passes them to
 * TrialsModule.INSTANCE.provideReverseTrial. Every call builds a new ReverseTrial with fresh
 * function objects.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.storage.Versioning;

import javax.inject.Provider;

public final class TrialsModule_ProvideReverseTrialFactory implements Provider {
  private final Provider userPreferencesProvider;

  private final Provider versioningProvider;

  private final Provider hasReverseTrialProvider;

  private final Provider reverseTrialVersionProvider;

  private TrialsModule_ProvideReverseTrialFactory(Provider userPreferencesProvider,
      Provider versioningProvider, Provider hasReverseTrialProvider,
      Provider reverseTrialVersionProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.versioningProvider = versioningProvider;
    this.hasReverseTrialProvider = hasReverseTrialProvider;
    this.reverseTrialVersionProvider = reverseTrialVersionProvider;
  }

  @Override
  public ReverseTrial get() {
    // The Boolean and Integer values are unboxed for the static method, so a provider that returns
    // null throws NullPointerException here.
    return provideReverseTrial((UserPreferences) userPreferencesProvider.get(), (Versioning) versioningProvider.get(), (Boolean) hasReverseTrialProvider.get(), (Integer) reverseTrialVersionProvider.get());
  }

  public static TrialsModule_ProvideReverseTrialFactory create(
      Provider userPreferencesProvider, Provider versioningProvider,
      Provider hasReverseTrialProvider, Provider reverseTrialVersionProvider) {
    return new TrialsModule_ProvideReverseTrialFactory(userPreferencesProvider, versioningProvider, hasReverseTrialProvider, reverseTrialVersionProvider);
  }

  public static ReverseTrial provideReverseTrial(UserPreferences userPreferences,
      Versioning versioning, boolean hasReverseTrial, int reverseTrialVersion) {
    // There is no checkNotNull here, unlike the other factories, because the module returns null
    // when hasReverseTrial is false.
    return TrialsModule.INSTANCE.provideReverseTrial(userPreferences, versioning, hasReverseTrial, reverseTrialVersion);
  }
}
