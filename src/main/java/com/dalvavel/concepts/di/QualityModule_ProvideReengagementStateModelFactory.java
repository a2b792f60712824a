/*
 * Dagger Factory for ReengagementStateModel. On each get() it resolves preferences, the user
 * rating and the reverse trial; the module then derives the minimum days since install from the
 * trial length and builds a new model with a current-date supplier.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reengagement.ReengagementStateModel;
import com.dalvavel.concepts.reversetrial.ReverseTrial;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the re-engagement offer state.
 */
public final class QualityModule_ProvideReengagementStateModelFactory implements Factory<ReengagementStateModel> {
  private final QualityModule module;

  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<UserRating> userRatingProvider;

  /**
   * The trial is read only for its started duration, at build time, so a model already built keeps
   * the minimum days it was given.
   */
  private final Provider<ReverseTrial> reverseTrialProvider;

  public QualityModule_ProvideReengagementStateModelFactory(QualityModule module, Provider<UserPreferences> userPrefsProvider, Provider<UserRating> userRatingProvider, Provider<ReverseTrial> reverseTrialProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
    this.userRatingProvider = userRatingProvider;
    this.reverseTrialProvider = reverseTrialProvider;
  }

  @Override
  public ReengagementStateModel get() {
    // UserRating comes from its own binding; unless that binding is scoped, this model and usage
    // analytics receive different UserRating objects.
    return provideReengagementStateModel(module, userPrefsProvider.get(), userRatingProvider.get(), reverseTrialProvider.get());
  }

  public static QualityModule_ProvideReengagementStateModelFactory create(QualityModule module, Provider<UserPreferences> userPrefsProvider, Provider<UserRating> userRatingProvider, Provider<ReverseTrial> reverseTrialProvider) {
    return new QualityModule_ProvideReengagementStateModelFactory(module, userPrefsProvider, userRatingProvider, reverseTrialProvider);
  }

  public static ReengagementStateModel provideReengagementStateModel(QualityModule instance, UserPreferences userPrefs, UserRating userRating, ReverseTrial reverseTrial) {
    // A null model from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideReengagementStateModel(userPrefs, userRating, reverseTrial), "Cannot return null from a non-@Nullable @Provides method");
  }
}
