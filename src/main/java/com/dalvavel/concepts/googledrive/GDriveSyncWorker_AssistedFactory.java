/*
 * Assisted-injection contract that narrows ChildWorkerFactory, so a sync worker can be built from
 * the runtime Context and WorkerParameters.
 */
package com.dalvavel.concepts.googledrive;

import android.content.Context;

import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface GDriveSyncWorker_AssistedFactory extends WorkerAssistedFactory {
    @Override
    ListenableWorker create(final Context context, final WorkerParameters workerParameters);
}
