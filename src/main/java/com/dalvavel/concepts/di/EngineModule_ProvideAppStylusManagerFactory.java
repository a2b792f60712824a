/*
 * Supplies an AppStylusManager built by EngineModule from three providers. On each get() it reads
 * the context, the engine and the app preferences, casts them, and passes them to the static
 * provideAppStylusManager. That method calls EngineModule.INSTANCE and null-checks the result, so
 * every get() yields a newly made manager.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.core.AppPreferences;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.stylus.AppStylusManager;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class EngineModule_ProvideAppStylusManagerFactory implements Provider {
  private final Provider contextProvider;

  /**
   * Must yield an Engine, because the manager is built around that engine's stylus manager.
   */
  private final Provider engineProvider;

  private final Provider appPreferencesProvider;

  private EngineModule_ProvideAppStylusManagerFactory(Provider contextProvider,
      Provider engineProvider, Provider appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.engineProvider = engineProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public AppStylusManager get() {
    return provideAppStylusManager((Context) contextProvider.get(), (Engine) engineProvider.get(),
        (AppPreferences) appPreferencesProvider.get());
  }

  /**
   * The providers are only stored here, and none is called until get().
   */
  public static EngineModule_ProvideAppStylusManagerFactory create(
      Provider contextProvider, Provider engineProvider,
      Provider appPreferencesProvider) {
    return new EngineModule_ProvideAppStylusManagerFactory(contextProvider, engineProvider, appPreferencesProvider);
  }

  public static AppStylusManager provideAppStylusManager(Context context, Engine engine,
      AppPreferences appPreferences) {
    AppStylusManager manager = EngineModule.INSTANCE.provideAppStylusManager(context, engine, appPreferences);
    Preconditions.checkNotNull(manager);
    return manager;
  }
}
