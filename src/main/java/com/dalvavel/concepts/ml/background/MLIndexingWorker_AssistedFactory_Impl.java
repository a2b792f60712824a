/*
 * Adapts MLIndexingWorker_Factory to the assisted-factory interface. create(Context,
 * WorkerParameters) forwards both run-time arguments to the delegate, which resolves the two file
 * systems itself. The static create and createFactoryProvider methods wrap a new instance in an
 * InstanceFactory so the dependency graph can hand it out as a provider.
 */
package com.dalvavel.concepts.ml.background;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class MLIndexingWorker_AssistedFactory_Impl implements MLIndexingWorker_AssistedFactory {
  private final MLIndexingWorker_Factory delegateFactory;

  public MLIndexingWorker_AssistedFactory_Impl(MLIndexingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MLIndexingWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Both static methods build the same wrapper and differ only in their declared return type.
   */
  public static javax.inject.Provider create(MLIndexingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MLIndexingWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static Provider createFactoryProvider(
      MLIndexingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MLIndexingWorker_AssistedFactory_Impl(delegateFactory));
  }
}
