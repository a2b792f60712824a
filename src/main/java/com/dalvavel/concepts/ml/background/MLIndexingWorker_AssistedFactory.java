/*
 * Defines the assisted-factory contract for MLIndexingWorker: callers supply the Context and
 * WorkerParameters that are only known at run time.
 */
package com.dalvavel.concepts.ml.background;

import android.content.Context;

import androidx.work.WorkerParameters;

import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;

public interface MLIndexingWorker_AssistedFactory extends WorkerAssistedFactory {
  @Override
  ListenableWorker create(Context context, WorkerParameters parameters);
}
