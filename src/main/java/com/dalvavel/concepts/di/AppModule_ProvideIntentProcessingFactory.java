/*
 * Supplies an IntentProcessing built from an ImportController and an Engine. get() resolves both
 * providers and passes the results to AppModule.INSTANCE.provideIntentProcessing. The static
 * method lets callers that already hold both objects skip the providers. Through its
 * ImportController input, this step sits downstream of the import-controller factory.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.IntentProcessing;
import com.dalvavel.concepts.controller.ImportController;
import com.dalvavel.concepts.core.Engine;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIntentProcessingFactory implements Provider {
  private final Provider importControllerProvider;

  private final Provider engineProvider;

  private AppModule_ProvideIntentProcessingFactory(Provider importControllerProvider,
      Provider engineProvider) {
    this.importControllerProvider = importControllerProvider;
    this.engineProvider = engineProvider;
  }

  public static AppModule_ProvideIntentProcessingFactory create(Provider importControllerProvider,
      Provider engineProvider) {
    return new AppModule_ProvideIntentProcessingFactory(importControllerProvider, engineProvider);
  }

  /**
   * The module's result goes through NullChecks.checkNotNull before it is returned.
   */
  public static IntentProcessing provideIntentProcessing(ImportController importController, Engine engine) {
    IntentProcessing intentProcessing = AppModule.INSTANCE.provideIntentProcessing(importController, engine);
    Preconditions.checkNotNull(intentProcessing);
    return intentProcessing;
  }

  @Override
  public IntentProcessing get() {
    // Both providers are queried on every call: importController first, then engine. Their results
    // are cast, so a provider of the wrong type fails here with a ClassCastException.
    return provideIntentProcessing((ImportController) importControllerProvider.get(), (Engine) engineProvider.get());
  }
}
