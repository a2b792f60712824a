/*
 * Supplies a MemoryBudget built from a Context and a ProcessMemory. get() resolves both providers
 * on each call and passes them to AppModule.INSTANCE.provideMemoryBudget. The static method serves
 * callers that already hold both objects.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.core.memory.MemoryBudget;
import com.dalvavel.concepts.core.memory.ProcessMemory;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMemoryBudgetFactory implements Provider {
  private final Provider contextProvider;

  private final Provider processMemoryProvider;

  private AppModule_ProvideMemoryBudgetFactory(Provider contextProvider, Provider processMemoryProvider) {
    this.contextProvider = contextProvider;
    this.processMemoryProvider = processMemoryProvider;
  }

  public static AppModule_ProvideMemoryBudgetFactory create(Provider contextProvider, Provider processMemoryProvider) {
    return new AppModule_ProvideMemoryBudgetFactory(contextProvider, processMemoryProvider);
  }

  /**
   * The result is passed to NullChecks.checkNotNull before it is returned.
   */
  public static MemoryBudget provideMemoryBudget(Context context, ProcessMemory processMemory) {
    MemoryBudget memoryBudget = AppModule.INSTANCE.provideMemoryBudget(context, processMemory);
    Preconditions.checkNotNull(memoryBudget);
    return memoryBudget;
  }

  @Override
  public MemoryBudget get() {
    // The Context provider is queried before the ProcessMemory provider, and both results are
    // cast. A wrongly typed provider fails here with a ClassCastException.
    return provideMemoryBudget((Context) contextProvider.get(), (ProcessMemory) processMemoryProvider.get());
  }
}
