/*
 * Contract for building a BackupWorker-producing WorkerInstance from the context and worker
 * parameters given to it.
 */
package com.dalvavel.concepts.backup;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.AssistedWorkerFactory;
import unnamed.WorkerInstance;

public interface BackupWorker_AssistedFactory extends AssistedWorkerFactory {
  @Override
  WorkerInstance create(Context context, WorkerParameters parameters);
}
