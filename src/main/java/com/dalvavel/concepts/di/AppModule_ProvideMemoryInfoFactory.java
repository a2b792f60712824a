/*
 * Supplies an ActivityManager.MemoryInfo built from a Context. get() fetches the Context from the
 * stored provider, and the static method asks AppModule.INSTANCE for the MemoryInfo and runs it
 * through NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMemoryInfoFactory implements Provider {
  private final Provider contextProvider;

  private AppModule_ProvideMemoryInfoFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideMemoryInfoFactory create(Provider contextProvider) {
    return new AppModule_ProvideMemoryInfoFactory(contextProvider);
  }

  public static ActivityManager.MemoryInfo provideMemoryInfo(Context context) {
    ActivityManager.MemoryInfo memoryInfo = AppModule.INSTANCE.provideMemoryInfo(context);
    Preconditions.checkNotNull(memoryInfo);
    return memoryInfo;
  }

  @Override
  public ActivityManager.MemoryInfo get() {
    // Nothing is cached. Each call gets a fresh Context from the provider and asks the module
    // again, so any reuse of the MemoryInfo object is decided by the module.
    return provideMemoryInfo((Context) contextProvider.get());
  }
}
