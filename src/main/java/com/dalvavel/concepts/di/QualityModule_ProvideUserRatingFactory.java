/*
 * Dagger factory that builds a UserRating by passing a Context and a UserPreferences to
 * QualityModule.provideUserRating. get() resolves both providers on every call and hands the
 * values to the static provideUserRating. That method rejects a null result with the Preconditions
 * message. create() is the static entry point that wires the module and providers into a new
 * factory.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.prefs.UserPreferences;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the review-prompt bookkeeping.
 */
public final class QualityModule_ProvideUserRatingFactory implements Factory<UserRating> {
  private final QualityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  public QualityModule_ProvideUserRatingFactory(QualityModule module, Provider<Context> contextProvider, Provider<UserPreferences> userPrefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public UserRating get() {
    // The factory caches nothing, so each call asks the module again with freshly resolved
    // dependencies.
    return provideUserRating(module, contextProvider.get(), userPrefsProvider.get());
  }

  public static QualityModule_ProvideUserRatingFactory create(QualityModule module, Provider<Context> contextProvider, Provider<UserPreferences> userPrefsProvider) {
    return new QualityModule_ProvideUserRatingFactory(module, contextProvider, userPrefsProvider);
  }

  public static UserRating provideUserRating(QualityModule instance, Context context, UserPreferences userPrefs) {
    // A null from the module method throws NullPointerException here instead of reaching a
    // consumer.
    return Preconditions.checkNotNull(instance.provideUserRating(context, userPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
