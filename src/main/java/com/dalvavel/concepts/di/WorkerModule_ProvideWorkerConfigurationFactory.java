/*
 * Supplies WorkerConfiguration: get() resolves a WorkerFactory from the provider given to
 * create(), WorkerModule.INSTANCE wraps it in a new configuration, and the result goes through
 * NullChecks before return. Nothing is cached, so each get() builds a separate configuration
 * around whatever factory the provider returns at that moment.
 */
package com.dalvavel.concepts.di;

import dagger.internal.Provider;
import dagger.internal.Preconditions;
import androidx.work.Configuration;
import androidx.hilt.work.HiltWorkerFactory;

public final class WorkerModule_ProvideWorkerConfigurationFactory implements Provider {

  private final Provider workerFactoryProvider;

  private WorkerModule_ProvideWorkerConfigurationFactory(Provider workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static WorkerModule_ProvideWorkerConfigurationFactory create(
      Provider workerFactoryProvider) {
    return new WorkerModule_ProvideWorkerConfigurationFactory(workerFactoryProvider);
  }

  public static Configuration provideWorkerConfiguration(HiltWorkerFactory workerFactory) {
    Configuration configuration = WorkerModule.INSTANCE.provideWorkerConfiguration(workerFactory);
    Preconditions.checkNotNull(configuration);
    return configuration;
  }

  @Override
  public Configuration get() {
    return provideWorkerConfiguration((HiltWorkerFactory) workerFactoryProvider.get());
  }
}
