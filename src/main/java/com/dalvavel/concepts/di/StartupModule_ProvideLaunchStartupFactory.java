/*
 * Supplies LaunchStartup by fetching UserPreferences from its provider on each get(). It passes
 * them with the stored StartupModule to provideLaunchStartup, which null-checks the result.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.support.LaunchStartup;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StartupModule_ProvideLaunchStartupFactory implements Provider {
  private final StartupModule module;

  private final Provider userPrefsProvider;

  private StartupModule_ProvideLaunchStartupFactory(StartupModule module,
      Provider userPrefsProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Each call builds a fresh LaunchStartup. Its one-off check and clear both act on the
   * preferences fetched in that call, so within one result they always agree.
   */
  @Override
  public LaunchStartup get() {
    return provideLaunchStartup(module, (UserPreferences) userPrefsProvider.get());
  }

  public static StartupModule_ProvideLaunchStartupFactory create(StartupModule module,
      Provider userPrefsProvider) {
    return new StartupModule_ProvideLaunchStartupFactory(module, userPrefsProvider);
  }

  public static LaunchStartup provideLaunchStartup(StartupModule instance,
      UserPreferences userPrefs) {
    LaunchStartup startup = instance.provideLaunchStartup(userPrefs);
    Preconditions.checkNotNull(startup);
    return startup;
  }
}
