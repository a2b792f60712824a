/*
 * Declares the assisted factory type that creates BackupWorker from runtime Context and
 * parameters.
 */
package com.dalvavel.concepts.gallery.backup;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface BackupWorker_AssistedFactory extends WorkerAssistedFactory<BackupWorker> {
}
