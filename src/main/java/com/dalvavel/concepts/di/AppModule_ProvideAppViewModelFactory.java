/*
 * Builds an AppViewModel from a Context, an Engine, AppPurchases, a Startup and UserPreferences,
 * each read from its own provider. get() gathers the five values and calls the static
 * provideAppViewModel, which hands them to AppModule.INSTANCE and rejects null.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.core.AppPurchases;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.support.Startup;
import com.dalvavel.concepts.viewmodel.AppViewModel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideAppViewModelFactory implements Provider {
  private final Provider contextProvider;

  private final Provider engineProvider;

  private final Provider purchasesProvider;

  private final Provider startupProvider;

  private final Provider userPrefsProvider;

  /**
   * The fields and create share the parameter order: context, engine, purchases, startup, user
   * preferences. All are raw Provider, so a swapped pair compiles and then fails the casts in
   * get().
   */
  private AppModule_ProvideAppViewModelFactory(Provider contextProvider,
      Provider engineProvider, Provider purchasesProvider,
      Provider startupProvider, Provider userPrefsProvider) {
    this.contextProvider = contextProvider;
    this.engineProvider = engineProvider;
    this.purchasesProvider = purchasesProvider;
    this.startupProvider = startupProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public AppViewModel get() {
    // Each call asks every provider again and requests a model from the module anew. A provider
    // returning the wrong type throws ClassCastException before the module runs.
    return provideAppViewModel((Context) contextProvider.get(), (Engine) engineProvider.get(), (AppPurchases) purchasesProvider.get(), (Startup) startupProvider.get(), (UserPreferences) userPrefsProvider.get());
  }

  public static AppModule_ProvideAppViewModelFactory create(Provider contextProvider,
      Provider engineProvider, Provider purchasesProvider,
      Provider startupProvider, Provider userPrefsProvider) {
    return new AppModule_ProvideAppViewModelFactory(contextProvider, engineProvider, purchasesProvider, startupProvider, userPrefsProvider);
  }

  public static AppViewModel provideAppViewModel(Context context, Engine engine,
      AppPurchases purchases, Startup startup, UserPreferences userPrefs) {
    AppViewModel model = AppModule.INSTANCE.provideAppViewModel(context, engine, purchases, startup, userPrefs);
    Preconditions.checkNotNull(model);
    return model;
  }
}
