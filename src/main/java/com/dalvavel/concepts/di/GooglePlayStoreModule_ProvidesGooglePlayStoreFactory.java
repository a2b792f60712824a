/*
 * Adapts GooglePlayStoreModule.providesGooglePlayStore to the DependencyProvider interface.
 * create() stores five providers. Each get() pulls the context, analytics, user support,
 * preferences and state recorder from them, casts them, and passes them through the static
 * providesGooglePlayStore to the module singleton. The module's result goes through
 * NullChecks.checkNotNull before it is returned. The module builds new objects on every call and
 * this class caches nothing, so each get() yields a fresh GooglePlayStore.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.GooglePlayStore;
import com.dalvavel.concepts.analytics.AppAnalytics;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.support.UserSupport;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GooglePlayStoreModule_ProvidesGooglePlayStoreFactory implements Provider {
  /**
   * The providers are stored untyped and the casts in get() apply their real types, so wiring a
   * provider to the wrong slot shows up as a ClassCastException at get().
   */
  private final Provider contextProvider;

  private final Provider analyticsProvider;

  private final Provider userSupportProvider;

  private final Provider userPreferencesProvider;

  private final Provider stateRecorderProvider;

  private GooglePlayStoreModule_ProvidesGooglePlayStoreFactory(
      Provider contextProvider, Provider analyticsProvider,
      Provider userSupportProvider, Provider userPreferencesProvider,
      Provider stateRecorderProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSupportProvider = userSupportProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.stateRecorderProvider = stateRecorderProvider;
  }

  /**
   * The parameters share one type, so their order must match the constructor's; a swap compiles
   * but breaks get().
   */
  public static GooglePlayStoreModule_ProvidesGooglePlayStoreFactory create(
      Provider contextProvider, Provider analyticsProvider,
      Provider userSupportProvider, Provider userPreferencesProvider,
      Provider stateRecorderProvider) {
    return new GooglePlayStoreModule_ProvidesGooglePlayStoreFactory(contextProvider, analyticsProvider, userSupportProvider, userPreferencesProvider, stateRecorderProvider);
  }

  public static GooglePlayStore providesGooglePlayStore(Context context, AppAnalytics analytics,
      UserSupport userSupport, UserPreferences userPreferences, BugsnagStateRecorder stateRecorder) {
    GooglePlayStore objectTmp = GooglePlayStoreModule.INSTANCE.providesGooglePlayStore(context, analytics, userSupport, userPreferences, stateRecorder);
    Preconditions.checkNotNull(objectTmp);
    return objectTmp;
  }

  @Override
  public GooglePlayStore get() {
    // Arguments are evaluated left to right, so contextProvider is queried first and
    // stateRecorderProvider last.
    return providesGooglePlayStore((Context) contextProvider.get(), (AppAnalytics) analyticsProvider.get(), (UserSupport) userSupportProvider.get(), (UserPreferences) userPreferencesProvider.get(), (BugsnagStateRecorder) stateRecorderProvider.get());
  }
}
