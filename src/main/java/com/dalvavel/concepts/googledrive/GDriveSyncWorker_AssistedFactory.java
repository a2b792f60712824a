/*
 * Assisted-injection contract that narrows ChildWorkerFactory, so a sync worker can be built from
 * the runtime Context and WorkerParameters.
 */
package com.dalvavel.concepts.googledrive;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.ChildWorkerFactory;
import unnamed.ListenableWorker;

public interface GDriveSyncWorker_AssistedFactory extends ChildWorkerFactory {
    @Override
    ListenableWorker create(final Context context, final WorkerParameters workerParameters);
}
