/*
 * Supplies the ProcessMemory from AppModule.INSTANCE.provideProcessMemory. It needs no inputs, so
 * create() always returns one shared factory instance. ProcessMemory is also an input of the
 * memory-budget factory.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.memory.ProcessMemory;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideProcessMemoryFactory implements Provider {
  @Override
  public ProcessMemory get() {
    return provideProcessMemory();
  }

  public static AppModule_ProvideProcessMemoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The result passes through NullChecks.checkNotNull before it is returned.
   */
  public static ProcessMemory provideProcessMemory() {
    ProcessMemory processMemory = AppModule.INSTANCE.provideProcessMemory();
    Preconditions.checkNotNull(processMemory);
    return processMemory;
  }

  /**
   * Initialised only on first access, so the shared factory is created lazily on the first
   * create().
   */
  public static final class InstanceHolder {
    static final AppModule_ProvideProcessMemoryFactory INSTANCE = new AppModule_ProvideProcessMemoryFactory();

    private InstanceHolder() {}
  }
}
