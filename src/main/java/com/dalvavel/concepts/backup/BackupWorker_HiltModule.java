/*
 * Binds BackupWorker_AssistedFactory as an implementation of the generic AssistedWorkerFactory
 * type.
 */
package com.dalvavel.concepts.backup;

import androidx.hilt.work.WorkerAssistedFactory;

public interface BackupWorker_HiltModule {

    WorkerAssistedFactory bind(BackupWorker_AssistedFactory factory);
}
