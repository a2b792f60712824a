/*
 * Builds an AppDevice on each get() by reading a Context, a user id String and an
 * ActivityManager.MemoryInfo from three providers and passing them to AppModule.INSTANCE. The
 * static provideAppDevice holds that call, so direct callers get the same null check.
 */
package com.dalvavel.concepts.di;

import android.app.ActivityManager;
import android.content.Context;

import com.dalvavel.concepts.core.AppDevice;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideAppDeviceFactory implements Provider {
  private final Provider contextProvider;

  private final Provider userIdProvider;

  private final Provider memoryInfoProvider;

  private AppModule_ProvideAppDeviceFactory(Provider contextProvider,
      Provider userIdProvider, Provider memoryInfoProvider) {
    this.contextProvider = contextProvider;
    this.userIdProvider = userIdProvider;
    this.memoryInfoProvider = memoryInfoProvider;
  }

  @Override
  public AppDevice get() {
    // Providers are read in argument order. A provider that returns another type fails its cast
    // with ClassCastException.
    return provideAppDevice((Context) contextProvider.get(), (String) userIdProvider.get(), (ActivityManager.MemoryInfo) memoryInfoProvider.get());
  }

  public static AppModule_ProvideAppDeviceFactory create(Provider contextProvider,
      Provider userIdProvider, Provider memoryInfoProvider) {
    return new AppModule_ProvideAppDeviceFactory(contextProvider, userIdProvider, memoryInfoProvider);
  }

  public static AppDevice provideAppDevice(Context context, String userId, ActivityManager.MemoryInfo memoryInfo) {
    AppDevice device = AppModule.INSTANCE.provideAppDevice(context, userId, memoryInfo);
    // A null result from the module raises NullPointerException here.
    Preconditions.checkNotNull(device);
    return device;
  }
}
