/*
 * Builds a WorkerConfiguration by setting the supplied WorkerFactory on a new WorkerConfigBuilder
 * and constructing the configuration from that builder.
 */
package com.dalvavel.concepts.di;

import unnamed.WorkerConfiguration;
import unnamed.WorkerConfigBuilder;
import unnamed.WorkerFactory;

public final class WorkerModule {
  public static final WorkerModule INSTANCE = new WorkerModule();

  private WorkerModule() {
  }

  public final WorkerConfiguration provideWorkerConfiguration(WorkerFactory workerFactory) {
    WorkerConfigBuilder builder = new WorkerConfigBuilder((byte) 8, false);
    builder.workerFactory = workerFactory;
    return new WorkerConfiguration(builder);
  }
}
