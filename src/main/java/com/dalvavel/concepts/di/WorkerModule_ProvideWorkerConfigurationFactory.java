/*
 * Supplies WorkerConfiguration: get() resolves a WorkerFactory from the provider given to
 * create(), WorkerModule.INSTANCE wraps it in a new configuration, and the result goes through
 * NullChecks before return. Nothing is cached, so each get() builds a separate configuration
 * around whatever factory the provider returns at that moment.
 */
package com.dalvavel.concepts.di;

import unnamed.DependencyProvider;
import unnamed.NullChecks;
import unnamed.WorkerConfiguration;
import unnamed.WorkerFactory;

public final class WorkerModule_ProvideWorkerConfigurationFactory implements DependencyProvider {

  private final DependencyProvider workerFactoryProvider;

  private WorkerModule_ProvideWorkerConfigurationFactory(DependencyProvider workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static WorkerModule_ProvideWorkerConfigurationFactory create(
      DependencyProvider workerFactoryProvider) {
    return new WorkerModule_ProvideWorkerConfigurationFactory(workerFactoryProvider);
  }

  public static WorkerConfiguration provideWorkerConfiguration(WorkerFactory workerFactory) {
    WorkerConfiguration configuration = WorkerModule.INSTANCE.provideWorkerConfiguration(workerFactory);
    NullChecks.checkNotNull(configuration);
    return configuration;
  }

  @Override
  public WorkerConfiguration get() {
    return provideWorkerConfiguration((WorkerFactory) workerFactoryProvider.get());
  }
}
