/*
 * Contract for building a BackupWorker-producing WorkerInstance from the context and worker
 * parameters given to it.
 */
package com.dalvavel.concepts.backup;

import android.content.Context;

import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface BackupWorker_AssistedFactory extends WorkerAssistedFactory {
  @Override
  ListenableWorker create(Context context, WorkerParameters parameters);
}
