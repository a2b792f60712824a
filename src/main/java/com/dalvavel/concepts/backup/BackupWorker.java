/*
 * Runs one backup-related initialisation pass in the background: doWork logs, asks the injected
 * BackupViewModel to initialise, and reports success. The view model arrives through the
 * constructor from BackupWorker_Factory.
 */
package com.dalvavel.concepts.backup;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import java.util.concurrent.CancellationException;

import timber.log.Timber;
import kotlin.coroutines.Continuation;
import androidx.work.ListenableWorker;

public final class BackupWorker extends CoroutineWorker {
  private final BackupViewModel backupViewModel;

  public BackupWorker(Context context, WorkerParameters params, BackupViewModel backupViewModel) {
    super(context, params);

    this.backupViewModel = backupViewModel;
  }

  @Override
  public Object doWork(Continuation<? super ListenableWorker.Result> $completion) {
    Timber.d("doWork");
    try {
      var backupViewModel = this.backupViewModel;
      if (backupViewModel != null) {
        backupViewModel.initialise();
      }
    } catch (CancellationException e) {
      Timber.d("indexing cancelled, shutting down");
    }
    // Success is returned even after a cancellation, so only exceptions other than
    // CancellationException escape doWork.
    return new ListenableWorker.Result.Success();
  }
}
