/*
 * Provides the Gson instance from AppModule.INSTANCE with no inputs, through one shared factory
 * kept in InstanceHolder.
 */
package com.dalvavel.concepts.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideDefaultGsonFactory implements Provider {
  @Override
  public Gson get() {
    // Each get() calls the module again, and whether the same Gson comes back is up to the module.
    return provideDefaultGson();
  }

  public static AppModule_ProvideDefaultGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideDefaultGson() {
    Gson gson = AppModule.INSTANCE.provideDefaultGson();
    // A null Gson stops here with NullPointerException.
    Preconditions.checkNotNull(gson);
    return gson;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideDefaultGsonFactory INSTANCE = new AppModule_ProvideDefaultGsonFactory();

    private InstanceHolder() {}
  }
}
