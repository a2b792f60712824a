/*
 * Builds a WorkerConfiguration by setting the supplied WorkerFactory on a new WorkerConfigBuilder
 * and constructing the configuration from that builder.
 */
package com.dalvavel.concepts.di;

import androidx.work.Configuration;
import androidx.hilt.work.HiltWorkerFactory;

public final class WorkerModule {
  public static final WorkerModule INSTANCE = new WorkerModule();

  private WorkerModule() {
  }

  public final Configuration provideWorkerConfiguration(HiltWorkerFactory workerFactory) {
    Configuration.Builder builder = new Configuration.Builder();
    builder.setWorkerFactory(workerFactory);
    return builder.build();
  }
}
