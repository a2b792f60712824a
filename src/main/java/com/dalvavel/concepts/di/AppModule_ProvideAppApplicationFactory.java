/*
 * Supplies AppApplication on demand: get pulls a MemoryBudget and a ProcessMemory from the two
 * stored providers, hands them to AppModule.INSTANCE and null-checks the result. Nothing is
 * cached, so each get builds a new AppApplication and triggers a fresh get on both inputs.
 * Instances come only from the static create, and the static provideAppApplication lets callers
 * that already hold the inputs skip the providers.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.AppApplication;
import com.dalvavel.concepts.core.memory.MemoryBudget;
import com.dalvavel.concepts.core.memory.ProcessMemory;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppApplicationFactory implements Provider {
  private final Provider memoryBudgetProvider;

  private final Provider processMemoryProvider;

  private AppModule_ProvideAppApplicationFactory(Provider memoryBudgetProvider,
      Provider processMemoryProvider) {
    this.memoryBudgetProvider = memoryBudgetProvider;
    this.processMemoryProvider = processMemoryProvider;
  }

  @Override
  public AppApplication get() {
    // The casts are unchecked at compile time, so a provider returning the wrong type fails here
    // with ClassCastException.
    return provideAppApplication((MemoryBudget) memoryBudgetProvider.get(),
        (ProcessMemory) processMemoryProvider.get());
  }

  public static AppModule_ProvideAppApplicationFactory create(
      Provider memoryBudgetProvider, Provider processMemoryProvider) {
    return new AppModule_ProvideAppApplicationFactory(memoryBudgetProvider, processMemoryProvider);
  }

  public static AppApplication provideAppApplication(MemoryBudget memoryBudget,
      ProcessMemory processMemory) {
    AppApplication application = AppModule.INSTANCE.provideAppApplication(memoryBudget, processMemory);
    // Rejects a null result from the module before it is handed on.
    Preconditions.checkNotNull(application);
    return application;
  }
}
