/*
 * Dagger Factory for the Bugsnag client. It keeps providers for the context, preferences, startup
 * state and user id, resolves all four on each get(), and passes them to
 * QualityModule.provideBugsnag, which adds the fixed release stage. Every call builds a new
 * BugsnagImplementation, so having a single client depends on scoping above this factory.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import com.dalvavel.concepts.BugsnagImplementation;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.support.Startup;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Bugsnag client set up for this install and user.
 */
public final class QualityModule_ProvideBugsnagFactory implements Factory<BugsnagImplementation> {
  private final QualityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<Startup> startupProvider;

  /**
   * A plain String dependency that reaches BugsnagImplementation as its userId argument, so the
   * String binding decides which id the client receives.
   */
  private final Provider<String> userIdProvider;

  public QualityModule_ProvideBugsnagFactory(QualityModule module, Provider<Context> contextProvider, Provider<UserPreferences> userPrefsProvider, Provider<Startup> startupProvider, Provider<String> userIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.startupProvider = startupProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public BugsnagImplementation get() {
    // All four providers are read in argument order before the module runs, and if any of them
    // fails, no client is built.
    return provideBugsnag(module, contextProvider.get(), userPrefsProvider.get(), startupProvider.get(), userIdProvider.get());
  }

  public static QualityModule_ProvideBugsnagFactory create(QualityModule module, Provider<Context> contextProvider, Provider<UserPreferences> userPrefsProvider, Provider<Startup> startupProvider, Provider<String> userIdProvider) {
    return new QualityModule_ProvideBugsnagFactory(module, contextProvider, userPrefsProvider, startupProvider, userIdProvider);
  }

  public static BugsnagImplementation provideBugsnag(QualityModule instance, Context context, UserPreferences userPrefs, Startup startup, String userId) {
    // A null from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideBugsnag(context, userPrefs, startup, userId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
