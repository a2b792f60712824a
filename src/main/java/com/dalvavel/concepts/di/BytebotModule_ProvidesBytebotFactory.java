/*
 * Adapts BytebotModule to Dagger's Factory interface by holding one provider per dependency and,
 * on each get(), pulling all seven values and handing them to BytebotModule.INSTANCE. Nothing is
 * cached here, and the module builds a new BytebotPlay on every call, so each get() yields a fresh
 * Bytebot unless the caller adds scoping. The static create and providesBytebot let callers build
 * the factory or call the module directly with values they already hold.
 */
package com.dalvavel.concepts.di;

import android.app.Activity;
import com.dalvavel.concepts.analytics.Logs;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.store.Bytebot;
import com.dalvavel.concepts.utility.Connectivity;
import com.google.gson.Gson;
import kotlinx.coroutines.flow.StateFlow;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity's app-license check.
 */
public final class BytebotModule_ProvidesBytebotFactory implements Factory<Bytebot> {
  /**
   * Providers are stored rather than resolved, so no dependency is fetched until get() runs.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<StateFlow<Bytebot.BytebotState>> bytebotFlowProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Logs> logsProvider;

  private final Provider<Connectivity> connectivityProvider;

  /**
   * Only stores the providers; it does no lookups and no null checks.
   */
  public BytebotModule_ProvidesBytebotFactory(Provider<Activity> activityProvider, Provider<Gson> gsonProvider, Provider<StateFlow<Bytebot.BytebotState>> bytebotFlowProvider, Provider<UserPreferences> userPrefsProvider, Provider<Analytics> analyticsProvider, Provider<Logs> logsProvider, Provider<Connectivity> connectivityProvider) {
    this.activityProvider = activityProvider;
    this.gsonProvider = gsonProvider;
    this.bytebotFlowProvider = bytebotFlowProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.logsProvider = logsProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public Bytebot get() {
    // Providers are queried left to right in parameter order, and if any of them throws, the
    // module is never called.
    return providesBytebot(activityProvider.get(), gsonProvider.get(), bytebotFlowProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), logsProvider.get(), connectivityProvider.get());
  }

  /**
   * Static entry point equal to the constructor, for callers that wire factories without calling
   * new.
   */
  public static BytebotModule_ProvidesBytebotFactory create(Provider<Activity> activityProvider, Provider<Gson> gsonProvider, Provider<StateFlow<Bytebot.BytebotState>> bytebotFlowProvider, Provider<UserPreferences> userPrefsProvider, Provider<Analytics> analyticsProvider, Provider<Logs> logsProvider, Provider<Connectivity> connectivityProvider) {
    return new BytebotModule_ProvidesBytebotFactory(activityProvider, gsonProvider, bytebotFlowProvider, userPrefsProvider, analyticsProvider, logsProvider, connectivityProvider);
  }

  /**
   * Lets callers skip the providers and pass ready values straight to the module.
   */
  public static Bytebot providesBytebot(Activity activity, Gson gson, StateFlow<Bytebot.BytebotState> bytebotFlow, UserPreferences userPrefs, Analytics analytics, Logs logs, Connectivity connectivity) {
    // checkNotNull throws NullPointerException with the given message if the module returns null,
    // so get() never hands out null.
    return Preconditions.checkNotNull(BytebotModule.INSTANCE.providesBytebot(activity, gson, bytebotFlow, userPrefs, analytics, logs, connectivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
