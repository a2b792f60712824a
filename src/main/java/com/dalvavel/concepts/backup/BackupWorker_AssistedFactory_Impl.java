/*
 * Adapts BackupWorker_Factory to the assisted factory contract: create(context, params) forwards
 * both arguments to the delegate's get, which adds a freshly provided BackupViewModel. The two
 * static builders each wrap a new instance in an InstanceFactory and differ only in their declared
 * return type.
 */
package com.dalvavel.concepts.backup;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class BackupWorker_AssistedFactory_Impl implements BackupWorker_AssistedFactory {
  private final BackupWorker_Factory delegateFactory;

  public BackupWorker_AssistedFactory_Impl(BackupWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackupWorker create(Context appContext, WorkerParameters workerParams
      ) {
    // Each call yields a new BackupWorker; nothing is cached here.
    return delegateFactory.get(appContext, workerParams);
  }

  public static javax.inject.Provider create(BackupWorker_Factory delegateFactory) {
    var nonFactoryProvider = new BackupWorker_AssistedFactory_Impl(delegateFactory
        )
        ;
    var factoryProvider = InstanceFactory.create(nonFactoryProvider
        );
    return factoryProvider;
  }

  public static Provider createFactoryProvider(BackupWorker_Factory delegateFactory)
      {
    var nonFactoryProvider = new BackupWorker_AssistedFactory_Impl(delegateFactory
        )
        ;
    var factoryProvider = InstanceFactory.create(nonFactoryProvider
        );
    return factoryProvider;
  }
}
