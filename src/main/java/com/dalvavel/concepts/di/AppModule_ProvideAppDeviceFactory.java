package com.dalvavel.concepts.di;

import android.app.ActivityManager;
import android.content.Context;

import com.dalvavel.concepts.core.AppDevice;

import unnamed.ProviderChecks;
import unnamed.Provider2;

/**
 * Builds an AppDevice through AppModule.INSTANCE. Nothing is cached here, so every get() reads all
 * three providers again and calls the module again.
 */
public final class AppModule_ProvideAppDeviceFactory implements Provider2 {
  private final Provider2 contextProvider;

  private final Provider2 userIdProvider;

  private final Provider2 memoryInfoProvider;

  /**
   * All three arguments are untyped Provider2, so swapping two still compiles and only fails as a
   * ClassCastException inside get().
   */
  private AppModule_ProvideAppDeviceFactory(Provider2 contextProvider,
      Provider2 userIdProvider, Provider2 memoryInfoProvider) {
    this.contextProvider = contextProvider;
    this.userIdProvider = userIdProvider;
    this.memoryInfoProvider = memoryInfoProvider;
  }

  @Override
  public AppDevice get() {
    return provideAppDevice((Context) contextProvider.get(), (String) userIdProvider.get(), (ActivityManager.MemoryInfo) memoryInfoProvider.get());
  }

  public static AppModule_ProvideAppDeviceFactory create(Provider2 contextProvider,
      Provider2 userIdProvider, Provider2 memoryInfoProvider) {
    return new AppModule_ProvideAppDeviceFactory(contextProvider, userIdProvider, memoryInfoProvider);
  }

  public static AppDevice provideAppDevice(Context context, String userId, ActivityManager.MemoryInfo memoryInfo) {
    AppDevice device = AppModule.INSTANCE.provideAppDevice(context, userId, memoryInfo);
    ProviderChecks.checkNotNull(device);
    return device;
  }
}
