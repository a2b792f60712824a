/*
 * Implements the backup worker's assisted factory by forwarding the Context and WorkerParameters
 * given at creation time to BackupWorker_Factory, which adds the injected view model.
 */
package com.dalvavel.concepts.gallery.backup;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BackupWorker_AssistedFactory_Impl implements BackupWorker_AssistedFactory {
  private final BackupWorker_Factory delegateFactory;

  BackupWorker_AssistedFactory_Impl(BackupWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackupWorker create(Context context, WorkerParameters parameters) {
    // Only the two runtime arguments come from the caller; the delegate resolves the view model on
    // each call.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<BackupWorker_AssistedFactory> create(
      BackupWorker_Factory delegateFactory) {
    return InstanceFactory.create(new BackupWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create but typed to Dagger's internal Provider; both wrap one instance, so each get()
   * returns the same implementation object.
   */
  public static dagger.internal.Provider<BackupWorker_AssistedFactory> createFactoryProvider(
      BackupWorker_Factory delegateFactory) {
    return InstanceFactory.create(new BackupWorker_AssistedFactory_Impl(delegateFactory));
  }
}
