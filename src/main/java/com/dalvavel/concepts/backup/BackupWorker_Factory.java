/*
 * Builds BackupWorker instances: get pulls a BackupViewModel from the stored provider on every
 * call and passes it, with the caller's context and parameters, to newInstance.
 */
package com.dalvavel.concepts.backup;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

public final class BackupWorker_Factory {
  private final Provider backupViewModelProvider;

  private BackupWorker_Factory(Provider backupViewModelProvider
      ) {
    this.backupViewModelProvider = backupViewModelProvider;
  }

  public BackupWorker get(Context appContext, WorkerParameters workerParams
      ) {
    // The provider's result is cast, so a provider yielding any other type fails here with a
    // ClassCastException.
    return newInstance(appContext, workerParams, (BackupViewModel) backupViewModelProvider.get());
  }

  public static BackupWorker_Factory create(
      Provider backupViewModelProvider
      ) {
    return new BackupWorker_Factory(backupViewModelProvider);
  }

  public static BackupWorker newInstance(Context appContext, WorkerParameters workerParams,
      BackupViewModel backupViewModel) {
    return new BackupWorker(appContext, workerParams, backupViewModel
        );
  }
}
