/*
 * Builds BackupWorker by combining the app Context and WorkerParameters, known only when the
 * worker is requested, with a BackupViewModel taken from the graph.
 */
package com.dalvavel.concepts.gallery.backup;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

public final class BackupWorker_Factory {
  private final Provider<BackupViewModel> backupViewModelProvider;

  public BackupWorker_Factory(Provider<BackupViewModel> backupViewModelProvider) {
    this.backupViewModelProvider = backupViewModelProvider;
  }

  public BackupWorker get(Context appContext, WorkerParameters workerParams) {
    // The view model provider is read once per worker, so each worker receives whatever instance
    // that binding yields at that moment.
    return newInstance(appContext, workerParams, backupViewModelProvider.get());
  }

  public static BackupWorker_Factory create(Provider<BackupViewModel> backupViewModelProvider) {
    return new BackupWorker_Factory(backupViewModelProvider);
  }

  public static BackupWorker newInstance(Context appContext, WorkerParameters workerParams,
      BackupViewModel backupViewModel) {
    return new BackupWorker(appContext, workerParams, backupViewModel);
  }
}
