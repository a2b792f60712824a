/*
 * Supplies the Startup object that a held StartupModule builds from UserPreferences, LastDrawing
 * and Versioning. The module is fixed at construction, while the three inputs come from Providers
 * resolved again on each get(). The static provideStartupBehavior lets a caller pass ready objects
 * and still applies the null check, which throws NullPointerException when the module returns
 * null.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.storage.model.LastDrawing;
import com.dalvavel.concepts.support.Startup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ProvideStartupBehaviorFactory implements Factory<Startup> {
  private final StartupModule module;

  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<LastDrawing> lastDrawingProvider;

  private final Provider<Versioning> versioningProvider;

  public StartupModule_ProvideStartupBehaviorFactory(StartupModule module,
      Provider<UserPreferences> userPrefsProvider, Provider<LastDrawing> lastDrawingProvider,
      Provider<Versioning> versioningProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
    this.lastDrawingProvider = lastDrawingProvider;
    this.versioningProvider = versioningProvider;
  }

  @Override
  public Startup get() {
    // Providers are called in argument order, preferences first and versioning last. Nothing here
    // stores the result, so each call asks the module for a Startup again.
    return provideStartupBehavior(module, userPrefsProvider.get(), lastDrawingProvider.get(), versioningProvider.get());
  }

  public static StartupModule_ProvideStartupBehaviorFactory create(StartupModule module,
      Provider<UserPreferences> userPrefsProvider, Provider<LastDrawing> lastDrawingProvider,
      Provider<Versioning> versioningProvider) {
    return new StartupModule_ProvideStartupBehaviorFactory(module, userPrefsProvider, lastDrawingProvider, versioningProvider);
  }

  public static Startup provideStartupBehavior(StartupModule instance, UserPreferences userPrefs,
      LastDrawing lastDrawing, Versioning versioning) {
    return Preconditions.checkNotNull(instance.provideStartupBehavior(userPrefs, lastDrawing, versioning), "Cannot return null from a non-@Nullable @Provides method");
  }
}
