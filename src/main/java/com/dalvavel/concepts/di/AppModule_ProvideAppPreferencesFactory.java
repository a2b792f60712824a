/*
 * Produces AppPreferences from a Context by delegating to AppModule.INSTANCE. get() fetches the
 * context afresh each time and forwards it to the static method.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.core.AppPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideAppPreferencesFactory implements Provider {
  private final Provider contextProvider;

  private AppModule_ProvideAppPreferencesFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    // The cast to Context throws ClassCastException if the provider supplies another type.
    return provideAppPreferences((Context) contextProvider.get());
  }

  public static AppModule_ProvideAppPreferencesFactory create(Provider contextProvider) {
    return new AppModule_ProvideAppPreferencesFactory(contextProvider);
  }

  public static AppPreferences provideAppPreferences(Context context) {
    AppPreferences preferences = AppModule.INSTANCE.provideAppPreferences(context);
    // NullPointerException is thrown here if the module returns null.
    Preconditions.checkNotNull(preferences);
    return preferences;
  }
}
