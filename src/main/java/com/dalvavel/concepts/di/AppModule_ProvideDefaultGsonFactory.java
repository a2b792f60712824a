package com.dalvavel.concepts.di;

import unnamed.JsonMapper;
import unnamed.ProviderChecks;
import unnamed.Provider2;

/**
 * This class has no dependencies, so create() returns one shared instance. AppModule still
 * supplies the JsonMapper on every call.
 */
public final class AppModule_ProvideDefaultGsonFactory implements Provider2 {
  @Override
  public JsonMapper get() {
    return provideDefaultGson();
  }

  public static AppModule_ProvideDefaultGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The result passes through ProviderChecks.checkNotNull before being returned.
   */
  public static JsonMapper provideDefaultGson() {
    JsonMapper gson = AppModule.INSTANCE.provideDefaultGson();
    ProviderChecks.checkNotNull(gson);
    return gson;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideDefaultGsonFactory INSTANCE = new AppModule_ProvideDefaultGsonFactory();

    private InstanceHolder() {}
  }
}
